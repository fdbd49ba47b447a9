/*
 * Shows a web page inside a fragment: showH5 puts a URL into the arguments, and initViews sets up
 * the WebView, installs a client and loads that URL, or a bundled privacy page when none was
 * given. Network images stay blocked while a page loads. onPageFinished unblocks them and injects
 * a script that makes every img call the Java bridge registered as imagelistener. Link taps reload
 * inside the same WebView, except tel: links, which open the dialer once the call permission is
 * held. Both back controls finish the hosting activity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;

import java.util.Objects;

public class WebViewFragment extends BaseFragment {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.backTV)
    TextView backTv;

    /**
     * The context parameter is not used. The string is stored under the key "url", which initViews
     * reads back; a null value there leads to the bundled asset page.
     */
    public static WebViewFragment showH5(Context mContext, String mBundle) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", mBundle);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The loading indicator stays up until onPageFinished calls dismissLoading.
        showLoading();
        backTv.setText("");
        titleTv.setText("详情");

        // Puts the close icon at the right end of the back text view, whose text was cleared just
        // above.
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_h5_close), null);
        String url = getArguments().getString("url");

        final WebSettings settings = webView.getSettings();
        // Network images are held back until onPageFinished lifts the block and turns automatic
        // image loading on.
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The script injected by addImageClickListener calls window.imagelistener.openImage, so
        // this registration name and the name in the script must match.
        webView.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs at every page start and again for every intercepted link, so
                // PhotoShowActivity is handed to popSpecialActivity whenever navigation begins.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                // The click script is injected only after the page finishes, because the img
                // elements it walks must already be in the DOM.
                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    //调用系统方式
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    //检查电话权限
                    if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    } else {
                        //请求获取电话权限
                        ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new
                                String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                    // Returning true tells the WebView that the tel: URL was handled here and must
                    // not be loaded as a page.
                    return true;
                }
                // Loading the URL by hand and returning true keeps every other link inside this
                // WebView.
                view.loadUrl(url);
                cancelLoading();
                return true;
            }
        });

        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
        }
    }

    /**
     * Each call attaches handlers only to the images present at that moment, and images added to
     * the page later get none. Running it again reassigns onclick on every image.
     */
    private void addImageClickListener(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Copies the page title into the title bar when a WebChromeClient of this type is installed on
     * a WebView.
     */
    public class Title extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleTv.setText(title);
        }
    }

    /**
     * Both controls finish the whole hosting activity, not just this fragment. requireNonNull
     * throws if the fragment is not attached.
     */
    @OnClick({R.id.backIV, R.id.backTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV://finish
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.backTV://finish
                Objects.requireNonNull(getActivity()).finish();//关闭
                break;
        }
    }

    /**
     * The returned layout must contain the titleTV, webview, backTV and backIV ids, because the
     * bindings look these up as required views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail;
    }
}
