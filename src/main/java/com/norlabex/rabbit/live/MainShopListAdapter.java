/*
 * Binds MainGoodsListBean items into goods list rows showing cover, name, index title and price,
 * and opens GoodsDetailActivity with the tapped item's id.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MainShopListAdapter extends CommonAdapter<MainGoodsListBean> {
    public MainShopListAdapter(Context context, int layoutId, List<MainGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MainGoodsListBean bean, int position) {
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getCover(),
                (ImageView) holder.getView(R.id.iv_goods_list_cover));
        holder.setText(R.id.tv_goods_list_name,bean.getName());
        holder.setText(R.id.tv_goods_list_desc,bean.getIndex_title());
        // Uses the halfwidth yen sign, so a price of 25 shows as ¥25.
        holder.setText(R.id.tv_goods_list_price,String.valueOf("¥"+bean.getPrice()));

        // A fresh listener is set on every bind and captures this call's bean, so a recycled row
        // opens the item it currently shows.
        holder.getView(R.id.cl_goods_list_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startGoodsDetailActivity(mContext,bean.getId());
            }
        });
    }
}
