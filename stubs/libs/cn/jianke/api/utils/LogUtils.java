// Stand-in for the private cn.jianke.api logger: writes to android.util.Log.
package cn.jianke.api.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
