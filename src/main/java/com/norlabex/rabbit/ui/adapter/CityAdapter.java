/*
 * Binds CityBean rows, showing the city name and marking the selected state through both the row
 * background and the text colour.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CityBean cityBean, int position) {
        holder.setText(R.id.nameTv,cityBean.getName());
        // The selection flag picks the background of the whole row, the chebox image when selected
        // and the unselected shape otherwise.
        holder.getConvertView().setBackgroundResource(cityBean.isSelected() ?
                R.mipmap.chebox : R.drawable.shape_level_unselected);
        // The colour is set in both branches because a recycled row may still carry the other
        // state's colour.
        if (cityBean.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#0092FF"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }
    }
}
