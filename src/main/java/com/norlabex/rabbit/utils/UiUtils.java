/*
 * Converts between dp and pixels, rounding to nearest, and reads the framework's status bar
 * height, or 0 when that is not defined.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.content.res.Resources;

public class UiUtils {

    public static int dip2px(float dp) {
        // Resources.getSystem() gives the device display metrics without needing a Context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // This is the reverse of dip2px: 45px at density 3.0 is 15.0 + 0.5, which gives 15dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
