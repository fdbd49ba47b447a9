/*
 * Shows one course's detail page: it loads the course by id from the server, fills a cover header,
 * a price card and two tabbed pages, and lets the user share or buy the course. Buying runs in
 * stages: a confirm dialog calls createOrder, and its response opens the payment popup built by
 * changeIcon. The method chosen there goes to wxPay or aliPay. Payment results reach the screen
 * through the Alipay handler and through two broadcast receivers for success and failure, and a
 * success ends in PaySuccessDialog. Fields such as mDatas, orderId, zhifu and popupWindow carry
 * state between these stages.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.alipay.sdk.app.PayTask;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticleDetails;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ClassDescFragment;
import com.norlabex.rabbit.ui.fragment.ClassListFragment1;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    /**
     * Share button; initTitleBar shows it with a white share icon, and getDataFromServer hides it
     * when the response has no share data.
     */
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.buyPrice)
    TextView buyPrice;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.indicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager contentVp;
    /**
     * Card holding the buy-price button; getDataFromServer hides it by the is_free and pay_status
     * rules.
     */
    @BindView(R.id.cardview)
    CardView cardview;
    //用作分享的内容
    private LiveArticleDetails mDatas;
    /**
     * Course id from the intent; it is sent in the detail request, passed to the catalogue tab and
     * put in the purchase broadcast.
     */
    private String mId;
    /**
     * May be null; when it is set, the success dialog's main button opens this page instead of
     * switching to the catalogue tab.
     */
    private String mSessionUrl;
    private String mSessionId;

    /**
     * Packs the three values that handleIntent reads back under the same keys; sessionUrl and
     * sessionId may be null.
     */
    public static void startClassDetailActivity(Context context, String mId, String mSessionUrl, String mSessionId) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("sessionUrl", mSessionUrl);
        intent.putExtra("sessionId", mSessionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters here: handleIntent must run before initContent and getDataFromServer,
        // since both read mId. EventBus is registered before the request can post anything, and
        // onDestroy undoes the registration and the receivers.
        showLoading();
        EventBus.getDefault().register(this);
        handleIntent();
        initTitleBar();
        initContent();
        getDataFromServer();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
    }

    private void handleIntent() {
        mId = getIntent().getStringExtra("id");
        mSessionUrl = getIntent().getStringExtra("sessionUrl");
        mSessionId = getIntent().getStringExtra("sessionId");
    }

    /**
     * Requests the course with type 1 and the id. On code 0 it stores the result in mDatas, fills
     * the header and price card, and posts the details over EventBus; any other code shows the
     * server message. The loading indicator is dismissed on both onNext branches and on error, and
     * onCompleted does nothing.
     */
    private void getDataFromServer() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("type", 1);
        ApiClient.getApi().liveArticleDetails(map).subscribe(new Subscriber<BaseResponse<LiveArticleDetails>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ShowMessage.showToast(ClassDetailActivity.this.mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<LiveArticleDetails> liveArticleDetailsBaseResponse) {
                if (liveArticleDetailsBaseResponse.getCode() == 0) {
                    mDatas = liveArticleDetailsBaseResponse.getData();
                    // Overrides the VISIBLE set in initTitleBar, so the share button stays shown
                    // only when share data came back.
                    if (mDatas.getShare_data() != null) {
                        SenextTV.setVisibility(View.VISIBLE);
                    } else {
                        SenextTV.setVisibility(View.GONE);
                    }
                    Glide.with(ClassDetailActivity.this.mContext).setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.default_image_middle)).load(liveArticleDetailsBaseResponse.getData().getCover()).into(ClassDetailActivity.this.image);
                    ClassDetailActivity.this.nameTv.setText("讲师：" + liveArticleDetailsBaseResponse.getData().getName());
                    ClassDetailActivity.this.titleTv.setText(liveArticleDetailsBaseResponse.getData().getTitle());
                    ClassDetailActivity.this.descTv.setText(liveArticleDetailsBaseResponse.getData().getDesc());
                    // An is_free of 0 hides the card. Otherwise the price text is set only while
                    // pay_status is 0, and any other pay_status hides the card. PaySuccessDialog
                    // calls this method again, so the card is re-evaluated after a purchase.
                    if (liveArticleDetailsBaseResponse.getData().getIs_free()==0){
                        cardview.setVisibility(View.GONE);
                    }else {
                        if (liveArticleDetailsBaseResponse.getData().getPay_status()==0){
                            ClassDetailActivity.this.buyPrice.setText("购买课程¥" + liveArticleDetailsBaseResponse.getData().getPrice());
                        }else {
                            cardview.setVisibility(View.GONE);
                        }
                    }
                    //把简介传递到classdesc界面显示
                    EventBus.getDefault().post(liveArticleDetailsBaseResponse.getData().getDetails());
                } else {
                    ShowMessage.showToast(ClassDetailActivity.this.mContext, liveArticleDetailsBaseResponse.getMsg());
                }
                dismissLoading();
            }
        });

    }

    private void initTitleBar() {
        lineView.setVisibility(View.GONE);
        titlebarLl.setBackgroundResource(R.color.transparent);
        backIV.setImageResource(R.mipmap.ic_nav_back_white);
        SenextTV.setVisibility(View.VISIBLE);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_share_white), null, null, null);
        statusBar.setBackgroundResource(R.color.transparent);
        // The status bar is made translucent below, so this spacer is sized to the system status
        // bar height; that keeps the title bar from being drawn under it.
        statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        LightStatusBarUtils.setLightStatusBar(this, true);

    }

    /**
     * Builds two tabs over a ViewPager. Tab 0 is the description fragment, which gets its text
     * from the EventBus post in getDataFromServer, and tab 1 is the catalogue fragment created
     * with mId. The title list and the fragment list must keep the same order and length, since
     * title i selects page i.
     */
    private void initContent() {
        final List<String> list = new ArrayList<>();
        list.add("课程介绍");
        list.add("课程目录");
        //viewpagerFragment
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ClassDescFragment());
        fragments.add(ClassListFragment1.newInstance(mId));
        ProviderFragmentAdapter adapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragments);
        contentVp.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                int screenWidthPixels = DensityUtil.getScreenPixel(context)[0];
                // Each title takes an equal share of the screen width; with 2 titles on a 1080 px
                // wide screen, each is 540 px wide.
                simplePagerTitleView.setWidth(screenWidthPixels / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f0333333"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping a title moves the pager to the
                        // matching page.
                        contentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Indicator line is fixed at 30 dp wide and 3 dp tall, with 2 dp rounded corners
                // and a 5 dp Y offset.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        pagerIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding feeds the pager's scrolls and page changes to the indicator, so the tab
        // highlight follows swipes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }


    @OnClick({R.id.backIV, R.id.SenextTV, R.id.buyPrice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.SenextTV:
                //分享此课程
                if (mDatas != null) {
                    // mDatas is only set after a successful load, so taps before then do nothing.
                    // The share URL, title and description come from the loaded share data.
                    ShareBottomDialog dialog = new ShareBottomDialog(this, mDatas.getShare_data().getUrl(), mDatas.getShare_data().getTitle(), mDatas.getShare_data().getDesc());
                    dialog.show();
                }
                break;
            case R.id.buyPrice:
                //购买课程
                if (mSession.getUserLogin() != null) {
                    // Buying needs a logged-in user; otherwise the login page opens. In the
                    // confirm dialog only setNum1 acts, by creating the order. The dialog is kept
                    // in mDeleDialog so that onDestroy can dismiss it.
                    mDeleDialog = new InputDeleDialog(mContext, "确定购买课程?") {
                        @Override
                        protected void setNum1() {
                            createOrder();
                        }

                        @Override
                        protected void setNum() {

                        }
                    };
                    mDeleDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
        }
    }
    /**
     * Returns the current time in milliseconds as a decimal string; createOrder uses it both as
     * the time field and inside the signed text.
     */
    public static synchronized String getAuth() {
        return System.currentTimeMillis() + "";
    }

    //创建订单
    private void createOrder() {
        // Signs the request: the text id=<id>&key=<fixed key>&time=<time> is hashed with SHA1,
        // that digest is hashed with MD5, and the result is upper-cased. For id 7 and time T, the
        // hashed text is id=7&key=...&time=T, so the sign changes with every call. The method
        // reads mDatas, so it needs a finished getDataFromServer first.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", mDatas.getId());
        String time = getAuth();
        map.put("time", time);
        map.put("sign", MD5Utils.encode(SHA1.encode("id=" + mDatas.getId() +
                "&key=YOUR_SIGN_KEY&time=" +
                time)).toUpperCase());
        // On code 0, the returned order id and amount open the payment popup, and other codes show
        // the server message. onError does nothing, so a failed request leaves the screen as it
        // was.
        ApiClient.getApi().liveOrder(map).subscribe(new Subscriber<Order>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Order order) {
                if (order.getCode() == 0) {
                    Log.e("确认订单", order.toString());
                    changeIcon(order.getData().getOrder_id(), order.getData().getAmount());
                } else {
                    ShowMessage.showToast(ClassDetailActivity.this.mContext, order.getMsg());
                }
            }
        });
    }

    //付款之后 接收广播 成功或者失败
    private PaySuccessReceiver paySuccessReceiver;

    /**
     * Listens for the payment-failed action; onReceive closes the loading indicator and the
     * payment popup if it is showing. Registered in initViews and unregistered in onDestroy.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed1");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, intentFilter);
    }

    public class PayFailedReceiver extends BroadcastReceiver {

        //支付失败时
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    private PayFailedReceiver payFailedReceiver;

    /**
     * Listens for the success action and shows the success dialog. Both receivers are inner
     * classes so they can reach the activity's popup and dialog methods.
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService6");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, intentFilter);
    }

    public class PaySuccessReceiver extends BroadcastReceiver {

        //当成功从支付页面返回时
        @Override
        public void onReceive(Context context, Intent intent) {
            PaySuccessDialog();
        }
    }

    private OneBtnFatDialog mPaySuccessDialog;

    /**
     * Shared success path for the success broadcast and the Alipay handler. It reloads the course
     * so the price card is updated, closes the payment popup, then shows a one-button dialog. The
     * button and the close path both broadcast the paysuccess action with mId. The button opens
     * mSessionUrl when it is set; otherwise both paths switch to the catalogue tab at index 1.
     */
    public void PaySuccessDialog() {
        getDataFromServer();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mPaySuccessDialog = new OneBtnFatDialog(mContext, "购买成功", "好的") {
            @Override
            protected void onGo() {
                dismiss();
                if (null != mSessionUrl) {
                    SessionDetailWebviewActivity.showH5(mContext, mSessionUrl, mSessionId);
                } else {
                    contentVp.setCurrentItem(1);
                }
                sendBroadcast(new Intent("com.norlabex.fatrabbit.paysuccess").putExtra("id", mId));

            }

            @Override
            protected void onClose() {
                mPaySuccessDialog.dismiss();
                contentVp.setCurrentItem(1);
                sendBroadcast(new Intent("com.norlabex.fatrabbit.paysuccess").putExtra("id", mId));
            }
        };
        mPaySuccessDialog.show();
    }


    //显示支付方式弹框
    private int zhifu=1;
    /**
     * Popup built by changeIcon; the failure receiver, the success dialog, the Alipay failure
     * branch and onDestroy each dismiss it only when it is non-null and showing.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    private InputDeleDialog mDeleDialog;
    private IWXAPI msgApi;
    /**
     * Order id from createOrder's response; wxPay and aliPay both send it, so changeIcon must set
     * it first.
     */
    private int orderId;

    /**
     * Creates the WeChat API object used by wxPay and registers the app id with it; initViews runs
     * this before any pay button can exist.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds and shows a new payment popup for each order, replacing the field rather than reusing
     * an older popup. zhifu is reset to 1 (WeChat) and orderId is stored. The row and icon
     * listeners switch zhifu between 1 and 2 (Alipay) and swap the select icons, and the pay
     * button dispatches on zhifu.
     */
    private void changeIcon(int order_id, String amount) {
        zhifu = 1;
        orderId = order_id;
        popupView = View.inflate(this, R.layout.popwindow_zhifu, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部可关闭弹窗
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Slides the popup content up into place: the Y delta goes from 1.0 to 0.0 of the parent
        // height over 200 ms, accelerating.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupView.findViewById(R.id.yajinTv).setVisibility(View.GONE);
        popupView.findViewById(R.id.preferential).setVisibility(View.GONE);
        //在线支付
        final TextView priceTv = popupView.findViewById(R.id.tv_jiage);
        final TextView amountTv = popupView.findViewById(R.id.tv_jine);
        TextView nameText = popupView.findViewById(R.id.name);
        final ImageView weixin = popupView.findViewById(R.id.weixin);
        final ImageView allPayIv = popupView.findViewById(R.id.allPayIv);
        nameText.setText("在线支付");
        amountTv.setText("您需支付：");
        priceTv.setText("¥" + amount);
        // Row clicks and icon clicks run the same logic, so tapping either one selects that
        // method.
        popupView.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用微信支付
                zhifu = 1;
                weixin.setImageResource(R.mipmap.select);
                allPayIv.setImageResource(R.mipmap.unselect);
            }
        });
        popupView.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用支付宝支付
                zhifu = 2;
                weixin.setImageResource(R.mipmap.unselect);
                allPayIv.setImageResource(R.mipmap.select);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用微信支付
                zhifu = 1;
                weixin.setImageResource(R.mipmap.select);
                allPayIv.setImageResource(R.mipmap.unselect);
            }
        });
        allPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用支付宝支付
                zhifu = 2;
                weixin.setImageResource(R.mipmap.unselect);
                allPayIv.setImageResource(R.mipmap.select);
            }
        });
        popupView.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zhifu == 1) {
                    // Only the WeChat branch stores 6 under the key fig in SPUtils before paying.
                    SPUtils.put(mContext, "fig", 6);
                    wxPay();
                } else {
                    aliPay();
                }
            }
        });
        popupView.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button asks first; only the dialog's setNum closes the popup, and
                // setNum1 leaves it open.
                new InputzhifuDialog(mContext) {
                    @Override
                    protected void setNum1() {

                    }

                    @Override
                    protected void setNum() {
                        popupWindow.dismiss();
                    }
                }.show();
            }
        });
        // buyPrice serves only as the window anchor; bottom gravity with zero offsets pins the
        // popup to the bottom of the screen.
        popupWindow.showAtLocation(buyPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    //微信订单
    private void wxPay() {
        // Requests WeChat pay parameters for orderId with type 5. ApiClient::map turns the
        // response into a JSON string, whose fields are copied one by one into a PayReq, and
        // sendReq hands that to the WeChat app. The payment outcome is not returned to this
        // method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 5);
        ApiClient.getApi().wxPayOrder(map).map(ApiClient::map).subscribe(result -> {
            if (result != null) {
                JSONObject object = JSONObject.parseObject(result);
                PayReq request = new PayReq();
                request.appId = object.getString("appid");
                request.partnerId = object.getString("partnerid");
                request.prepayId = object.getString("prepayid");
                request.packageValue = object.getString("package");
                request.nonceStr = object.getString("noncestr");
                request.timeStamp = object.getString("timestamp");
                request.sign = object.getString("sign");
                msgApi.sendReq(request);
            } else {
                ShowMessage.showToast(this, result.toString());
                ProgressUtils.dismiss();
            }
        }, throwable -> {
            ProgressUtils.dismiss();
            ShowMessage.showToast(this, throwable.toString());
        });
    }

    //支付宝
    private static final int SDK_PAY_FLAG = 100;

    /**
     * Requests the Alipay order string for orderId with type 5 and shows a loading message until
     * it arrives or fails; every failure shows the same order-failed toast.
     */
    private void aliPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 5);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map).map(ApiClient::map).subscribe(result -> {
            if (result != null) {
                dismissLoading();
                // payV2 blocks until the user leaves the Alipay flow and must not run on the main
                // thread. So it runs on a new thread and posts its result map to handler with what
                // set to SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask aliPay = new PayTask(ClassDetailActivity.this);
                        Map<String, String> map = aliPay.payV2(result, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = map;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ShowMessage.showToast(this, "下单失败");
                dismissLoading();
            }
        }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(this, "下单失败");
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = map.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PaySuccessDialog();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ShowMessage.showToast(mContext, map.get("memo"));
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Runs on the main thread for any LiveArticleDetails posted on the default bus; a non-null
     * event calls createOrder directly, without the confirm dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get(LiveArticleDetails s) {
        if (s != null) {
            createOrder();
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created. The popup and the confirm dialog
        // are dismissed so their windows do not outlive the activity, and EventBus is unregistered
        // last, guarded by isRegistered.
        super.onDestroy();
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (mDeleDialog != null && mDeleDialog.isShowing()) {
            mDeleDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
