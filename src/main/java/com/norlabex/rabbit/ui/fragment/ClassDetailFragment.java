/*
 * Shows one course's detail screen and runs its purchase flow. The fragment fetches the course by
 * id, fills the header and buy card, and hosts an intro page and a catalog page in a ViewPager
 * driven by a MagicIndicator. Buying goes through a login check, a confirm dialog, a signed order
 * request, and a popup where the user picks WeChat (zhifu 1) or Alipay (zhifu 2). Results arrive
 * through two broadcast receivers or through the Alipay handler. Success reloads the details and
 * shows a success dialog. Receivers, EventBus and the WeChat API are set up in initViews and
 * released in onDestroyView.
 */
package com.norlabex.rabbit.ui.fragment;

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
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticleDetails;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.ui.adapter.ProviderFragmentAdapter;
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
import java.util.Objects;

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

public class ClassDetailFragment extends BaseFragment {


    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.viewpager)
    ViewPager contentVp;
    @BindView(R.id.indicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.buyPrice)
    TextView buyPrice;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.statusBar)
    View statusBar;
    /**
     * Session id passed on to SessionDetailWebviewActivity after a successful purchase, when
     * mSessionUrl is set.
     */
    private String mSessionId;
    /**
     * Course id used for the detail request, the catalog page, and the pay-success broadcast
     * extra.
     */
    private String mId;
    /**
     * Last successful detail response; it stays null until the first load succeeds, so share and
     * createOrder depend on it.
     */
    private LiveArticleDetails mDatas;
    /**
     * When non-null, the success dialog's main button opens this page instead of switching to the
     * catalog tab.
     */
    private String mSessionUrl;
    /**
     * Launch mode from the arguments; only the value 1 makes back navigation send the
     * "com.norlabex.backfinsh" broadcast.
     */
    private int mLoatype;

    /**
     * The four bundle keys written here are the ones handleIntent reads back, so a renamed key
     * must change in both places.
     */
    public static Fragment newInstance(Context context, String id, String sessionJumUrl, String sessionId, int loatype) {
        ClassDetailFragment fragment = new ClassDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sessionUrl", sessionJumUrl);
        bundle.putString("sessionId", sessionId);
        bundle.putInt("loatype", loatype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The order matters. handleIntent must run before initContent and getDataFromServer,
        // because both read mId. registWx must run before any WeChat payment uses msgApi. The
        // loading indicator shown here is cleared by either callback of the detail request.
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

    /**
     * If the fragment was built without arguments, every field stays null or 0, and the detail
     * request goes out with a null id.
     */
    private void handleIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSessionId = arguments.getString("sessionId");
            mId = arguments.getString("id");
            mSessionUrl = arguments.getString("sessionUrl");
            mLoatype = arguments.getInt("loatype");
        }

    }


    /**
     * Requests the details with type 1 and fills the screen from the response. It runs once on
     * start and again after a successful payment, so the buy card can reflect the new pay status.
     */
    private void getDataFromServer() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("type", 1);
        ApiClient.getApi().liveArticleDetails(params)
                .subscribe(new Subscriber<BaseResponse<LiveArticleDetails>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // On network failure the loading state is cleared and a load-failure toast
                        // is shown; mDatas keeps its previous value.
                        ShowMessage.showToast(mActivity, "加载失败");
                    }

                    @Override
                    public void onNext(BaseResponse<LiveArticleDetails> response) {
                        if (response.getCode() == 0) {
                            mDatas = response.getData();
                            // The share button is shown only when the response carries share data,
                            // overriding the VISIBLE set in initTitleBar.
                            if (mDatas.getShare_data() != null) {
                                SenextTV.setVisibility(View.VISIBLE);
                            } else {
                                SenextTV.setVisibility(View.GONE);
                            }
                            Glide.with(mActivity).setDefaultRequestOptions(
                                    new RequestOptions().placeholder(R.mipmap.default_image_middle)).load(response.getData().getCover()).into(image);
                            nameTv.setText("讲师：" + response.getData().getName());
                            titleTv.setText(response.getData().getTitle());
                            descTv.setText(response.getData().getDesc());
                            // The buy card is hidden when is_free is 0. Otherwise it shows the
                            // price only while pay_status is 0. For example, is_free 1 with
                            // pay_status 1 hides the card, so a course already bought offers no
                            // buy button.
                            if (response.getData().getIs_free() == 0) {
                                cardview.setVisibility(View.GONE);
                            } else {
                                if (response.getData().getPay_status() == 0) {
                                    buyPrice.setText("购买课程¥" + response.getData().getPrice());
                                } else {
                                    cardview.setVisibility(View.GONE);
                                }
                            }
                            // Publishes the detail payload on the default EventBus for any
                            // subscriber that is registered when it is posted.
                            EventBus.getDefault().post(response.getData().getDetails());

                        } else {
                            ShowMessage.showToast(mActivity, response.getMsg());
                        }
                        // Loading is dismissed for both a zero and a non-zero response code; only
                        // a non-zero code also shows the server message.
                        dismissLoading();
                    }
                });
    }

    /**
     * Makes the title bar transparent over the cover image. The status-bar spacer view is sized to
     * the real status bar height, so the title bar sits below it after the translucent status bar
     * is applied.
     */
    private void initTitleBar() {
        lineView.setVisibility(View.GONE);
        titlebarLl.setBackgroundResource(R.color.transparent);
        backIV.setImageResource(R.mipmap.ic_nav_back_white);
        SenextTV.setVisibility(View.VISIBLE);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_share_white), null, null, null);

        statusBar.setBackgroundResource(R.color.transparent);
        statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(mActivity);
        StatusBarUtil.setTranslucentForImageView(mActivity, 0, null);
        LightStatusBarUtils.setLightStatusBar(mActivity, true);
    }

    /**
     * Titles and fragments are added in the same order, so tab 0 is the intro and tab 1 is the
     * catalog. Code elsewhere relies on index 1 when it calls setCurrentItem(1) after purchase.
     */
    private void initContent() {
        final List<String> list = new ArrayList<>();
        list.add("课程介绍");
        list.add("课程目录");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ClassDescFragment());
        fragmentList.add(ClassListFragment.newInstance(mId));
        ProviderFragmentAdapter pagerAdapter = new ProviderFragmentAdapter(getChildFragmentManager(), fragmentList);
        contentVp.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(list.get(position));
                int[] screenPixel = DensityUtil.getScreenPixel(context);
                // Each title gets an equal share of the screen width. For example, a 1080 px wide
                // screen with two titles gives 540 px per tab.
                titleView.setWidth(screenPixel[0] / list.size());
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#f0333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager; the reverse direction, from swipe to indicator,
                // comes from ViewPagerHelper.bind below.
                titleView.setOnClickListener(view -> contentVp.setCurrentItem(position));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
        // Binding links pager scroll and selection to the indicator, so swiping updates the
        // highlighted title and the line position.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    @Override
    public boolean onBackPressed() {
        if (mLoatype == 1) {
            Intent intent = new Intent("com.norlabex.backfinsh");
            mActivity.sendBroadcast(intent);
        }
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        return true;
    }

    @OnClick({R.id.backIV, R.id.SenextTV, R.id.buyPrice})
    public void onClick(View v) {
        Intent intent = new Intent("com.norlabex.backfinsh");
        switch (v.getId()) {
            case R.id.backIV:
                if (mLoatype == 1) {
                    mActivity.sendBroadcast(intent);
                }
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
            case R.id.SenextTV:
                // Sharing waits until the details have loaded at least once; before that, a tap
                // does nothing.
                if (mDatas != null) {
                    new ShareBottomDialog(mActivity, mDatas.getShare_data().getUrl(), mDatas.getShare_data().getTitle(), mDatas.getShare_data().getDesc()).show();
                }
                break;
            case R.id.buyPrice:
                // Without a logged-in user the login screen opens instead of the confirm dialog.
                // After logging in the user has to tap buy again.
                if (mSesson.getUserLogin() != null) {
                    mDeleDialog = new InputDeleDialog(mActivity, "确定购买课程?") {
                        @Override
                        protected void setNum1() {
                            // Only the confirm callback, setNum1, starts the order; setNum is left
                            // empty, so the other choice just closes the dialog.
                            createOrder();
                        }

                        @Override
                        protected void setNum() {
                        }
                    };
                    mDeleDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }
                break;
        }
    }

    /**
     * Returns the current epoch time in milliseconds as a decimal string, which createOrder sends
     * as "time" and also puts inside the signed text.
     */
    public static synchronized String getAuth() {
        return System.currentTimeMillis() + "";
    }


    /**
     * Builds the order request from the loaded course. The text "id=<id>&key=<key>&time=<time>" is
     * hashed with SHA1, that digest is hashed with MD5, and the MD5 result is upper-cased to form
     * "sign". The same time value goes into both the map and the signed text, so they match.
     * mDatas must already be loaded when this runs.
     */
    private void createOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mDatas.getId());
        String time = getAuth();
        map.put("time", time);
        String s = SHA1.encode("id=" + mDatas.getId() + "&key=YOUR_SIGN_KEY&time=" + time);
        String sign = MD5Utils.encode(s).toUpperCase();
        map.put("sign", sign);
        ApiClient.getApi().liveOrder(map).subscribe(new Subscriber<Order>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Order order) {
                // A zero code opens the payment popup with the server's order id and amount. Any
                // other code only shows the server message.
                if (order.getCode() == 0) {
                    Log.e("确认订单", order.toString());
                    changeIcon(order.getData().getOrder_id(), order.getData().getAmount());
                } else {
                    ShowMessage.showToast(mActivity, order.getMsg());
                }
            }
        });
    }

    /**
     * Listens for the "com.norlabex.rabbit.pay.failed1" broadcast on the host activity. The
     * registration is undone in onDestroyView.
     */
    private void initPayFailedReceiver() {
        final IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.norlabex.rabbit.pay.failed1");
        payFailedReceiver = new PayFailedReceiver();
        mActivity.registerReceiver(payFailedReceiver, filter1);
    }


    public class PayFailedReceiver extends BroadcastReceiver {

        /**
         * On a failed payment, clears any loading state and closes the payment popup if it is
         * open, leaving the buy card available to start again.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Registers for the "com.norlabex.fatrabbit.doneService6" broadcast, which this fragment
     * treats as a completed payment.
     */
    private void initPaySuccessReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.fatrabbit.doneService6");
        paySuccessReceiver = new PaySuccessReceiver();
        mActivity.registerReceiver(paySuccessReceiver, filter);
    }

    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PaySuccessDialog();
        }
    }

    /**
     * The payment popup and its parts are rebuilt on each changeIcon call; these fields let the
     * receivers, the handler and onDestroyView close the current popup.
     */
    private PopupWindow popupWindow;
    private TranslateAnimation animation;
    private View popupView;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private InputDeleDialog mDeleDialog;

    /**
     * Shared success path for the broadcast receiver and the Alipay handler. It first reloads the
     * details so the buy card hides, then closes the payment popup and shows the success dialog.
     */
    public void PaySuccessDialog() {
        getDataFromServer();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        mPaySuccessDialog = new OneBtnFatDialog(mActivity, "购买成功", "好的") {
            @Override
            protected void onGo() {
                // The main button opens the session page when a URL was passed, otherwise it
                // switches to the catalog tab. Either way it broadcasts
                // "com.norlabex.fatrabbit.paysuccess" with the course id.
                dismiss();
                if (mSessionUrl != null) {
                    SessionDetailWebviewActivity.showH5(mContext, mSessionUrl, mSessionId);
                } else {
                    contentVp.setCurrentItem(1);
                }
                mActivity.sendBroadcast(new Intent("com.norlabex.fatrabbit.paysuccess").putExtra("id", mId));
            }

            @Override
            protected void onClose() {
                // Closing the dialog always lands on the catalog tab. It sends the same
                // pay-success broadcast as the main button.
                mPaySuccessDialog.dismiss();
                contentVp.setCurrentItem(1);
                mActivity.sendBroadcast(new Intent("com.norlabex.fatrabbit.paysuccess").putExtra("id", mId));
            }
        };
        mPaySuccessDialog.show();
    }

    /**
     * orderId is set by changeIcon from the created order, and wxPay and aliPay send it. zhifu
     * holds the chosen method: 1 means WeChat and 2 means Alipay.
     */
    private int orderId;
    private int zhifu = 1;
    private IWXAPI msgApi;
    private OneBtnFatDialog mPaySuccessDialog;
    /**
     * Tags the message carrying the Alipay result, so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 100;

    private void registWx() {
        // Creates and registers the WeChat API object once per view; wxPay later hands payment
        // requests to it through sendReq.
        msgApi = WXAPIFactory.createWXAPI(mActivity, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }


    /**
     * Opens the payment choice popup for a created order. zhifu is reset to 1 on each call, so
     * WeChat is the default method even if Alipay was picked in an earlier popup. A new
     * PopupWindow is created every time, and the field is replaced with it.
     */
    private void changeIcon(int id, String price) {
        zhifu = 1;
        orderId = id;
        //设置布局
        popupView = View.inflate(mActivity, R.layout.popwindow_zhifu, null);
        // Full width and content height, so the sheet spans the bottom of the screen.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置进出动画
        animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT,
                1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        // The animation translates from one parent-height below to its final place, so the sheet
        // slides up from the bottom over 200 ms.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        //设置初始控件
        popupView.findViewById(R.id.yajinTv).setVisibility(View.GONE);
        popupView.findViewById(R.id.preferential).setVisibility(View.GONE);
        TextView priceTv = popupView.findViewById(R.id.tv_jiage);
        TextView jineTv = popupView.findViewById(R.id.tv_jine);
        TextView nameText = popupView.findViewById(R.id.name);
        ImageView wxIv = popupView.findViewById(R.id.weixin);
        ImageView zhIv = popupView.findViewById(R.id.allPayIv);
        nameText.setText("在线支付");
        jineTv.setText("您需支付：");
        priceTv.setText("¥" + price);
        // Both the row and its icon set the same choice, so a tap anywhere on the WeChat row
        // selects WeChat and swaps the check images.
        popupView.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifu = 1;
                wxIv.setImageResource(R.mipmap.select);
                zhIv.setImageResource(R.mipmap.unselect);
            }
        });
        popupView.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifu = 2;
                wxIv.setImageResource(R.mipmap.unselect);
                zhIv.setImageResource(R.mipmap.select);
            }
        });
        wxIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifu = 1;
                wxIv.setImageResource(R.mipmap.select);
                zhIv.setImageResource(R.mipmap.unselect);
            }
        });
        zhIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifu = 2;
                wxIv.setImageResource(R.mipmap.unselect);
                zhIv.setImageResource(R.mipmap.select);
            }
        });
        // Pays with the selected method. Before the WeChat call, the value 6 is stored under the
        // "fig" preference key.
        popupView.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zhifu == 1) {
                    SPUtils.put(mActivity, "fig", 6);
                    wxPay();
                } else {
                    aliPay();
                }
            }
        });
        popupView.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation first; only the dialog's setNum callback dismisses
                // the payment popup.
                new InputzhifuDialog(mActivity) {
                    @Override
                    protected void setNum() {
                        popupWindow.dismiss();
                    }

                    @Override
                    protected void setNum1() {

                    }
                }.show();
            }
        });
        // buyPrice only supplies the window token; gravity places the popup at the bottom centre
        // of that window. The slide-up animation starts after the popup is shown.
        popupWindow.showAtLocation(buyPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }

    /**
     * Requests WeChat payment parameters for orderId with type 5. The mapped string is parsed as
     * JSON and each field is copied into a PayReq, which sendReq hands to WeChat. This method does
     * not wait for the payment outcome.
     */
    private void wxPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 5);
        Subscriber<String> wxSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(mActivity, e.toString());
            }

            @Override
            public void onNext(String responseOrder) {
                if (responseOrder != null) {
                    JSONObject jsonObject = JSONObject.parseObject(responseOrder);
                    PayReq payReq = new PayReq();
                    payReq.appId = jsonObject.getString("appid");
                    payReq.partnerId = jsonObject.getString("partnerid");
                    payReq.prepayId = jsonObject.getString("prepayid");
                    payReq.packageValue = jsonObject.getString("package");
                    payReq.nonceStr = jsonObject.getString("noncestr");
                    payReq.timeStamp = jsonObject.getString("timestamp");
                    payReq.sign = jsonObject.getString("sign");
                    msgApi.sendReq(payReq);
                } else {
                    ShowMessage.showToast(mActivity, responseOrder.toString());
                    ProgressUtils.dismiss();
                }
            }
        };

        // ApiClient::map turns the raw response into the string the subscriber receives; onError
        // clears any progress dialog and shows the exception text.
        ApiClient.getApi().wxPayOrder(map).map(ApiClient::map).subscribe(wxSubscriber);
    }


    /**
     * Requests the Alipay order string for orderId with type 5, under a "submitting order" loading
     * state. A null string or a request error clears the loading state and shows an order-failure
     * toast.
     */
    private void aliPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 5);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map).map(ApiClient::map).subscribe(s -> {
            if (s != null) {
                dismissLoading();
                // payV2 waits for the Alipay flow to finish, so it runs on a separate thread. Its
                // result map is posted to the handler, which brings it back to the main thread.
                Thread payThread = new Thread() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        Map<String, String> result = alipay.payV2(s, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 在子线程中调用支付
                payThread.start();
            } else {
                ShowMessage.showToast(mActivity, "下单失败");
                dismissLoading();
            }
        }, e -> {
            dismissLoading();
            ShowMessage.showToast(mActivity, "下单失败");
        });
    }

    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the fragment. Its messages are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) msg.obj;
                String resultStatus = (String) map.get("resultStatus");
                // "9000" takes the success path, the same one the success broadcast uses. Any
                // other status shows the returned memo and closes the popup so the user can try
                // again.
                if (TextUtils.equals(resultStatus, "9000")) {
                    PaySuccessDialog();
                } else {
                    // resultStatus 不为"9000"时提示结果信息并关闭支付弹窗
                    ShowMessage.showToast(mActivity, map.get("memo"));
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        }
    };


    /**
     * Runs on the main thread for every LiveArticleDetails event posted while this fragment is
     * registered, and starts an order when the event is non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get(LiveArticleDetails mBean) {
        if (mBean != null) {
            createOrder();
        }
    }

    /**
     * Releases what initViews set up. The null checks cover receivers that were never created.
     * isRegistered keeps EventBus from being unregistered twice. Open popups and the confirm
     * dialog are closed so they do not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paySuccessReceiver != null) {
            mActivity.unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            mActivity.unregisterReceiver(payFailedReceiver);
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        if (mDeleDialog != null) {
            if (mDeleDialog.isShowing()) {
                mDeleDialog.dismiss();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
