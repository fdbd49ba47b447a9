/*
 * Binds each goods label in the filter list to a row of the caller's layout, writing only the
 * label's name into nameTv; selection and taps are not handled here.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsLabel;

import java.util.List;

/**
 * Goods labels offered in the goods filter.
 */
public class GoodsFilterAdapter extends CommonAdapter<GoodsLabel> {

    public GoodsFilterAdapter(Context context, int layoutId, List<GoodsLabel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsLabel item, int position) {
        holder.setText(R.id.nameTv, item.getName());
    }
}
