/*
 * Shows a detail page for one item, picked by an id and an entry type from the start intent. Type
 * 1 uses the education title and request, and type 2 uses the other request; any value other than
 * 1 gets the second title. The response fills the header views and stores HTML in content.
 * initProvider loads that HTML into the web view, and it also runs from onStart, so the page may
 * load before the data arrives and again afterwards. When each page finishes, a script makes every
 * image call the imagelistener bridge. Link taps are intercepted: tel links open the dialer, and
 * other links load in the same view.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.EducationDetailBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.BetterWebView;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 教育，国学详情
 */
public class EducationDetailActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.riv_education_detail_avatar)
    RoundedImageView mEducationDetailAvatar;

    @BindView(R.id.tv_education_detail_name)
    TextView mEducationDetailName;

    @BindView(R.id.tv_education_detail_city)
    TextView mEducationDetailCity;

    @BindView(R.id.tv_education_detail_company_desc)
    TextView mEducationDetailCompanyDesc;

    @BindView(R.id.webview)
    BetterWebView webView;

    /**
     * Read from the intent in handleIntent; both fall back to 0 when the extra is absent.
     */
    private int id;

    private int enterType;

    /**
     * Holds the HTML from the latest detail response. It stays null until that response arrives.
     */
    private String content;

    /**
     * Starts this screen. The extra keys "id" and "enter_type" must match the ones handleIntent
     * reads.
     */
    public static void newInstance(Context context, int id, int enterType) {
        Intent intent = new Intent(context, EducationDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("enter_type", enterType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        getEducationDetailData();
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so the web view is set up again and the stored content is
        // reloaded each time the screen becomes visible.
        super.onStart();
        initProvider();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        enterType = intent.getIntExtra("enter_type", 0);
        if (enterType == 1) {
            titleTV.setText("教育详情");
        } else {
            titleTV.setText("国学详情");
        }

    }

    private void getEducationDetailData() {
        // The request is chosen by enterType: 1 for education detail and 2 for the other detail
        // request.
        Observable<EducationDetailBean> observable = null;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        switch (enterType) {
            case 1:
                observable = ApiClient.getApi().getEducationDetailData(params).map(ApiClient::map);
                break;
            case 2:
                observable = ApiClient.getApi().getGuoXueDetailData(params).map(ApiClient::map);
                break;
        }
        // onError is empty, so a failed request leaves the header blank and the web view without
        // content.
        observable.subscribe(new Subscriber<EducationDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EducationDetailBean educationDetailBean) {
                // Shows the provider's avatar, using a default image as the placeholder.
                ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, educationDetailBean.getProvider_avatar(), mEducationDetailAvatar);
                mEducationDetailName.setText(educationDetailBean.getProvider_name());
                mEducationDetailCity.setText(educationDetailBean.getCity_name());
                mEducationDetailCompanyDesc.setText(educationDetailBean.getDigest());
                content = educationDetailBean.getIndex_content();
                // Reloads the web view now that content holds the response's HTML.
                initProvider();
            }
        });
    }

    private void initProvider() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Exposes MJavascriptInterface to page scripts as window.imagelistener. The script in
        // addImageClickListener calls its openImage method.
        webView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //遍历关闭所有查看图片的页面
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unblocks network images and turns automatic image loading on if it is off. The
                // click script then runs after the page's img elements exist.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //遍历关闭所有查看图片的页面
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                // For a url like "tel:/100", the substring after the last slash is "100"; with no
                // slash, lastIndexOf returns -1 and the whole url is kept. The value is only
                // logged.
                if (url.startsWith("tel:")) { //特殊处理电话号码，用系统拨号
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(url));
                    // Without CALL_PHONE permission, the code requests it with request code 1 and
                    // returns without opening the dialer.
                    if (ActivityCompat.checkSelfPermission(EducationDetailActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EducationDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1
                        );
                        return true;
                    }
                    startActivity(intent);
                    return true;
                }
                // Before loading any non-tel link in this view, the bridge is removed so that page
                // cannot call imagelistener. Returning true means the app does the load itself.
                view.removeJavascriptInterface("imagelistener");
                view.loadUrl(url);
                dismissLoading();
                return true;
            }
        });
        // Loads the stored HTML as UTF-8 text/html with no base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Injects a script that loops over every img element and sets its onclick to pass the image's
     * src to imagelistener.openImage. It has to run again after each page load because the
     * handlers belong to that page.
     */
    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    " +
                "objs[i].onclick=function()      " +
                "{          " +
                "window.imagelistener.openImage(this.src);      " +
                "}  " +
                "}" +
                "})()");
    }

    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.backIV})
    public void OnClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.backIV) {
            finish();
        }
    }

}
