/*
 * Binds each local feature to a row of the caller's layout, putting its name in titleTv and its
 * address in address; the adapter keeps no state and sets no click handling of its own.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LocalFeature;

import java.util.List;

/**
 * Local foods of one feature type: name and address.
 */
public class FoodsListAdapter extends CommonAdapter<LocalFeature> {

    public FoodsListAdapter(Context context, int layoutId, List<LocalFeature> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LocalFeature item, int position) {
        holder.setText(R.id.titleTv, item.getName());
        holder.setText(R.id.address, item.getAddress());
    }
}
