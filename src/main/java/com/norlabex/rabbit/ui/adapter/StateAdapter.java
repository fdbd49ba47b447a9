/*
 * Renders JieDanBean items by name, and each model's isSelected flag picks the row style. Selected
 * rows get the checkbox background with blue text, and others get the unselected shape with gray
 * text. Selection lives in the models, so changing it means updating isSelected and rebinding the
 * row.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.JieDanBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class StateAdapter extends CommonAdapter<JieDanBean> {

    public StateAdapter(Context context, int layoutId, List<JieDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, JieDanBean model, int position) {
        holder.setText(R.id.nameTv, model.getName());
        // Both the background and the text colour are set on every bind, so a reused row never
        // keeps a previous item's look.
        holder.getConvertView().setBackgroundResource(model.isSelected() ? R.mipmap.chebox : R.drawable.shape_level_unselected);
        if (model.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#0092FF"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }


    }
}
