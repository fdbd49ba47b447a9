/*
 * Reuses WebViewActivity unchanged; showH5 starts this subclass with the given URL and a null
 * fourth argument.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;

/**
 * 商城相关H5页面（店铺推广、广告、帮助、模板预览），与通用H5页面相同
 */
public class ShopWebViewActivity extends WebViewActivity {

    public static void showH5(Context context, String url) {
        start(context, ShopWebViewActivity.class, url, null);
    }
}
