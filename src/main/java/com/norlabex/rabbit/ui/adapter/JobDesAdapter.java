/*
 * Shows a job description as a list of strings, one paragraph per row of the fixed item_texts
 * layout, with each string written into labelTv.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;

import java.util.List;

/**
 * Paragraphs of a job description.
 */
public class JobDesAdapter extends CommonAdapter<String> {

    public JobDesAdapter(Context context) {
        // The layout is fixed, and no list is passed to the base class here.
        super(context, R.layout.item_texts, null);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.labelTv, item);
    }
}
