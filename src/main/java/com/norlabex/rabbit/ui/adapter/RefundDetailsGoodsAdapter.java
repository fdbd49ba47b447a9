/*
 * Binds each OrderGoods in the refund details list by loading its cover image and showing its name
 * and SKU text as given.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.OrderGoods;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 退款详情商品
 */

public class RefundDetailsGoodsAdapter extends CommonAdapter<OrderGoods> {
    public RefundDetailsGoodsAdapter(Context context, int layoutId, List<OrderGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderGoods orderGoods, int position) {
        // The default image resource is passed to ShowImageUtils together with the cover URL, and
        // the result goes into the cover view.
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, orderGoods.getGoods_cover(), (ImageView) holder.getView(R.id.iv_refund_details_goods_cover));
        holder.setText(R.id.tv_refund_details_goods_title,orderGoods.getGoods_name());
        holder.setText(R.id.tv_refund_details_goods_sku,orderGoods.getSku_name());
    }
}
