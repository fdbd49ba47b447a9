/*
 * Answers whether the device has a connected active network, using the application context when no
 * context is passed.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norlabex.rabbit.FRApplication;

public class NetworkUtils {

    public static boolean isNetworkConnected() {
        return isNetworkConnected(FRApplication.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing ConnectivityManager or no active network all read as offline
        // rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
