package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DetailsRequirementsInfo;

import java.util.List;

/**
 * The user's demands; a tap opens the demand (the caller's listener).
 */
public class MyDemandAdapter extends CommonAdapter<DetailsRequirementsInfo.DataBean> {

    public MyDemandAdapter(Context context, int layoutId, List<DetailsRequirementsInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DetailsRequirementsInfo.DataBean item, int position) {

    }
}
