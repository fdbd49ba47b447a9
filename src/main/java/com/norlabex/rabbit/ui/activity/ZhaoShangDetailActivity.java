/*
 * Shows the detail page of one join-investment item that was opened with a ZhaoShangBean or a
 * HotShopFoodBean in the intent. initViews reads those extras and requests
 * getJoinInvestmentDetail. onNext then fills the text views and the image pager, and loads the
 * HTML of the flow and desc fields into two WebViews; onStart reloads both WebViews from the
 * stored strings. Clicks drive login checks, a feedback dialog that posts a note, sharing, and
 * collect and uncollect calls that swap the shouIv/shouedIv icon pair. The share, collect and
 * uncollect handlers read mDetails, which is set only in onNext when a response carries data.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.HotShopFoodBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.model.ZhaoShangDetailBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ViewpageAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.ReqFeedbackDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 招商详情
 */
public class ZhaoShangDetailActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView Nametv;
    @BindView(R.id.tv_price)
    TextView Pricetv;
    @BindView(R.id.tv_region)
    TextView Regiontv;
    @BindView(R.id.tv_people)
    TextView Peopletv;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_industry)
    TextView Industrytv;
    @BindView(R.id.tv_qualification)
    TextView Qualificationtv;
    @BindView(R.id.tv_brandname)
    TextView Brandnametv;
    @BindView(R.id.shouIv)
    ImageView shouIv;
    @BindView(R.id.shouedIv)
    ImageView shouedIv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview2)
    WebView webView2;
    @BindView(R.id.tv_project_desc)
    TextView tv_project_desc;

    private BaseConfig mBaseConfig;
    /**
     * The item passed as the "zhaoShangBean" extra; its id is used only when no hotShopFoodBean
     * was passed.
     */
    private ZhaoShangBean zhaoShang;
    /**
     * The last detail response that had non-null data. It stays null until one arrives.
     */
    private ZhaoShangDetailBean mDetails;
    /**
     * The flow HTML from the response, kept so that onStart can reload webView. It is null before
     * the first response with data.
     */
    private String flow;

    private HotShopFoodBean hotShopFoodBean;
    /**
     * The desc HTML, kept for onStart in the same way as flow.
     */
    private String webDataDesc;

    /**
     * Puts both beans as extras, and either may be null. They are read back with
     * getSerializableExtra, so both must be Serializable. If both are given, getDataFor sends the
     * hot-shop id.
     */
    public static void startShopDetailActivity(Context context, ZhaoShangBean mZhaoShangBean, HotShopFoodBean hotShopFoodBean) {
        Intent intent = new Intent(context, ZhaoShangDetailActivity.class);
        intent.putExtra("zhaoShangBean", mZhaoShangBean);
        intent.putExtra("hotShopFoodBean", hotShopFoodBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; code that touches those fields relies on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_shang_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator is dismissed by onError, by onNext, or by a page finishing or a
        // link being followed in either WebView.
        showLoading();
        mBaseConfig = mSession.getBaseConfig();
        // Adjusts the status bar for the running API level; see tou.
        tou();
        zhaoShang = (ZhaoShangBean) getIntent().getSerializableExtra("zhaoShangBean");
        hotShopFoodBean = (HotShopFoodBean) getIntent().getSerializableExtra("hotShopFoodBean");
        getDataFor();

    }

    private void getDataFor() {


        HashMap<String, Object> params = new HashMap<>();

        // Both branches use the same key, so when both beans are present the second put overwrites
        // the first and hotShopFoodBean's id is sent. When neither bean is present, the request
        // carries no id.
        if (zhaoShang!=null){
            params.put("id", zhaoShang.getId());
        }
        if (hotShopFoodBean!=null){
            params.put("id", hotShopFoodBean.getId());
        }
        ApiClient.getApi().getJoinInvestmentDetail(params).subscribe(new Subscriber<ZhaoShangDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the indicator and a toast change; the icons keep their layout
                // defaults.
                dismissLoading();
                ToastUtil.show(mContext, "加载失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ZhaoShangDetailBean joinInvestmentDetailBean) {
                // A response whose data is null is treated as a failure, and its msg is shown
                // instead.
                if (joinInvestmentDetailBean.getData() != null) {
                    mDetails=joinInvestmentDetailBean;
                    // Hiding the icon when there is no share data means the share click handler
                    // can't be reached for this item.
                    if(mDetails.getData().getShare_data()==null){
                        shareIv.setVisibility(View.GONE);
                    }

                    //1是收藏 0未收藏
                    if (joinInvestmentDetailBean.getData().getIs_collect() == 1) {
                        shouedIv.setVisibility(View.VISIBLE);
                        shouIv.setVisibility(View.GONE);
                    } else {
                        shouedIv.setVisibility(View.GONE);
                        shouIv.setVisibility(View.VISIBLE);
                    }

                    if (!(joinInvestmentDetailBean.getData().getTitle() == null)) {
                        Nametv.setText(joinInvestmentDetailBean.getData().getTitle());
                    }

                    // Price formatting: "1" becomes "1万以下"; "5,10" becomes "5—10万", using only the
                    // first two parts, so "5,10,20" also gives "5—10万"; any other value, for
                    // example "8", becomes "8万".
                    if(joinInvestmentDetailBean.getData().getPrice().equals("1")){
                        Pricetv.setText("1万以下");
                    }else if(joinInvestmentDetailBean.getData().getPrice().contains(",")){
                         String[]pic=joinInvestmentDetailBean.getData().getPrice().split(",");
                        String price=pic[0]+"—"+pic[1]+"万";
                        Log.e("hbc11","onNext: "+price);
                        Pricetv.setText(price);
                    }else {
                        Pricetv.setText(joinInvestmentDetailBean.getData().getPrice() + "万");
                    }

                    Regiontv.setText(joinInvestmentDetailBean.getData().getCity_name());
                    // A null number is shown as "0人".
                    if (!(joinInvestmentDetailBean.getData().getNumber() == null)) {
                        Peopletv.setText(joinInvestmentDetailBean.getData().getNumber() + "人");
                    } else {
                        Peopletv.setText("0" + "人");
                    }
                    Industrytv.setText(joinInvestmentDetailBean.getData().getTrade());
                    Qualificationtv.setText(joinInvestmentDetailBean.getData().getProve());
                    Brandnametv.setText(joinInvestmentDetailBean.getData().getBrand());
                    tv_project_desc.setText(joinInvestmentDetailBean.getData().getDesc());
                    ViewpageAdapter viewpageAdapter = new ViewpageAdapter(joinInvestmentDetailBean.getData().getImages(), mContext);
                    viewpager.setAdapter(viewpageAdapter);
                    int currenItem = viewpager.getCurrentItem();
                    viewpager.setCurrentItem(currenItem);
                    // Stored before the load so that onStart can repeat it later.
                    flow = joinInvestmentDetailBean.getData().getFlow();
                    initWebView(joinInvestmentDetailBean.getData().getFlow());

                    webDataDesc = joinInvestmentDetailBean.getData().getDesc();
                    initWebView2(joinInvestmentDetailBean.getData().getDesc());

                } else {
                    ToastUtil.show(mContext, joinInvestmentDetailBean.getMsg(), Toast.LENGTH_SHORT);
                }
                dismissLoading();

            }
        });

    }

    /**
     * Runs each time the activity becomes visible, including the first start. It reinstalls the
     * clients and reloads both WebViews from flow and webDataDesc, which are null until a response
     * with data arrives.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initWebView(flow);
        initWebView2(webDataDesc);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The argument is HTML markup, not an address. JavaScript is enabled so that the script
     * injected after load can call the "imagelistener" object backed by MJavascriptInterface. The
     * MyWebViewClient set first is replaced by the anonymous client a few lines below, so only the
     * anonymous client handles events.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Closes any open PhotoShowActivity whenever a new page starts loading.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // Allows network images and automatic image loading once the page is done. It then
                // injects the script that makes every img call imagelistener.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(mobile);
                    intent.setData(data);
                    // Without CALL_PHONE, this asks for it with request code 1 and returns without
                    // dialing, so this tap opens no dialer.
                    if (ActivityCompat.checkSelfPermission(ZhaoShangDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ZhaoShangDetailActivity.this, new String[]{
                                Manifest.permission.CALL_PHONE
                        }, 1);
                        return true;
                    }
                    startActivity(intent);
                    return true;
                } else {

                    // Any other link is loaded in the same view after the JavaScript object is
                    // removed, so the pages reached this way can't call imagelistener. Returning
                    // true stops the WebView's own handling, since loadUrl already loads the link.
                    view.removeJavascriptInterface("imagelistener");
                    view.loadUrl(url);

                    dismissLoading();
                    return true;
                }

            }
        });

        // A null base URL and the "text/html" type mean the string is rendered as markup in UTF-8.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }


    /**
     * The same setup as initWebView, applied to webView2 with the desc HTML. Both clients call
     * dismissLoading, so whichever page finishes first hides the indicator.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView2(String url) {
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView2.setWebViewClient(new MyWebViewClient());
        webView2.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView2.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(mobile);
                    intent.setData(data);
                    if (ActivityCompat.checkSelfPermission(ZhaoShangDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ZhaoShangDetailActivity.this, new String[]{
                                Manifest.permission.CALL_PHONE
                        }, 1);
                        return true;
                    }
                    startActivity(intent);
                    return true;
                } else {
                    view.removeJavascriptInterface("imagelistener");
                    view.loadUrl(url);

                    dismissLoading();
                    return true;
                }

            }
        });

        // As in initWebView, the string is rendered as markup rather than fetched.
        webView2.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }



    @OnClick({R.id.backIv, R.id.btn_phone, R.id.btn_msg,R.id.shareIv, R.id.shouedIv, R.id.shouIv})
    public void onClick(View v) {
        // The login is read again on each click; null sends the phone and both collect actions to
        // LoginActivity.
        UserLogin mUserLogin = mSession.getUserLogin();
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.btn_phone:
                if (mUserLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    startActivity(new Intent(mContext, MainActivity1.class));
                }
                break;
            case R.id.btn_msg:
                // The anonymous dialog subclass supplies submit, which posts the entered fields as
                // a note with the fixed type 11. Errors are ignored without any message, and a
                // response only shows its msg.
                new ReqFeedbackDialog(this) {

                    @Override
                    protected void submit(String mobile, String name, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);
                        map.put("name", name);
                        map.put("type", 11);
                        map.put("content", content);
                        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                ShowMessage.showToast(ZhaoShangDetailActivity.this.getApplicationContext(), stringBaseResponse.getMsg());

                            }
                        });
                    }
                }.show();
                break;
            case R.id.shareIv:
                // Share data is non-null here, because onNext hides shareIv when it is missing.
                if(mDetails!=null){
                    ShareBottomDialog dialog = new ShareBottomDialog(ZhaoShangDetailActivity.this,mDetails.getData().getShare_data().getUrl() ,mDetails.getData().getShare_data().getTitle(),mDetails.getData().getShare_data().getDesc());
                    dialog.show();
                }

                break;
            // shouedIv is visible while the item is collected, so tapping it uncollects; shouIv
            // does the opposite.
            case R.id.shouedIv:
                if (mUserLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    cancelShop();
                }
                break;
            case R.id.shouIv:
                if (mUserLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    CollectShop();
                }
                break;
        }
    }

    /**
     * Sends the loaded item's id as shops_food_id. Only code 0 swaps the icons back to the
     * uncollected state and shows the message. Other codes, null results and errors leave the
     * icons as they are without any notice.
     */
    private void cancelShop() {
        Map<String, Object> map = new HashMap<>();
        map.put("shops_food_id", mDetails.getData().getId());
        ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                if (collectBean != null) {
                    if (collectBean.getCode() == 0) {
                        shouIv.setVisibility(View.VISIBLE);
                        shouedIv.setVisibility(View.GONE);
                        ToastUtils.showText(ZhaoShangDetailActivity.this, collectBean.getMsg());
                    }

                }

            }
        });
    }


    /**
     * Code 0 shows the collected icon; any other code only shows the server message. Errors change
     * nothing.
     */
    private void CollectShop() {
        Map<String, Object> map = new HashMap<>();
        map.put("shops_food_id", mDetails.getData().getId());
        ApiClient.getApi().collect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {
                shouIv.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                // 0 成功
                if (collectBean.getCode() == 0) {
                    shouIv.setVisibility(View.GONE);
                    shouedIv.setVisibility(View.VISIBLE);
                    ToastUtils.showText(ZhaoShangDetailActivity.this, collectBean.getMsg());
                } else {
                    ToastUtils.showText(ZhaoShangDetailActivity.this, collectBean.getMsg());
                }
            }
        });



    }

    /**
     * On API 21 and above, the content is laid out behind a transparent status bar. On API 19 and
     * 20 the translucent status flag is used instead. Below 19 nothing changes.
     */
    private void tou() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //自定义状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // The OR keeps every flag the window already has and adds only the translucent one.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);
        }

    }

    /**
     * Asks for confirmation before opening the dialer with ACTION_DIAL, which shows the number
     * without placing the call. The buttons are recolored after show(), because getButton returns
     * null before the dialog has been shown.
     */
    private void showCallDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phone + "？");
        builder.setPositiveButton("确定", (dialog1, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * If the chat client has logged in before, this opens ChatActivity with an empty bundle and
     * the given service number and title; otherwise it opens LoginActivity.
     */
    public void startChat(Context context) {
        Bundle bundle = new Bundle();
        if (ChatClient.getInstance().isLoggedInBefore()) {

            Intent intent = new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setShowUserNick(true)
                    .setTitleName("示例商家")
                    .setBundle(bundle)
                    .build();
            context.startActivity(intent);

        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Sets onclick only on the img elements present when this runs, so images added later are not
     * covered. Each handler calls window.imagelistener.openImage with the image source, which
     * needs the JavaScript object still registered; on pages reached through a link it has been
     * removed.
     */
    private void addImageClickListener(WebView webView2) {

        webView2.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imagelistener.openImage(this.src);      " +
                "}  " +
                "}" +
                "})()");
    }
}
