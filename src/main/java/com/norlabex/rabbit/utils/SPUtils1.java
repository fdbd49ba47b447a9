package com.norlabex.rabbit.utils;

import android.content.Context;

import com.norlabex.rabbit.FRApplication;

/**
 * Holds the application context for code that has no Context of its own.
 */
public class SPUtils1 {

    public static Context mContext = FRApplication.getContext();
}
