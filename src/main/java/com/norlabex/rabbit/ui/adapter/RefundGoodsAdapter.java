/*
 * Binds each OrderGoods in the refund goods list, showing its cover, its name, and its SKU name or
 * a default label when the SKU is missing.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.OrderGoods;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class RefundGoodsAdapter extends CommonAdapter<OrderGoods> {


    public RefundGoodsAdapter(Context context, int layoutId, List<OrderGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderGoods orderGoods, int position) {

        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, orderGoods.getGoods_cover(), (ImageView) holder.getView(R.id.iv_refund_goods_cover));
        holder.setText(R.id.tv_refund_goods_name,orderGoods.getGoods_name());
        // TextUtils.isEmpty is true for both null and "", so in either case the row shows the
        // default label instead of a blank.
        holder.setText(R.id.tv_refund_goods_sku,TextUtils.isEmpty(orderGoods.getSku_name())?"默认":orderGoods.getSku_name());
    }
}
