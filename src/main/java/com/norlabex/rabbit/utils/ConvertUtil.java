package com.norlabex.rabbit.utils;

public class ConvertUtil {

    /**
     * Parses the value as a float, or returns the default when it is null or not a number.
     */
    public static float convertToFloat(Object value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int convertToInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(value.toString().trim()).intValue();
            } catch (NumberFormatException e1) {
                return defaultValue;
            }
        }
    }
}
