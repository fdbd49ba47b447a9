/*
 * Stores the application context in a static field when the app starts, so code that has no
 * Context of its own can get it from getContext.
 */
package com.norlabex.rabbit;

import android.app.Application;
import android.content.Context;

public class FRApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
