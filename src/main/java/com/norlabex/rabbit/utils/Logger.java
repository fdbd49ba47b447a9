/*
 * Debug logging through this package's Log, so Log.isDebug applies.
 */
package com.norlabex.rabbit.utils;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
