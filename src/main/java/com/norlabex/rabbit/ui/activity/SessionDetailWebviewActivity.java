/*
 * Shows a web page inside a WebView, with a share button and a JavaScript bridge that lets the
 * page call back into the app. showH5 passes the start URL and an id as Intent extras, and
 * initViews reads them. initViews then starts the share-data request, sets up the WebView and
 * loads the page. Link clicks are routed by isLoadedPageOrigin: same scheme and host load in
 * place, other pages go to an outside app, and "tel:" links open the dialer. The page's script
 * reaches getKnowLedgeList through the "Top" bridge, and the activity calls the page's
 * loginState() on resume and pause() on pause.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.LiveSoundDetails;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.AndroidWorkaround;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.MyWebView;
import com.norlabex.rabbit.views.ShareBottomDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SessionDetailWebviewActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    MyWebView webView;
    @BindView(R.id.backTV)
    TextView backTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    /**
     * The start URL from the Intent. It is the reference origin for both the navigation check and
     * the loginState injection in onResume.
     */
    private String loadUrl;
    /**
     * Sent as "case_id" by both shareData and getKnowLedgeList.
     */
    private String mId;
    /**
     * Null until the share request answers. It is read by the share button click.
     */
    private LiveSoundDetails.ListBean mData;
    /**
     * The extra keys "url" and "id" must match the ones initViews reads back.
     */
    public static void showH5(Context context, String url,String id) {
        Intent intent = new Intent(context, SessionDetailWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail1;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (AndroidWorkaround.checkDeviceHasNavigationBar(SessionDetailWebviewActivity.this)){
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // dismissLoading is called in onPageFinished, and also after a same-origin navigation is
        // loaded in place.
        showLoading();
        backTv.setText("");
        // The close button is hidden but still bound. If it were shown, tapping it would finish
        // the activity without stepping back through history.
        backTv.setVisibility(View.GONE);
        backTv.setCompoundDrawablesWithIntrinsicBounds(null,null,this.getResources().getDrawable(R.mipmap.icon_h5_close),null);
        loadUrl = getIntent().getStringExtra("url");
        mId = getIntent().getStringExtra("id");
        // The share icon is shown straight away. shareData hides it later if the response carries
        // no share data.
        nextIV.setVisibility(View.VISIBLE);
        nextIV.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share_black));
        // Runs before the page loads, and its response arrives asynchronously. Until then, tapping
        // share does nothing.
        shareData();
        WebSettings settings = webView.getSettings();
        // Network images stay blocked until onPageFinished lifts the block, so the page text can
        // render first.
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Exposes MJavascriptInterface to page script as the global object "Top". Only its
        // @JavascriptInterface methods are callable, and the WebView runs them off the UI thread.
        webView.addJavascriptInterface(new MJavascriptInterface(SessionDetailWebviewActivity.this),"Top");
        webView.setWebChromeClient(new Title());
        // Must be set before loadUrl below, so that the first page load also goes through these
        // callbacks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifts the block set in initViews. Image loading is also switched on if it was
                // off.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically())
                    settings.setLoadsImagesAutomatically(true);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                // Any URL starting with "tel:" takes this branch and is not loaded in the
                // WebView.
                if (url.startsWith("tel:")) {
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse(url));
                    startActivity(call);
                } else if (!isLoadedPageOrigin(loadUrl, url)) {
                    // An outside page opens in the browser, out of reach of the "Top" bridge.
                    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The resolveActivity check skips startActivity when no app can open the URL,
                    // which would otherwise throw ActivityNotFoundException.
                    if (open.resolveActivity(getPackageManager()) != null) startActivity(open);
                } else {
                    view.loadUrl(url);
                    dismissLoading();
                }
                return true;
            }
        });
        webView.loadUrl(loadUrl);
        // All three scroll callbacks are empty.
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) { }
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) { }
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) { }
        });
    }

    /**
     * Asks the server for share data for mId. Errors are ignored, which leaves the share icon
     * visible with mData still null.
     */
    private void shareData(){
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("case_id",mId);
        ApiClient.getApi().liveCaseShare(stringObjectHashMap)
                .subscribe(new Subscriber<BaseResponse<LiveSoundDetails.ListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<LiveSoundDetails.ListBean> response) {
                        // mData is replaced with the response data before the code is checked, so
                        // a non-zero code still overwrites it.
                        mData = response.getData();
                        if (response.getCode() == 0) {
                            if (mData.getShare_data() != null){
                                nextIV.setVisibility(View.VISIBLE);
                            }else {
                                nextIV.setVisibility(View.GONE);
                            }
                        } else {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.backTV, R.id.backIV, R.id.nextIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.backTV:
                finish();
                break;
            case R.id.nextIV:
                // share data may not have arrived yet
                if (mData != null && mData.getShare_data() != null) {
                    // The dialog receives the share URL, title and description from the last share
                    // response.
                    new ShareBottomDialog(mContext,mData.getShare_data().getUrl(),mData.getShare_data().getTitle(),mData.getShare_data().getDesc()).show();
                }
                break;
        }
    }

    /**
     * Without a login this opens the login screen and sends no request. On code 0 the article is
     * broadcast in the app with action "com.norlabex.btnplay". Its title is set to the chapter title,
     * which becomes "null" when that is absent.
     */
    private void getKnowLedgeList(int id) {
        if (mSession.getUserLogin() != null) {
            HashMap stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("case_id", mId);
            // The uid is turned into a String by appending it to an empty string.
            stringObjectHashMap.put("uid", mSession.getUserLogin().getUid() + "");
            ApiClient.getApi().caseList(stringObjectHashMap)
                    .subscribe(new Subscriber<BaseResponse<LiveArticle>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("error", "onError: " + e.toString());
                        }

                        @Override
                        public void onNext(BaseResponse<LiveArticle> response) {
                            if (response.getCode() == 0) {
                                LiveArticle liveArticle = response.getData();
                                liveArticle.setTitle("" + liveArticle.getChapter_title());
                                Intent intent = new Intent("com.norlabex.btnplay");
                                intent.putExtra("rabbdata", liveArticle);
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            } else {
                                ToastUtil.showToast(mContext, "" + response.getMsg().toString());
                            }
                        }
                    });
        } else {
            LoginActivity.startLoginActivity(mContext);
        }
    }

    /**
     * Instances are reached only from page script, through the "Top" name registered in initViews.
     */
    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void chapterDetail(String class_id) {
            //课时详情
            ClassDetailActivity.startClassDetailActivity(mContext, class_id, null, null);
        }
        //播放
        @JavascriptInterface
        public void play(int index) {
            // The request that follows sends mId and the logged-in uid, not the index.
            getKnowLedgeList(index);
        }

        @JavascriptInterface
        public void stop(int index) {
            // Posts the plain String "onPlayerPause" on the default EventBus. Any subscriber for
            // String events receives it.
            EventBus.getDefault().post("onPlayerPause");
        }
    }

    /**
     * Mirrors each received page title into the title bar. A null title leaves the previous text
     * in place.
     */
    public class Title extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (title != null) {
                titleTv.setText(title);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initViews, but only when a user is
        // logged in.
        if (null != mSession.getUserLogin()) {
            ApiClient.getApi().userInfo()
                    .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<UserInfo> response) {
                            // The huid is injected only while the WebView shows a page with the
                            // same scheme and host as loadUrl. getUrl() returning null fails the
                            // check.
                            if (response.getCode() == 0 && isLoadedPageOrigin(loadUrl, webView.getUrl())) {
                                // Wraps the value in double quotes so it reaches the page as a
                                // string literal. For example, huid abc gives
                                // javascript:loginState("abc").
                                String huid = "\"" + response.getData().getHuid() + "\"";
                                webView.loadUrl("javascript:loginState(" + huid + ")");
                            }
                        }
                    });
        }
    }
    /** Whether url has the scheme and host of loadUrl, the page that the screen was opened on. */
    public static boolean isLoadedPageOrigin(String loadUrl, String url) {
        // Either URL being null gives false. This happens, for example, when webView.getUrl() is
        // read before any page is committed.
        if (url == null || loadUrl == null) {
            return false;
        }
        Uri base = Uri.parse(loadUrl);
        Uri current = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(current.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(current.getScheme());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the page's own pause() function on every pause of the activity.
        webView.loadUrl("javascript:pause()");
    }
}
