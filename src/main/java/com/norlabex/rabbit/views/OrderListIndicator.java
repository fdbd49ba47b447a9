package com.norlabex.rabbit.views;

import android.content.Context;

/**
 * Tab underline of the order list screens; draws as CustomIndicator.
 */
public class OrderListIndicator extends CustomIndicator {

    public OrderListIndicator(Context context) {
        super(context);
    }
}
