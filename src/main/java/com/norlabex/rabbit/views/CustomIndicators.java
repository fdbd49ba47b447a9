package com.norlabex.rabbit.views;

import android.content.Context;

/**
 * Tab underline of the order, comment and discount screens; draws as CustomIndicator.
 */
public class CustomIndicators extends CustomIndicator {

    public CustomIndicators(Context context) {
        super(context);
    }
}
