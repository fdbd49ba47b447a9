package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.norlabex.rabbit.ui.activity.PhotoShowActivity;

/**
 * Bridge added to detail web views as "imagelistener": a tap on a page image opens it full screen.
 */
public class MJavascriptInterface {

    private final Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
        if (context == null || img == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("url", img);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
