package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Shop;

import java.util.List;

/**
 * Shops the user follows; a tap opens the shop (the caller's listener).
 */
public class FocusShopAdapter extends CommonAdapter<Shop> {

    public FocusShopAdapter(Context context, int layoutId, List<Shop> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Shop item, int position) {
        bind(mContext, holder, item);
    }

    /** Fills a shop row (this list's and the new shops strip's) from its shop. */
    public static void bind(Context context, ViewHolder holder, Shop item) {
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                .load(item.getCompany_avatar())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.nameTv, item.getCompany_name());
        holder.setText(R.id.descTv, item.getDesc());
        holder.setText(R.id.contentTv, item.getCity_name());
        holder.setText(R.id.statusTv, "粉丝：" + item.getFans());
    }
}
