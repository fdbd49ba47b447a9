package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;

import com.norlabex.rabbit.model.BannerBean;

import java.util.List;

/**
 * The banner page of views.BannerViewHolder, built without a type.
 */
public class BannerViewHolder extends com.norlabex.rabbit.views.BannerViewHolder {

    public BannerViewHolder(Activity context, List<BannerBean> list) {
        super(context, list, null);
    }
}
