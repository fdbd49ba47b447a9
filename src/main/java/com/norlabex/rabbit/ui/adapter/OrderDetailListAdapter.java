/*
 * Binds one goods row per CarGoods item of an order.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CarGoods;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Goods of one order: cover and count.
 */
public class OrderDetailListAdapter extends CommonAdapter<CarGoods> {

    public OrderDetailListAdapter(Context context, int layoutId, List<CarGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CarGoods item, int position) {
        // The image goes through GlideHelper with the default picture id as fallback.
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.goodsImage));
        // The count is prefixed with x, so num 3 shows "x3".
        holder.setText(R.id.countTV, "x" + item.getNum());
    }
}
