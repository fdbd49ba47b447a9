/*
 * Binds PlanList items into rows with a title, a description, a reader count and a format tag. The
 * tag's text colour and background follow the item's type.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlanList;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class PlanBookAdapter extends CommonAdapter<PlanList> {


    public PlanBookAdapter(Context context, int layoutId, List<PlanList> datas) {
        super(context, layoutId, datas);
    }

    @Override protected void convert(ViewHolder holder, PlanList planList, int position) {
        holder.setText(R.id.titleTv, planList.getTitle());
        holder.setText(R.id.descTv, planList.getDesc());
        // The reader count is shown with a fixed suffix, so a pv of 12 shows as "12人阅读".
        holder.setText(R.id.personNum, planList.getPv() + "人阅读");
        holder.setText(R.id.type, planList.getFormat());
        // Types 1, 2 and 3 each get their own colour and background. Any other value sets neither,
        // so the tag keeps whatever the layout or an earlier bind left on the recycled view.
        if (planList.getType() == 1) {
            holder.setTextColor(R.id.type, Color.parseColor("#FFFB5940"));
            holder.getView(R.id.type).setBackgroundResource(R.drawable.bg_shape_red);
        } else if (planList.getType() == 2) {
            holder.setTextColor(R.id.type, Color.parseColor("#FF5BB2FF"));
            holder.getView(R.id.type).setBackgroundResource(R.drawable.bg_shape_blue);
        } else if (planList.getType() == 3) {
            holder.setTextColor(R.id.type, Color.parseColor("#FF0092FF"));
            holder.getView(R.id.type).setBackgroundResource(R.drawable.bg_shape_corner);
        }
    }
}
