/*
 * Binds FoundGoodThingBean products into cells with a cover, name, remarks, sold count, price, a
 * struck-through original price and badges for coupon, batch delivery and goods type. Price text
 * and visibility are set over several steps, and later steps override earlier ones, so their order
 * matters. Tapping the cell opens the product detail for its id.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.StringUtils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FoundGoodThingBean;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.utils.GlideHelper;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class FoundGoodThingAdapter extends CommonAdapter<FoundGoodThingBean> {

    public FoundGoodThingAdapter(Context context, int layoutId, List<FoundGoodThingBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoundGoodThingBean list, int position) {
        GlideHelper.loadImg(mContext,list.getCover(), R.mipmap.default_image_middle,holder.getImageView(R.id.shop_img));
        holder.setText(R.id.shop_title_tv, list.getName());
        holder.setText(R.id.shop_introduce_tv, list.getRemarks());
        // With buy_num 12, the text reads "已售12件".
        holder.setText(R.id.shop_sell_tv, String.valueOf("已售" + list.getBuy_num() + "件"));
        holder.setText(R.id.shop_price_tv,list.getCost_price());

        holder.setVisible(R.id.discount,list.getIs_coupon() == 0 ? false :true);
        // A cost price of exactly "0.00" or "0" shows the custom label and hides the currency
        // sign. A price of "12.50" is kept, with the sign shown. A null cost price skips this step
        // and leaves the sign as the recycled view had it.
        if (list.getCost_price()!=null){
            if(list.getCost_price().equals("0.00")||list.getCost_price().equals("0")){
                holder.setText(R.id.shop_price_tv, "定制");
                holder.getView(R.id.price_sign_tv).setVisibility(View.GONE);
            }else {
                holder.setText(R.id.shop_price_tv,list.getCost_price());
                holder.getView(R.id.price_sign_tv).setVisibility(View.VISIBLE);
            }
        }

        holder.setVisible(R.id.amountDeliveryTv,list.getIs_batch() == 0 ? false :true);

        TextView type_goods = (TextView) holder.getView(R.id.type_goods);
        // Type 1 hides the badge, type 2 marks a points item, and any other type shows the custom
        // badge. The points branch runs after the zero check, so its hidden sign and points price
        // take effect.
        if (list.getType()==1){
                holder.getView(R.id.type_goods).setVisibility(View.GONE); }
            else if (list.getType()==2){
            holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_goods, "积分");
            holder.getView(R.id.shop_original_price_tv).setVisibility(View.GONE);
            holder.getView(R.id.price_sign_tv).setVisibility(View.GONE);
            holder.setText(R.id.shop_price_tv, StringUtils.formatPrice(list.getCost_price()+"积分"));
            holder.setText(R.id.shop_original_price_tv, StringUtils.formatPriceWithPrefix(list.getPrice()+"积分"));

            type_goods.setBackgroundResource(R.drawable.bg_shape_corner);
            type_goods.setTextColor(Color.parseColor("#0092FF"));

        }else{
                holder.getView(R.id.type_goods).setVisibility(View.VISIBLE);
                holder.setText(R.id.type_goods, "可定制");

                type_goods.setBackgroundResource(R.drawable.bg_shape_red);
                type_goods.setTextColor(Color.parseColor("#FB5940"));
        }

        TextView shop_original_price_tv = (TextView) holder.getView(R.id.shop_original_price_tv);

        // 设置删除线
        shop_original_price_tv.setText(String.valueOf("¥" + list.getPrice()));
        // This visibility overrides the type branch above. The view is hidden for type 2 and shown
        // otherwise, then hidden again when the price is "0.00" or "0".
        shop_original_price_tv.setVisibility(list.getType()==2 ? View.GONE : View.VISIBLE);
        // setFlags makes strike-through the paint's only flag rather than adding it to the flags
        // already set.
        shop_original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (list.getPrice()!=null&&(list.getPrice().equals("0.00")||list.getPrice().equals("0"))){
            shop_original_price_tv.setVisibility(View.GONE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startGoodsDetailActivity(mContext,list.getId());
            }
        });

    }


}
