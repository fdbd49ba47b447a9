package com.norlabex.rabbit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.norlabex.rabbit.live.ShowImageUtils;

public class GlideHelper {

    /**
     * Loads url into the view, showing placeholder while loading and on failure.
     */
    public static void loadImg(Context context, String url, int placeholder, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        ShowImageUtils.showImageView(context, placeholder, url, imageView);
    }
}
