// Stand-in for the JPush client: no push service here, so there is no registration id (empty string).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
