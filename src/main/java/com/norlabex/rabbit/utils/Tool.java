/*
 * Two helpers: dp-to-pixel conversion rounded to nearest, and the class name of the top activity
 * from ActivityManager's running-task list.
 */
package com.norlabex.rabbit.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class Tool {

    public static int dip2px(Context context, float dpValue) {
        // For example, 3dp at density 1.5 is 4.5 + 0.5 = 5.0, which gives 5px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Class name of the activity on top of this app's task, or "" when it cannot be read.
     */
    public static String getRunningActivityName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        // Only the first, most recent task is asked for. A missing service, an empty list or no
        // top activity each yield "".
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return "";
        }
        ComponentName top = tasks.get(0).topActivity;
        return top == null ? "" : top.getClassName();
    }
}
