package com.norlabex.rabbit.views;

import android.content.Context;

/**
 * Tab underline of the shop screen; draws as CustomIndicator.
 */
public class CustomShopIndicator extends CustomIndicator {

    public CustomShopIndicator(Context context) {
        super(context);
    }
}
