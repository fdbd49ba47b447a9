/*
 * Generic page that loads the "url" extra in a WebView and takes its header text from the "title"
 * extra, or from the page's own title when that extra is empty. Callers use showH5 or the
 * protected start, which also lets subclasses open themselves. Back navigation walks the WebView's
 * history before closing: backIV and the hardware back key go back one page when they can, while
 * backTV, shown only once there is history, closes the screen at once.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.MJavascriptInterface;

/**
 * 通用H5页面：加载传入的url，标题取传入的title或网页标题
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.backTV)
    TextView backTv;

    /**
     * Protected so that subclasses can read the URL that was loaded.
     */
    protected String loadUrl;
    private String title;

    public static void showH5(Context context, String url) {
        showH5(context, url, null);
    }

    public static void showH5(Context context, String url, String title) {
        start(context, WebViewActivity.class, url, title);
    }

    protected static void start(Context context, Class<? extends WebViewActivity> target, String url, String title) {
        // A null context or an empty URL makes the call do nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initViews(Bundle savedInstanceState) {
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        // Hidden until a loaded page has history to go back to.
        backTv.setVisibility(View.GONE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages can call the object through JavaScript under the name imagelistener.
        webView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // An explicit title always wins; titleTv is checked because unbind can clear it
                // before this callback arrives.
                if (TextUtils.isEmpty(title) && titleTv != null) {
                    titleTv.setText(pageTitle);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each time a page starts loading, ActivityManagerUtils is asked to pop any
                // PhotoShowActivity.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading indicator shown before the first load.
                dismissLoading();
                if (backTv != null) {
                    backTv.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // 电话号码交给系统拨号盘
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                }
                // Only http and https links load in this view; links with any other scheme are
                // consumed and not loaded.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        if (!TextUtils.isEmpty(loadUrl)) {
            showLoading();
            webView.loadUrl(loadUrl);
        }
    }

    @OnClick({R.id.backIV, R.id.backTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                // backIV steps back one page, and closes the screen only when there is no history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.backTV:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes back in the WebView first; otherwise the default handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView before super.onDestroy, while the activity still exists.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        // Covers the case where the screen closes before onPageFinished has run.
        dismissLoading();
        super.onDestroy();
    }
}
