/*
 * Binds MainGoodsListBean items into rows of the live-room goods list, showing each item's sort
 * number, cover, name, index title and price; rows get no click handling here.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class LivingShopAdapter extends CommonAdapter<MainGoodsListBean> {
    private AudienceAndShopPpw ppw;

    public LivingShopAdapter(Context context, int layoutId, List<MainGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setPpwObject(AudienceAndShopPpw ppw){
        this.ppw = ppw;
    }
    @Override
    protected void convert(ViewHolder holder, MainGoodsListBean bean, int position) {

        // Sort is an int, so it is turned into text before setText.
        holder.setText(R.id.tv_living_goods_sort,String.valueOf(bean.getSort()));
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getCover(),
                (ImageView) holder.getView(R.id.iv_living_goods_cover));
        holder.setText(R.id.tv_living_shop_name,bean.getName());
        holder.setText(R.id.tv_living_shop_desc,bean.getIndex_title());
        // Price is prefixed with the fullwidth yen sign, so a price of 9.9 shows as ￥9.9;
        // String.valueOf on an already-built String returns it unchanged.
        holder.setText(R.id.tv_living_shop_price,String.valueOf("￥"+bean.getPrice()));
    }
}
