package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ZhaoShangBean;

import java.util.List;

/**
 * Investment shops; a tap opens the shop (the caller's listener).
 */
public class ZhaoShangShopAdapter extends CommonAdapter<ZhaoShangBean> {

    public ZhaoShangShopAdapter(Context context, int layoutId, List<ZhaoShangBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZhaoShangBean item, int position) {
        bind(mContext, holder, item);
    }

    /** Fills a franchise row (this list's and the hot list's) from its project. */
    static void bind(Context context, ViewHolder holder, ZhaoShangBean item) {
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(item.getCover())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.nameTv, item.getBrand());
        holder.setText(R.id.descTv, item.getDesc());
        // As on the detail screen: "1" is under 10,000, "5,10" a range, e.g. "5—10万".
        holder.setText(R.id.priceTv, "1".equals(item.getPrice()) ? "1万以下" : item.getPrice().replace(",", "—") + "万");
        holder.setText(R.id.timeTv, item.getNumber() + "人");
        holder.setText(R.id.contentTv, item.getCity_name());
        holder.setText(R.id.statusTv, item.getTrade());
    }
}
