/*
 * Binds each local feature sub-category to a row of the caller's layout, writing only its name
 * into nameTv; any tap handling is left to the code that owns the adapter.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LocalFeatureCate;

import java.util.List;

/**
 * Sub-categories of a local feature; a tap filters the list (the caller's listener).
 */
public class LocalFeatureCateAdapter extends CommonAdapter<LocalFeatureCate> {

    public LocalFeatureCateAdapter(Context context, int layoutId, List<LocalFeatureCate> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LocalFeatureCate item, int position) {
        holder.setText(R.id.nameTv, item.getName());
    }
}
