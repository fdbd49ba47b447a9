/*
 * WebViewClient that keeps JavaScript on and, after each page load, injects a script that attaches
 * a tap handler to every image.
 */
package com.norlabex.rabbit.utils;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once a page has loaded, every img on it calls window.imagelistener.openImage(src) when tapped
 * (see MJavascriptInterface).
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // JavaScript must be on for the javascript: URL below to run.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        addImageClickListener(view);
    }

    private void addImageClickListener(WebView webView) {
        // Runs once per finished page, so images that scripts add later get no handler. The
        // handler calls an object registered under the name imagelistener.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){window.imagelistener.openImage(this.src);};"
                + "}})()");
    }
}
