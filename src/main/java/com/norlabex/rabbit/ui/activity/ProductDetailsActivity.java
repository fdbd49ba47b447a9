/*
 * Opens a goods detail screen from a string id. It returns early on a null context or an id that
 * is empty or not digits after trimming. Otherwise it starts GoodsDetailActivity with the id
 * parsed into the int extra "id".
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 商品详情（横幅、营销模块按字符串id打开），即 GoodsDetailActivity
 */
public class ProductDetailsActivity extends GoodsDetailActivity {

    public static void startGoodsDetailActivity(Context context, String id) {
        // An id of " 42 " passes, because isDigitsOnly checks the trimmed text, while "4a" or ""
        // returns without starting anything.
        if (context == null || TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id.trim())) {
            return;
        }
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // A digits-only id too long for an int, for example "99999999999", makes Integer.parseInt
        // throw NumberFormatException.
        intent.putExtra("id", Integer.parseInt(id.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
