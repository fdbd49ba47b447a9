package com.norlabex.rabbit.views;

import android.content.Context;

/**
 * Boolean flags (such as "first time on this screen") kept in SharedPreferences.
 */
public class SharePreUtil {

    private static final String SP_NAME = "config";

    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
