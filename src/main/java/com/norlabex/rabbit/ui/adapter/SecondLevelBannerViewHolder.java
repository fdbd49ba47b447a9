/*
 * Supplies the pages of an MZBanner carousel. createView inflates one image page and keeps its
 * ImageView, and onBind loads the banner picture into it and adds a click handler. skipToActivity
 * turns the banner's url_type and url into a screen launch. onBind writes into the ImageView kept
 * by createView, so createView must run first for each holder.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SecondLevelBannerBean;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.ui.activity.ShopActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class SecondLevelBannerViewHolder implements MZViewHolder<SecondLevelBannerBean> {
    private ImageView mImageView;
    private final Activity context;
    private final List<SecondLevelBannerBean> list;

    public SecondLevelBannerViewHolder(Activity context, List<SecondLevelBannerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.image, null);
        // Kept in a field so onBind can reach it; each holder owns one page view.
        mImageView = (ImageView) view.findViewById(R.id.bannerIv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, SecondLevelBannerBean secondLevelBannerVo) {

        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.icon_banner_default1)).load(secondLevelBannerVo.getImg()).into(mImageView);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses the bean captured at bind time, so it opens the target of the
                // banner that was bound.
                skipToActivity(secondLevelBannerVo.getUrl_type(), secondLevelBannerVo.getUrl());
            }
        });

    }

    /**
     * Types 1 to 4 parse id as an integer and open service, goods, shop or provider detail; a
     * non-numeric id makes Integer.valueOf throw NumberFormatException. Type 5 passes id unparsed
     * to WebViewActivity as the page address, and any other type does nothing. Launches use the
     * Activity from the constructor, not the Context given to onBind.
     */
    public void skipToActivity(int type, String id) {
        switch (type) {
            case 1:
                ServiceDetailsActivity1.startServiceDetailActivity(context, Integer.valueOf(id));
                break;
            case 2:
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(id));
                break;
            case 3:
                ShopActivity.startShopActivity(context, Integer.valueOf(id), "");
                break;
            case 4:
                ProviderDetailActivity.startServiceDetailActivity(context, Integer.valueOf(id));
                break;
            case 5:
                WebViewActivity.showH5(context, id);
                break;
            default:
                break;
        }
    }
}
