/*
 * A WebView with JavaScript and DOM storage on. A 3 dp WebViewProgressBar is added as its child
 * across the top; the chrome client shows it and feeds it progress while loading, and hides it at
 * 100.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on and a thin loading bar (WebViewProgressBar) across its top that
 * fills with page progress and hides when the page is loaded.
 */
public class ProgressWebView extends WebView {

    private final WebViewProgressBar progressBar;

    public ProgressWebView(Context context) {
        // The one-argument constructor passes null attributes so that setup happens in one place.
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new WebViewProgressBar(context);
        // The bar is 3 dp high: 9 px at density 3.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting any WebViewClient makes links open inside this view rather than being handed to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 keeps the bar visible; reaching 100 hides it. At 45 the bar
                // shows and fills to 45.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
