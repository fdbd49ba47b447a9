/*
 * Screen and navigation-bar queries. hasNavBar reads the framework flag for whether the device is
 * set up with a software navigation bar. isNavigationBarExist checks whether the bar's background
 * view is present and visible in the activity's window right now. getNavigationBarHeight reads the
 * framework's bar height dimension. Each returns a no-bar answer, false or 0, when the system
 * resource it needs is not found.
 */
package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * The pixel count is an int, returned widened to a double.
     */
    public static double getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the device has a software navigation bar (config_showNavigationBar, overridden by
     * the qemu.hw.mainkeys property as the framework does).
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Identifier 0 means the framework has no such resource, which is treated as no navigation
        // bar.
        if (resourceId == 0) {
            return false;
        }
        boolean hasNav = res.getBoolean(resourceId);
        String override = getNavBarOverride();
        // A qemu.hw.mainkeys value of "1" means hardware keys, so there is no software bar; "0"
        // forces a bar; any other value keeps the config flag.
        if ("1".equals(override)) {
            hasNav = false;
        } else if ("0".equals(override)) {
            hasNav = true;
        }
        return hasNav;
    }

    private static String getNavBarOverride() {
        try {
            // SystemProperties is a hidden platform class reached by reflection. Any failure
            // returns null, which leaves the config flag unchanged.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            return (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Whether the navigation bar is showing now: the decor view holds a visible
     * navigationBarBackground child.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            // Children without an id or not visible are skipped. An id with no resource entry name
            // throws NotFoundException, which is caught so the loop moves on.
            if (child.getId() == View.NO_ID || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            try {
                if ("navigationBarBackground".equals(activity.getResources().getResourceEntryName(child.getId()))) {
                    return true;
                }
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return false;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the dimension is not defined. The value is the framework's height whether
        // or not the bar is showing.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}
