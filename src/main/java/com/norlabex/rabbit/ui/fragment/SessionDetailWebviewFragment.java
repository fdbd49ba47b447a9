/*
 * Shows the web page named by the "url" argument in a WebView, with a title bar, back and close
 * controls and a share button, and lets page script call into the app. showH5 packs url, id and
 * loatype into the arguments. initViews reads them, starts the share lookup for that id,
 * configures the WebView and loads the page. Script reaches the app through the object exposed as
 * "Top", which opens class details, fetches a case to broadcast for playback, or posts a pause
 * event. The app calls back into the page with javascript: URLs in onActivityResult.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.norlabex.rabbit.ui.activity.ClassDetailActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.MyWebView;
import com.norlabex.rabbit.views.ShareBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SessionDetailWebviewFragment extends BaseFragment {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    MyWebView webView;
    @BindView(R.id.backTV)
    TextView backTv;
    private String loadUrl;

    /**
     * Rewritten with the current time on each run of the runnable built in initTime.
     */
    String date;//时间
    /**
     * The Handler is bound to the thread that creates the fragment, so runnables posted to it run
     * there; onDestroy removes runnable from it.
     */
    private Handler handler=new Handler();
    private Runnable runnable;
    private String mId;
    /**
     * Filled from shareData's response and null until that arrives, which is why the nextIV click
     * checks it.
     */
    private LiveSoundDetails.ListBean mData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail1;
    }
    @BindView(R.id.nextIV)
    ImageView nextIV;

    /**
     * loatype decides whether leaving sends the "com.norlabex.backfinsh" broadcast: only the value
     * 1 sends it.
     */
    public static Fragment showH5(Context context, String url,String id,int loatype) {
        SessionDetailWebviewFragment fragment = new SessionDetailWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("id", id);
        bundle.putInt("loatype", loatype);
        fragment.setArguments(bundle);

        return fragment;
    }
    /**
     * Stays 0 when the fragment has no arguments, which means no broadcast on exit.
     */
    private int mLoatype;
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The loading state is cleared in onPageFinished, or when a same-origin link is loaded in
        // place.
        showLoading();
        backTv.setText("");
        backTv.setVisibility(View.GONE);
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.icon_h5_close), null);
        Bundle bundle = getArguments();
        // Without arguments, loadUrl and mId stay null.
        if (bundle != null) {
            loadUrl = bundle.getString("url");
            mId = bundle.getString("id");
            mLoatype = bundle.getInt("loatype");
        }
        nextIV.setVisibility(View.VISIBLE);
        nextIV.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share_black));
        // The share request runs asynchronously; its reply only fills mData and toggles nextIV, so
        // it does not block the page load below.
        shareData();
        WebSettings webSettings =  webView.getSettings();
        // Network images are held back during the load; onPageFinished lifts the block and turns
        // on automatic image loading.
        webSettings.setBlockNetworkImage(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);

        // Page script sees this object as window.Top, and only its @JavascriptInterface methods
        // are callable from the page.
        webView.addJavascriptInterface(new MJavascriptInterface(mActivity), "Top");
        webView.setWebChromeClient(new Title());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any open PhotoShowActivity is popped at every page start and at every
                // intercepted link.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // webSettings is the settings object captured from initViews, the same one that
                // set the block.
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (!SessionDetailWebviewActivity.isLoadedPageOrigin(loadUrl, url)) {
                    // An outside page opens in the browser, out of reach of the "Top" bridge.
                    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // resolveActivity guards startActivity, which throws ActivityNotFoundException
                    // when no app can handle the URL; in that case the link does nothing.
                    if (open.resolveActivity(mActivity.getPackageManager()) != null) startActivity(open);
                } else {
                    view.loadUrl(url);
                    dismissLoading();
                }
                return true;
            }
        });
        webView.loadUrl(loadUrl);
        // Scrolling posts plain string events on the default EventBus: "visible" when the page
        // reaches the top and "gson" on every scroll change. Reaching the end posts nothing.
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                EventBus.getDefault().post("visible");
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                EventBus.getDefault().post("gson");
            }

        });
    }
    /**
     * Copies the page's document title into the title bar; a null title leaves the previous text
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
    /**
     * Builds a task that reschedules itself: each run stamps date, calls submitFeedBack and posts
     * itself again 60000 ms, one minute, later. The task repeats only after something first posts
     * it to handler.
     */
    private void initTime() {
        runnable=new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat    sDateFormat  =  new  SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                date = sDateFormat.format(new Date());
                Log.d("Date", "获取时间" + date);
                submitFeedBack();
                handler.postDelayed(this, 60000);
            }
        };
    }
    //提交反馈
    private void submitFeedBack() {
        // The request goes out with an empty parameter map. The response is only logged, and an
        // error shows a toast.
        Map<String, Object> params = new HashMap<>();
        Subscriber subscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mActivity, "绑定失败");
            }

            @Override
            public void onNext(BaseResponse response) {
                Log.e("cxzczczc", "submitFeedBack: "+ response.getMsg());
                if (response.getCode() == 0) {

                } else {

                }
            }
        };
        ApiClient.getApi().addStudyTime(params).subscribe(subscriber);
    }
    private void shareData() {
        HashMap<String, Object> parameterMap = new HashMap<>();
        // case_id is the "id" argument given to showH5.
        parameterMap.put("case_id", mId);
        Subscriber<BaseResponse<LiveSoundDetails.ListBean>> subscriber = new Subscriber<BaseResponse<LiveSoundDetails.ListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<LiveSoundDetails.ListBean> response) {
                // Code 0 means success: the share button stays visible only when share data came
                // back, and any other code toasts the server message.
                mData = response.getData();
                if (response.getCode() == 0) {
                    if (mData.getShare_data() !=null){
                        nextIV.setVisibility(View.VISIBLE);
                    }else {
                        nextIV.setVisibility(View.GONE);
                    }
                } else {
                    ShowMessage.showToast(mActivity, response.getMsg());
                }
            }
        };
        ApiClient.getApi().liveCaseShare(parameterMap).subscribe(subscriber);

    }
    @Override
    public boolean onBackPressed() {
        // Pops this fragment from the activity's back stack and returns true. With loatype 1 it
        // first sends the broadcast through Context.sendBroadcast, not the local manager used for
        // playback, so receivers must register globally.
        if (mLoatype==1){
            Intent filter = new Intent("com.norlabex.backfinsh");
              mActivity.sendBroadcast(filter);
        }
        // requireNonNull throws a NullPointerException if the fragment is no longer attached to an
        // activity.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        return true;
    }
    @OnClick({R.id.backIV, R.id.backTV, R.id.nextIV})
    public void onClick(View view) {
        // The intent is built for every click but is used only by the two back paths.
        Intent filter = new Intent("com.norlabex.backfinsh");
        switch (view.getId()) {
            case R.id.backTV:
                if (mLoatype==1){
                    mActivity.sendBroadcast(filter);
                }
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();

                break;

            case R.id.nextIV:

                // share data may not have loaded yet
                if (mData != null && mData.getShare_data() != null) {
                    new ShareBottomDialog(mActivity,mData.getShare_data().getUrl(),mData.getShare_data().getTitle(),mData.getShare_data().getDesc()).show();
                }

                break;

            case R.id.backIV:
                // backIV first steps back through the WebView's history and leaves the fragment
                // only when there is none. backTV and the system back leave at once.
                if (webView.canGoBack()) {//如果web能返回上一页
                    webView.goBack();
                } else {
                    if (mLoatype==1){
                        mActivity.sendBroadcast(filter);
                    }
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }

    //原生的方法
    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }
        //点击查看图文详情回调给原生
        @JavascriptInterface
        public void chapterDetail(String gson) {
			// Bridge methods are called on a WebView background thread, not the main thread. This
			// method and play(String) both open ClassDetailActivity with the page's string
			// unchanged.
			ClassDetailActivity.startClassDetailActivity(mActivity,gson,null,null);
        }
        //点击播放回调给原生
        @JavascriptInterface
        public void play(String gson) {
           ClassDetailActivity.startClassDetailActivity(mActivity, gson,null,null);
        }
        @JavascriptInterface
        public void play(int gson) {
                // The numeric variant treats the number as a case id and hands it to
                // getKnowLedgeList.
                Log.e("czczczczc", "play: "+gson);
               getKnowLedgeList(gson);
        }
        @JavascriptInterface
        public void stop(int g) {
            // Posts the "onPlayerPause" string event on the default EventBus; the number is only
            // logged.
            EventBus.getDefault().post("onPlayerPause");
            Log.e("czczczczc", "stop: "+g);
        }

    }

    /**
     * Without a logged-in user it opens the login screen and sends no request. Otherwise it
     * requests caseList for the case id and uid. On code 0 it copies chapter_title into the title,
     * where a null chapter title becomes "null" through concatenation. It then broadcasts the
     * LiveArticle as extra "rabbdata" under action "com.norlabex.btnplay" through
     * LocalBroadcastManager, so only receivers in this app see it.
     */
    private void getKnowLedgeList(int gson) {

        if (mSesson.getUserLogin()==null){

            LoginActivity.startLoginActivity(mActivity);

        }else {
            HashMap<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("case_id",  gson);
            // The uid is sent as a string, built by concatenating it onto "".
            parameterMap.put("uid",  "" + mSesson.getUserLogin().getUid());
            ApiClient.getApi().caseList(parameterMap).subscribe(new Subscriber<BaseResponse<LiveArticle>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                   Log.e("error12121", "onError: "+e.toString() );
                }

                @Override
                public void onNext(BaseResponse<LiveArticle> response) {

                    if (response.getCode() == 0) {
                        LiveArticle data  = response.getData();
                        data.setTitle(""+data.getChapter_title());
                        Intent filter = new Intent("com.norlabex.btnplay");
                        filter.putExtra("rabbdata",data);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(filter);
                    } else {
                        ToastUtil.showToast(mActivity, ""+ response.getMsg().toString());
                    }
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This runs for any returning result, whatever the request or result code. The page's
        // pause() runs first. Then, if a user is logged in, user info is fetched, and on code 0
        // the page's loginState gets the huid in double quotes; a huid of abc runs
        // javascript:loginState("abc").
        webView.loadUrl("javascript:pause()");
        if (mSesson.getUserLogin()!=null) {
            ApiClient.getApi().userInfo().subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<UserInfo> response) {
                    if (response.getCode() == 0) {
                        String huid = response.getData().getHuid();
                        webView.loadUrl("javascript:loginState(" + "\"" + huid + "\"" + ")");
                    }
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating runnable so no further run is posted after destruction.
        handler.removeCallbacks(runnable);
    }
}
