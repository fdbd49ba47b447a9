/*
 * Shows city names in a filter grid. Each selected CityBean gets a highlighted background and blue
 * text, and the others get a plain shape and grey text.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceCityAdapter extends CommonAdapter<CityBean> {

    public ServiceCityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CityBean cityBean, int position) {
        holder.setText(R.id.nameTv, cityBean.getName());
        // Background and text color are set on every bind in both branches, because a recycled
        // view keeps whatever the previous city set.
        holder.getConvertView().setBackgroundResource(cityBean.isSelected() ? R.mipmap.icon_service_shai_bg : R.drawable.shape_level_unselected);
        if (cityBean.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#0092FF"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }
    }
}
