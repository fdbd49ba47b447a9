// Stand-in for the private cn.jianke.api validation helper: checks a mainland mobile number, toasts when wrong.
package cn.jianke.api.utils;

import android.content.Context;
import android.text.TextUtils;

public class VertifyUtils {

    public static boolean vertifyPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.showToast(context, "请输入手机号");
            return false;
        }
        if (!phone.replaceAll(" ", "").matches("^1\\d{10}$")) {
            ShowMessage.showToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
}
