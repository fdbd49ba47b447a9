package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MyPlan;

import java.util.List;

/**
 * The user's plan order records; a tap opens the record (the caller's listener).
 */
public class MyOrderListAdapter extends CommonAdapter<MyPlan> {

    public MyOrderListAdapter(Context context, int layoutId, List<MyPlan> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyPlan item, int position) {

    }
}
