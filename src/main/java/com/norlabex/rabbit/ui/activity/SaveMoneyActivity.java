/*
 * Reuses ShopSeckillActivity's flash-sale list unchanged; the static starter only launches it,
 * with no extras.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 省钱专区（首页活动入口），即限时秒杀商品列表
 */
public class SaveMoneyActivity extends ShopSeckillActivity {

    public static void startSaveMoneyActivity(Context context) {
        context.startActivity(new Intent(context, SaveMoneyActivity.class));
    }
}
