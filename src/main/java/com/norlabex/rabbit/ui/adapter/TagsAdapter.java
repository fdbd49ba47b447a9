/*
 * Shows CityBean tags as selectable chips. Selected tags get an orange background with red text,
 * and the rest get a gray background with gray text. The first time position 0 is bound, that item
 * is marked selected, so the first tag starts out as the default choice.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class TagsAdapter extends CommonAdapter<CityBean> {

    /**
     * Cleared after the first bind of position 0, so later rebinds of row 0, including after the
     * data changes, do not reselect it.
     */
    private boolean isFirst = true;

    public TagsAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CityBean model, int position) {
        if (isFirst && position == 0) {
            // The model itself is changed, so the default selection stays in the data list and
            // callers reading isSelected see it.
            model.setSelected(true);
            isFirst = false;
        }
        holder.setText(R.id.nameTv, model.getName());
        // Background and text colour are both set on every bind, so a reused chip always matches
        // its own model.
        holder.getConvertView().setBackgroundResource(model.isSelected() ? R.drawable.bg_orange_radiuseightdp : R.drawable.bg_gray_radiuseigthdp);
        if (model.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#EC2F13"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }


    }
}
