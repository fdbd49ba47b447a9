/*
 * Fills each hot-search row with the word in labelTv and its label in the type view.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.HotSearch;

import java.util.List;

/**
 * Hot search words: the word and its label.
 */
public class TextAdapter extends CommonAdapter<HotSearch> {

    /**
     * The caller's layout must define both labelTv and type.
     */
    public TextAdapter(Context context, int layoutId, List<HotSearch> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotSearch hotSearch, int position) {
        holder.setText(R.id.labelTv, hotSearch.getName());
        holder.setText(R.id.type, hotSearch.getLabel());
    }
}
