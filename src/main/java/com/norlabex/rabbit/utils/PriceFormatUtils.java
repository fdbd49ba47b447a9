package com.norlabex.rabbit.utils;

import java.math.BigDecimal;

/**
 * Formats a price value for display by dropping trailing zeros.
 */
public class PriceFormatUtils {

    /**
     * Drops trailing zeros of a price: "12.50" → "12.5", "12.00" → "12".
     */
    public static String removeTrim(Object price) {
        if (price == null) {
            return "";
        }
        String text = price.toString().trim();
        if (text.isEmpty()) {
            return text;
        }
        try {
            BigDecimal value = new BigDecimal(text).stripTrailingZeros();
            // A zero value is returned as "0", so it never shows a scale such as 0.00.
            // toPlainString avoids exponent forms: 100 strips to 1E+2 but prints "100".
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number is shown unchanged.
            return text;
        }
    }
}
