/*
 * Fills a list of goods parameters, writing each TextContentBean's title and content into two text
 * views of the row layout that the caller supplies.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.TextContentBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商品参数详情
 */

public class GoodsParameterAdapter extends CommonAdapter<TextContentBean> {
    public GoodsParameterAdapter(Context context, int layoutId, List<TextContentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TextContentBean data, int position) {
        // The supplied layout must contain both tv_title and tv_desc, or getView finds nothing to
        // set.
        TextView titleTv=holder.getView(R.id.tv_title);
        TextView descTv=holder.getView(R.id.tv_desc);
        titleTv.setText(data.getTitle());
        descTv.setText(data.getContent());
    }
}
