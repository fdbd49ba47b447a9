/*
 * Binds goods entries to the fixed item_use_goods layout, showing each entry's cover image, its
 * content as the title, and its price.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.UseGoodsBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class UseGoodsListAdapter extends CommonAdapter<UseGoodsBean> {

    public UseGoodsListAdapter(Context context, List<UseGoodsBean> datas) {
        super(context, R.layout.item_use_goods, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UseGoodsBean useGoodsBean, int position) {
        // Hands ShowImageUtils the default_image_middle resource together with the cover URL and
        // the target image view.
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, useGoodsBean.getCover(), holder.getImageView(R.id.iv_use_shop_img));
        holder.setText(R.id.tv_use_shop_title, useGoodsBean.getContent());
        holder.setText(R.id.tv_use_shop_price, useGoodsBean.getPrice());
    }
}
