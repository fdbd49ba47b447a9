// Stand-in for the private cn.jianke.api string helper: price formatting.
package cn.jianke.api.utils;

import android.text.TextUtils;

public class StringUtils {

    /** Returns the price as given, "0" when empty. */
    public static String formatPrice(String price) {
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    /** The price with the yuan sign in front, e.g. "12.5" -> "¥12.5". */
    public static String formatPriceWithPrefix(String price) {
        return "¥" + formatPrice(price);
    }
}
