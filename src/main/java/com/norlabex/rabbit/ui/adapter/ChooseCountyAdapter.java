/*
 * Binds each string of the list given to the constructor to the county name text view of one
 * CommonAdapter row, and the string is the only thing each row shows.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseCountyAdapter extends CommonAdapter<String> {

    public ChooseCountyAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_choose_county_name, s);
    }
}
