/*
 * Shows a web page, given by URL, in a WebView and lets that page start a payment through Alipay
 * or WeChat Pay. showH5 puts the URL in the intent. initViews reads it, sets up the WebView and
 * its JavaScript bridge, registers the WeChat API and a payment-success receiver, then loads the
 * page. A payment starts when page script calls Top.payment(id), which opens ChoosePayDialog; the
 * chosen method asks the server for an order and hands it to that payment SDK. Alipay results come
 * back through handler and WeChat success through PaySuccessReceiver, and both refresh user info
 * and show the success dialog.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.views.ChoosePayDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class HotRequirementWebViewActivity extends BaseActivity {

    /**
     * The extra key "url" must match the key read in initViews, or the activity loads a null URL.
     */
    public static void showH5(Context context, String url) {
        Intent intent = new Intent(context, HotRequirementWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.backTV)
    TextView backTv;
    @BindView(R.id.SenextTV)
    TextView seNextTv;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    private Session mSesson;
    private String loadUrl;
    private IWXAPI msgApi;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * Message.what tag that marks an Alipay result posted from the payment thread to handler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator stays up until onPageFinished runs or a link is followed in
        // shouldOverrideUrlLoading.
        showLoading();
        // Must run before wxPay can call msgApi.sendReq; doing it first in initViews sets msgApi
        // before any page can start a payment.
        registWx();
        // The receiver has to be registered before a WeChat payment completes, or its success
        // broadcast is missed; onDestroy unregisters it.
        initPaySuccessReceiver();

        titleTv.setText("详情");
        backTv.setText("");
        tv_vip.setVisibility(View.GONE);
        seNextTv.setVisibility(View.VISIBLE);
        seNextTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_share_black), null, null);
        backTv.setVisibility(View.GONE);
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_h5_close), null);

        // This is null if the activity was started without showH5. It goes unchanged to loadUrl
        // and to the share dialog.
        loadUrl = getIntent().getStringExtra("url");


        final WebSettings settings = webView.getSettings();

        // Network images are held back so the page text renders first; onPageFinished lifts the
        // block.
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new Title());
        // Exposes MJavascriptInterface to page script as window.Top, so the page can call
        // Top.payment(orderId).
        webView.addJavascriptInterface(new MJavascriptInterface(this), "Top");

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // This runs at every page start, and shouldOverrideUrlLoading does the same, so an
                // open PhotoShowActivity is popped whenever the WebView navigates.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }

                // Runs script in the loaded page after each finished load, just before the loading
                // indicator is hidden.
                addImageClickListener(webView);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);

                if (url.startsWith("tel:")) {
                    String mobile = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1);
                    Log.e("mobile----------->", mobile);
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    final Uri mobileuri = Uri.parse("tel:" + mobile);
                    intent.setData(mobileuri);

                    // 判断权限
                    if (ActivityCompat.checkSelfPermission(HotRequirementWebViewActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission the dialer is not opened on this tap. Only the
                        // request (code 1) is made, so the user must tap the link again after
                        // granting it.
                        ActivityCompat.requestPermissions(HotRequirementWebViewActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);

                    } else {
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Any other link loads in this same WebView; returning true stops the WebView
                    // from also handling it.
                    webView.loadUrl(url);
                    dismissLoading();
                    return true;
                }
            }


        });

        webView.loadUrl(loadUrl);
    }

    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function aclick(self){alert(self.getAttribute('pay_type'));    {          window.imagelistener.openImage(this.src);      }  }" +
                "})()");
    }

    @OnClick({R.id.backIV, R.id.backTV, R.id.SenextTV, R.id.tv_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                // The back icon steps back through WebView history and closes the activity only
                // when no history is left; backTV always closes.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
                } else {
                    finish();
                }
                break;
            case R.id.backTV:
                finish();
                break;
            case R.id.SenextTV:
                // Shares the URL the activity was opened with, not the page shown after later
                // navigation.
                new ShareBottomDialog(this, loadUrl, "示例平台资费介绍", "入驻示例平台，接更多业务，赚更多的钱。").show();
                break;
            case R.id.tv_vip:
                ChoosePayDialog choosePayDialog = new ChoosePayDialog();
                // Starts payment with an empty order id, whereas MJavascriptInterface.payment
                // passes the id supplied by the page.
                choosePayDialog.setOnAliPayBtnClickListener(() -> aliPay(""));
                choosePayDialog.setOnWxPayBtnClickListener(() -> wxPay(""));
                choosePayDialog.show(getSupportFragmentManager());
                break;
        }
    }

    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // A successful WeChat payment reaches this activity only through this action; wxPay itself
        // ends with sendReq and shows no success.
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        Log.e("hbc", "onReceive:12 h");
        this.registerReceiver(paySuccessReceiver, intentFilter);
    }

    public class MJavascriptInterface {

        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script. The id it receives is passed unchanged as order_id to aliPay or
         * wxPay, depending on which button the user picks in the dialog.
         */
        @JavascriptInterface
        public void payment(String id) {
            //发起支付 id为要发送的参数
            Log.e("TAG", "id" + id);
            ChoosePayDialog dialog = new ChoosePayDialog();
            dialog.setOnAliPayBtnClickListener(() -> aliPay(id));
            dialog.setOnWxPayBtnClickListener(() -> wxPay(id));
            dialog.show(getSupportFragmentManager());
        }

    }

    public class Title extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Keeps the title bar in step with each loaded page's document title, replacing the
            // "详情" text set in initViews.
            titleTv.setText(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }


    private void wxPay(String order_id) {
        // Request body: order_id from the caller and type fixed at 4, the same as in aliPay.
        Map<String, Object> params = new HashMap<>();
        Log.e("HBC", "wxPay: " + order_id);
        params.put("order_id", order_id);
        params.put("type", 4);
        // ApiClient.map turns the raw response into the order string; a null result is treated
        // below as a failed order.
        Observable<String> observable = ApiClient.getApi().wxPayOrder(params).map((str) -> ApiClient.map(str));
        observable.subscribe((orderInfo) -> {
            if (orderInfo != null) {
                // The server's lowercase JSON keys (appid, partnerid, prepayid, package, noncestr,
                // timestamp, sign) are copied one to one into the PayReq fields.
                JSONObject payInfo = JSONObject.parseObject(orderInfo);
                PayReq request = new PayReq();
                request.appId = payInfo.getString("appid");
                request.partnerId = payInfo.getString("partnerid");
                request.prepayId = payInfo.getString("prepayid");
                request.packageValue = payInfo.getString("package");
                request.nonceStr = payInfo.getString("noncestr");
                request.timeStamp = payInfo.getString("timestamp");
                request.sign = payInfo.getString("sign");
                // Hands the request to WeChat. No outcome is returned here; a success arrives
                // later as the broadcast handled by PaySuccessReceiver.
                msgApi.sendReq(request);
            } else {
                ShowMessage.showToast(HotRequirementWebViewActivity.this, "下单失败");
                ProgressUtils.dismiss();
            }

        }, (throwable) -> {
            ProgressUtils.dismiss();
            ShowMessage.showToast(HotRequirementWebViewActivity.this, "下单失败");
        });
    }

    private void aliPay(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("type", 4);
        Observable<String> observable = ApiClient.getApi().aliPayOrder(params).map((str) -> ApiClient.map(str));
        observable.subscribe((orderInfo) -> {
            if (orderInfo != null) {
                ProgressUtils.dismiss();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. It
                // reports back by posting its result map to handler, which runs on the main
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(HotRequirementWebViewActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }.start();
            } else {
                ShowMessage.showToast(HotRequirementWebViewActivity.this, "下单失败");
                ProgressUtils.dismiss();
            }
        }, (throwable) -> {
            ProgressUtils.dismiss();
            ShowMessage.showToast(HotRequirementWebViewActivity.this, "下单失败");
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.get("resultStatus");
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    Log.e("hbc", "handleMessage: " + resultInfo);
                    // A success refreshes the stored user info, then shows the follow-up dialog
                    // and a toast, the same three steps PaySuccessReceiver takes for WeChat.
                    getDataFromServe();
                    showDialog();
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ShowMessage.showToast(HotRequirementWebViewActivity.this, "支付成功");
                } else {
                    Log.e("hbc", "handleM11111essage: " + resultInfo);
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    String memo = payResult.get("memo");
                    // Any other status shows the SDK's memo text as the toast.
                    ShowMessage.showToast(HotRequirementWebViewActivity.this, memo);
                }
            }
        }
    };

    /**
     * The right button opens a call dialog for the contact in the session's base config, skipping
     * it when that config is null; the left button only dismisses.
     */
    private void showDialog() {
        new TwoBtnFatDialog(HotRequirementWebViewActivity.this,
                "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000-0000联系我们！",
                "确定", "联系我们") {

            @Override
            protected void onGo() {
                if (mSession.getBaseConfig() != null)
                    MyUiUtils.showCallDialog(mSession.getBaseConfig().getContact(), mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onClose() {
            }
        }.show();
    }


    /**
     * The intent is never read, so any broadcast with the registered action is treated as a
     * successful payment.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("hbc", "onReceive: h");
            getDataFromServe();
            showDialog();
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            ShowMessage.showToast(HotRequirementWebViewActivity.this, "支付成功");
        }
    }

    /**
     * Fetches the current user and stores it in the session. Completion and errors are ignored, so
     * a failed refresh leaves the old user info in place.
     */
    public void getDataFromServe() {
        ApiClient.getApi().userInfo().map((str) -> ApiClient.map(str)).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UserInfo userInfo) {
                mSession.setUserInfo(userInfo);
                Log.e("hbc", "onNext: " + userInfo.getIs_demand());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check matters because paySuccessReceiver is set only once
        // initPaySuccessReceiver has run.
        if (paySuccessReceiver != null)
            this.unregisterReceiver(paySuccessReceiver);
    }
}
