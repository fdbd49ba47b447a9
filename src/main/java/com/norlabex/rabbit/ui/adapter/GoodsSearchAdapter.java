/*
 * Binds goods search results into item_goods_search rows. Each row gets the cover image, name and
 * badges for points exchange, member price, coupon and batch delivery. Each row also gets a
 * current price and a struck-through original price. The goods type then adjusts the price area:
 * type 2 switches it to points, and type 3 adds a 可定制 tag. Prices arrive as strings and are
 * compared or parsed as text.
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
import com.norlabex.rabbit.model.GoodsSearch;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsSearchAdapter extends CommonAdapter<GoodsSearch> {

    private AddCartListener addCartListener;

    public GoodsSearchAdapter(Context context, List<GoodsSearch> datas) {
        super(context, R.layout.item_goods_search, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsSearch data, int position) {
        // Shows the placeholder while loading, and DiskCacheStrategy.ALL keeps both the source and
        // the resized image on disk.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.bg_default_fat_long)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(data.getCover())
                .into(holder.getImageView(R.id.goodsImage));
        holder.setText(R.id.descTv, data.getName());
        // is_integral must be a numeric string, since parseInt throws otherwise; "1" shows the
        // points-exchange badge and any other number hides it.
        holder.setVisible(R.id.tv_item_goods_integral_exchange, Integer.parseInt(data.getIs_integral()) == 1);

        // vip_price must parse as a float: "12.50" shows the member layout with ¥12.50, while "0"
        // or a negative value hides it.
        if (Float.parseFloat(data.getVip_price()) > 0) {
            holder.setVisible(R.id.ll_item_goods_member_price_layout, true);
            holder.setText(R.id.tv_item_goods_member_price, "¥" + data.getVip_price());
        } else {
            holder.setVisible(R.id.ll_item_goods_member_price_layout, false);
        }
        if (data.getIs_coupon() == 1) {
            holder.getView(R.id.discount).setVisibility(View.VISIBLE);//优惠券
        } else {
            holder.getView(R.id.discount).setVisibility(View.GONE);//优惠券
        }
        if (data.getCost_price() != null) {
            // A cost price of exactly "0.00" or "0" shows 定制 and hides the currency sign; any
            // other text is shown as is, with the sign visible.
            if (data.getCost_price().equals("0.00") || data.getCost_price().equals("0")) {
                holder.setText(R.id.priceTv, "定制");//普通商品
                holder.getView(R.id.doller).setVisibility(View.GONE);//普通商品
            } else {
                holder.setText(R.id.priceTv, data.getCost_price());//普通商品
                holder.getView(R.id.doller).setVisibility(View.VISIBLE);//普通商品

            }
        }
        holder.getView(R.id.amountDeliveryTv).setVisibility(data.getIs_batch() == 1 ? View.VISIBLE : View.GONE);
        TextView priceView = (TextView) holder.getView(R.id.type_goods);
        TextView tvView = (TextView) holder.getView(R.id.price);
        if (data.getPrice() != null) {
            // A zero original price hides the struck-through view; the text is still set just
            // below.
            if (data.getPrice().equals("0.00") || data.getPrice().equals("0")) {
                tvView.setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.price, "¥" + data.getPrice());//普通商品
        // setFlags replaces the paint's existing flags, leaving only strike-through and
        // anti-aliasing.
        tvView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        // Type 1 hides the tag. Type 2 overrides the price text set above with the cost and
        // original prices followed by 积分, and hides the struck price and currency sign. Type 3
        // shows the 可定制 tag. Any other type leaves the tag as it was.
        if (data.getType() == 1) {
            holder.getView(R.id.type_goods).setVisibility(View.GONE);
        } else if (data.getType() == 2) {
            holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_goods, "积分");
            holder.getView(R.id.price).setVisibility(View.GONE);//普通商品
            holder.getView(R.id.doller).setVisibility(View.GONE);//普通商品
            holder.setText(R.id.priceTv, StringUtils.formatPrice(data.getCost_price() + "积分"));//普通商品
            holder.setText(R.id.price, StringUtils.formatPriceWithPrefix(data.getPrice() + "积分"));//普通商品
            priceView.setBackgroundResource(R.drawable.bg_shape_corner);
            priceView.setTextColor(Color.parseColor("#0092FF"));
        } else if (data.getType() == 3) {
            holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_goods, "可定制");
            priceView.setBackgroundResource(R.drawable.bg_shape_red);
            priceView.setTextColor(Color.parseColor("#FB5940"));
        }

    }

    public void setAddCartListener(AddCartListener listener) {
        this.addCartListener = listener;
    }

    /**
     * Callback that receives the goods item to be added to the cart.
     */
    public interface AddCartListener {
        void addTocart(GoodsSearch goods);
    }
}
