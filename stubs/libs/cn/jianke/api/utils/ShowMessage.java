// Stand-in for the private cn.jianke.api toast helper: shows a plain Toast.
package cn.jianke.api.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ShowMessage {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
