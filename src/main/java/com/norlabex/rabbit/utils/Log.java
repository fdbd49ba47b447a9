/*
 * Gates logging on a public static flag.
 */
package com.norlabex.rabbit.utils;

/**
 * Wraps android.util.Log; messages are written only while logging is on.
 */
public class Log {

    /**
     * Public and mutable: setting it to false anywhere silences every call here and every call
     * made through Logger.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) {
            // android.util.Log rejects a null message, so null is written as the text null.
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
