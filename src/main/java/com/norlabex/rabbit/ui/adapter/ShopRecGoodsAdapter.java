/*
 * Binds recommended-goods entries to the item_goods_search layout. It shows a cover image with a
 * placeholder, the name, an exchange badge, a member price, a coupon marker and a batch-delivery
 * marker. It also shows a current price plus a struck-through original price. The type check runs
 * last, so for points goods (type 2) it overrides the price views set earlier. Each view is set on
 * every bind, except where a null field skips its branch.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopRecGoodsAdapter extends CommonAdapter<ShopRecdGoodsResponse.DataBean> {
    public ShopRecGoodsAdapter(Context context, List<ShopRecdGoodsResponse.DataBean> data) {
        super(context, R.layout.item_goods_search, data);
    }

    @Override protected void convert(com.jianke.ui.widget.recyclerview.base.ViewHolder holder, ShopRecdGoodsResponse.DataBean item, int position) {
        // Adds a placeholder image and caches both original and transformed images on disk.
        RequestOptions options =
                new RequestOptions().placeholder(R.mipmap.ic_default_img).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).setDefaultRequestOptions(options).load(item.getCover()).into(holder.getImageView(R.id.goodsImage));
        holder.setText(R.id.descTv, item.getName());
        //判断商品是否是可兑换的商品
        if (item.getIs_integral() != null) {
            // is_integral must hold integer text when present. parseInt throws on anything else,
            // and the badge shows only for the value 1.
            holder.setVisible(R.id.tv_item_goods_integral_exchange, Integer.parseInt(item.getIs_integral()) == 1);
        }

        // vip_price must be numeric text. parseFloat throws on null or non-numeric input. A value
        // of "12.5" shows "¥12.5", while "0" hides the member-price block.
        if (Float.parseFloat(item.getVip_price()) > 0) {
            holder.setVisible(R.id.ll_item_goods_member_price_layout, true);
            holder.setText(R.id.tv_item_goods_member_price, "¥" + item.getVip_price());
        } else {
            holder.setVisible(R.id.ll_item_goods_member_price_layout, false);
        }

        if (item.getIs_coupon() == 1) {
            holder.getView(R.id.discount).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.discount).setVisibility(View.GONE);
        }
        if (item.getCost_price() != null) {
            // A cost price of exactly "0.00" or "0" replaces the number with a custom-order label
            // and hides the currency sign. Other zero spellings, such as "0.0", are still shown as
            // a price.
            if (!item.getCost_price().equals("0.00") && !item.getCost_price().equals("0")) {
                holder.setText(R.id.priceTv, item.getCost_price());
                holder.getView(R.id.doller).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.priceTv, "定制");
                ((holder.getView(R.id.doller))).setVisibility(View.GONE);
            }
        }
        holder.getView(R.id.amountDeliveryTv).setVisibility(item.getIs_batch() == 1 ? View.VISIBLE : View.GONE);
        TextView priceTv = holder.getView(R.id.price);
        if (item.getPrice() != null) {
            // The original price is shown only when it is non-zero, using the same two zero
            // spellings as the cost price.
            if (!item.getPrice().equals("0.00") && !item.getPrice().equals("0")) {
                priceTv.setVisibility(View.VISIBLE);
                holder.setText(R.id.price, "¥" + item.getPrice());
            } else {
                priceTv.setVisibility(View.GONE);
            }
        }
        // Sets strike-through on every bind, so the original price is always drawn crossed out,
        // even in recycled rows.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView textView = (TextView) holder.getView(R.id.type_goods);
        // Type 1 hides the tag. Type 3 shows a red customizable tag. Any other type leaves the tag
        // as the recycled view had it.
        if (item.getType() == 1) {
            holder.getView(R.id.type_goods).setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_goods, "积分");
            // Points goods hide the original-price view and the currency sign. The cost price is
            // then shown formatted with a points suffix.
            holder.getView(R.id.price).setVisibility(View.GONE);
            holder.getView(R.id.doller).setVisibility(View.GONE);
            holder.setText(R.id.priceTv, StringUtils.formatPrice(item.getCost_price() + "积分"));
            holder.setText(R.id.price, StringUtils.formatPriceWithPrefix(item.getPrice() + "积分"));
            textView.setBackgroundResource(R.drawable.bg_shape_corner);
            textView.setTextColor(Color.parseColor("#0092FF"));
        } else if (item.getType() == 3) {
            holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_goods, "可定制");
            textView.setBackgroundResource(R.drawable.bg_shape_red);
            textView.setTextColor(Color.parseColor("#FB5940"));
        }
    }
}
