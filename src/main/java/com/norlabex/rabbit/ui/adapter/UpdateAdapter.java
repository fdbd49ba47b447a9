/*
 * Shows each line of the release notes as one row, using the item_texts layout and its labelTv
 * view.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;

import java.util.List;

/**
 * Lines of the new version's release notes.
 */
public class UpdateAdapter extends CommonAdapter<String> {

    public UpdateAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_texts, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // Each string is shown exactly as given, one line per row.
        holder.setText(R.id.labelTv, item);
    }
}
