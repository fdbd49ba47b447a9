/*
 * Binds each HotSearch to a label row showing the name and a tag. The tag's text colour and
 * background are picked by status.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.HotSearch;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchLabelAdapter extends CommonAdapter<HotSearch> {

    public SearchLabelAdapter(Context context, int layoutId, List<HotSearch> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotSearch hotSearch, int position) {

        holder.setText(R.id.labelTv,hotSearch.getName());
        holder.setText(R.id.type,hotSearch.getLabel());

        // Status 1 gives a red tag and status 2 gives a blue tag on the orange shape. Any other
        // status sets nothing, so a recycled row keeps its old tag style.
        if (hotSearch.getStatus()==1){
            // The colour string is in #AARRGGBB form with a fully opaque alpha, which
            // Color.parseColor accepts.
            holder.setTextColor(R.id.type,Color.parseColor("#FFFB5940"));
            holder.getView(R.id.type).setBackgroundResource(R.drawable.bg_shape_red);
        }else if (hotSearch.getStatus()==2){
            holder.setTextColor(R.id.type,Color.parseColor("#FF0092FF"));
            holder.getView(R.id.type).setBackgroundResource(R.drawable.bg_shape_orange);
        }
    }
}
