/*
 * Binds one provider category name per row and sets no listener of its own.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateLabel;

import java.util.List;

/**
 * Provider categories: name.
 */
public class ProviderCatesAdapter extends CommonAdapter<CateLabel> {

    public ProviderCatesAdapter(Context context, int layoutId, List<CateLabel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CateLabel item, int position) {
        // The name is set as the model returns it.
        holder.setText(R.id.nameTv, item.getName());
    }
}
