// Stand-in for the private cn.jianke.api toast helper: shows a plain Toast.
package cn.jianke.api.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        ShowMessage.showToast(context, msg, duration);
    }

    public static void showShort(Context context, String msg) {
        ShowMessage.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        ShowMessage.showToast(context, msg, Toast.LENGTH_SHORT);
    }
}
