/*
 * Loads an image from a URL into an ImageView with Glide. One drawable resource id serves as both
 * the loading placeholder and the error fallback.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShowImageUtils {
    public static void showImageView(Context mContext, int id, String url, ImageView imageView) {
        // DiskCacheStrategy.RESOURCE writes only the decoded, transformed result to disk, not the
        // original download.
        RequestOptions options = new RequestOptions()
                .error(id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(id)
                .dontAnimate(); //去除Glide默认的加载动画

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
