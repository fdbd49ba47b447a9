/*
 * Shows one service order and drives the actions that follow from its status. getGoodsOrderDetail
 * fetches the order by the id from the launching intent and stores it in mProviders1. From the
 * status it fills the header, the status label and icon, the bottom buttons and a TraceAdapter
 * list, and it fetches extra data for statuses 2 and 7. Click handlers read mProviders1 and the
 * text now shown on lastBtn or lookDeliveryTv. Payments go through a bottom sheet that calls wxPay
 * or aliPay. Alipay results come back through a main-thread Handler, and three broadcast receivers
 * reload or restart the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.ServiceListItemInfo;
import com.norlabex.rabbit.model.ServiceOrdersInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.model.serviceDetailCommentInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.TraceAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.ChoosePayDialog;
import com.norlabex.rabbit.views.InputDeleDialog1;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ServiceOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_top1_1)
    TextView tv_top1_1;
    @BindView(R.id.tv_top1_2)
    TextView tv_top1_2;
    /**
     * Provider part of the latest order. When the response has none, tv_xuqiu shows the fallback
     * label, and clicks on that label do nothing.
     */
    private ServiceOrdersInfo.ServiceBean service;
    @BindView(R.id.tv_xuqiu)
    TextView tv_xuqiu;
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.tv_top2_1)
    TextView tv_top2_1;
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.include_bottom)
    LinearLayout bottomLL;
    @BindView(R.id.lv)
    RecyclerView mRecyclerView;
    private TraceAdapter mAdapter;

    @BindView(R.id.lastBtn)
    TextView lastBtn;
    @BindView(R.id.lookDeliveryTv)
    TextView lookDeliveryTv;
    /**
     * Trace steps of the latest order. getGoodsOrderDetail gives each step its list index as type
     * before the list goes to TraceAdapter.
     */
    private List<ServiceOrdersInfo.OperateBean> operate;
    /**
     * Filled only by the status-2 list request. Because it is a field, it keeps the value from an
     * earlier load, and every later TraceAdapter built on this screen receives it.
     */
    private List<ServiceListItemInfo.DataBean> data;
    /**
     * Filled only by the status-7 comment request. Like data, it keeps its value across reloads
     * and is passed to each new TraceAdapter.
     */
    private serviceDetailCommentInfo data1;

    /**
     * Comma-joined goods ids built up by performCacelBtnClick. It starts empty and is not reset
     * between calls.
     */
    private String goodsIdBuffer = "";

    /**
     * Order id read from the "id" intent extra, or 0 when the extra is absent. It is used to fetch
     * the order and to reopen this screen after a successful payment.
     */
    private int id;

    /**
     * Latest order response. It stays null until the first fetch succeeds, and the click handlers
     * and popups read it directly.
     */
    private ServiceOrdersInfo mProviders1;

    private TranslateAnimation animation;

    private PopupWindow popupWindow;

    private TwoBtnFatDialog mDialog1;

    private IWXAPI msgApi;

    /**
     * Order id saved by changeIcon, so the pay button's listener pays for the order the sheet was
     * opened for.
     */
    private int orderId;

    private GoodsOrderDetail orderDetail;

    private PopupWindow mPopWindow;

    /**
     * Two-decimal pattern used for amount and deposit. For example, 12.5 shows as "12.50" and 3
     * shows as "3.00".
     */
    private DecimalFormat decimalFormat;

    /**
     * Receiver fields are assigned in the init methods called from initViews, and onDestroy
     * unregisters them.
     */
    private PayFailedReceivers payFailedReceiver;
    private PaySuccessReceivers paySuccessReceiver;

    private String goodsIdList;
    private BaseConfig mBaseConfig;

    private PayFailedReceiver1 payFailedReceiver1;

    /**
     * The intent carries only the "id" extra, and initViews reads it with a default of 0, so
     * callers must pass a real order id. The pay-success paths also call this to open a fresh copy
     * of the screen for the same order.
     */
    public static void startOrderDetailActivity(Context context, int orderId) {
        Intent intent = new Intent(context, ServiceOrderDetailsActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Loading is shown before the fetch starts, so the dismissLoading in the first response or
        // error closes it.
        showLoading();
        titleTV.setText("订单详情");
        mBaseConfig = mSession.getBaseConfig();
        // id and decimalFormat are set before getGoodsOrderDetail is called, because its response
        // handler reads both.
        id = getIntent().getIntExtra("id", 0);
        decimalFormat = new DecimalFormat("0.00");
        // registWx runs before any payment sheet can open, so msgApi is non-null when wxPay calls
        // sendReq.
        registWx();
        getGoodsOrderDetail();
        // All three receivers registered here must exist by the time onDestroy runs, because it
        // unregisters each one unconditionally.
        initPayFailedReceiver();
        initPaySuccessReceiver();
        initPayFailedReceiver1();
    }

    /**
     * Action "com.norlabex.fatrabbit.doneService2" signals a completed payment and reopens this screen.
     */
    private void initPaySuccessReceiver() {
        // Any broadcast with this action reopens the screen for the same order and finishes the
        // current copy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.fatrabbit.doneService2");
        paySuccessReceiver = new PaySuccessReceivers();
        registerReceiver(paySuccessReceiver, filter);
    }

    /**
     * Action "com.norlabex.rabbit.pay.failed" goes to PayFailedReceivers, which only hides the progress
     * dialog.
     */
    private void initPayFailedReceiver1() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceivers();
        registerReceiver(payFailedReceiver, filter);
    }

    /**
     * Action "com.norlabex.serve" goes to PayFailedReceiver1, which reloads the order.
     */
    private void initPayFailedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.serve");
        payFailedReceiver1 = new PayFailedReceiver1();
        registerReceiver(payFailedReceiver1, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the "more" popup before reloading, so it is not left over views that the new
        // status may change.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // Fetches again on every resume, so returning from payment, comment, certification or
        // requirement screens shows the current status.
        getGoodsOrderDetail();
    }

    private int page = 1;

    /**
     * Menu labels rebuilt from the status on each load: one entry for statuses 1 to 4, two entries
     * for status 5, none otherwise.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Sends the id as a string and unwraps the response with ApiClient::map. onError only hides
     * loading and logs, so the screen keeps whatever the previous load showed.
     */
    final void getGoodsOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id + "");
        ApiClient.getApi().serviceOrder(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ServiceOrdersInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        Log.e("error", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(ServiceOrdersInfo serviceOrdersInfo) {
                        // Clearing first keeps the labels from piling up across reloads. For
                        // example, a status-5 order always ends with exactly two entries.
                        list.clear();
                        if (serviceOrdersInfo != null) {
                            // Each trace step is tagged with its index, so the first gets type 0,
                            // the second type 1, and so on.
                            for (int i = 0; i < serviceOrdersInfo.getOperate().size(); i++) {
                                serviceOrdersInfo.getOperate().get(i).setType(i);
                            }
                            mProviders1 = serviceOrdersInfo;
                            // Status 1 or 2 offers closing the requirement, 3 contact, 4
                            // after-sales, and 5 both refusal and after-sales. Status 6 hides the
                            // "more" button, and 7 or any unlisted status hides the whole bottom
                            // bar.
                            if (serviceOrdersInfo.getStatus() == 1 || serviceOrdersInfo.getStatus() == 2) {
                                list.add("关闭需求");
                            } else if (serviceOrdersInfo.getStatus() == 3) {
                                list.add("联系客服");
                            } else if (serviceOrdersInfo.getStatus() == 4) {
                                list.add("申请售后");
                            } else if (serviceOrdersInfo.getStatus() == 5) {
                                list.add("拒绝验收");
                                list.add("申请售后");
                            } else if (serviceOrdersInfo.getStatus() == 6) {
                                tv_more.setVisibility(View.GONE);
                            } else if (serviceOrdersInfo.getStatus() == 7) {
                                bottomLL.setVisibility(View.GONE);
                            } else {
                                bottomLL.setVisibility(View.GONE);
                            }
                            tv_top.setText(serviceOrdersInfo.getTitle() + "");
                            tv_sn.setText(serviceOrdersInfo.getSn() + "");
                            // An empty amount shows "0.00". Any other value is parsed as a double
                            // and formatted, so "12.5" shows as "12.50".
                            if (!serviceOrdersInfo.getAmount().equals("")) {
                                double amoun = Double.parseDouble(serviceOrdersInfo.getAmount());
                                tv_top1_1.setText(decimalFormat.format(amoun) + "");
                                tv_top1_2.setVisibility(View.VISIBLE);
                            } else {
                                tv_top1_1.setText("0.00");
                                tv_top1_2.setVisibility(View.VISIBLE);
                            }
                            // Deposit follows the same rule as amount: an empty string shows
                            // "0.00", and "200" shows as "200.00".
                            if (!serviceOrdersInfo.getDeposit().equals("")) {
                                double money = Double.parseDouble(serviceOrdersInfo.getDeposit());
                                tv_top2_1.setText(decimalFormat.format(money) + "");
                            } else {
                                tv_top2_1.setText("0.00");
                            }
                            service = serviceOrdersInfo.getService();
                            // Falls back to the fixed label when there is no service or no
                            // provider name. onClick compares against this exact label to ignore
                            // taps.
                            if (service != null) {
                                if (service.getProvider_name() == null) {
                                    tv_xuqiu.setText("示例服务");
                                } else {
                                    tv_xuqiu.setText(service.getProvider_name() + "");
                                }
                            } else {
                                tv_xuqiu.setText("示例服务");
                            }
                            operate = serviceOrdersInfo.getOperate();
                            // mProviders1 must be assigned above before initBottomLayout runs,
                            // because its status-3 branch reads the deposit from mProviders1
                            // rather than from the argument.
                            initStatus(serviceOrdersInfo);
                            initBottomLayout(serviceOrdersInfo);
                            //获取数据，设置布局样式
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            // The list is shown at once with whatever data and data1 already hold.
                            // For statuses 2 and 7 it is rebuilt when the extra request returns.
                            mAdapter = new TraceAdapter(ServiceOrderDetailsActivity.this, operate, data, mProviders1.getStatus(), mProviders1.getId(), data1);
                            //设置适配器
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(mAdapter);
                            // Status 2 also fetches the service list. This request puts the id as
                            // an int and reads the raw ServiceListItemInfo without ApiClient::map.
                            if (serviceOrdersInfo.getStatus() == 2) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", id);
                                ApiClient.getApi().serviceList(map)
                                        .subscribe(new Subscriber<ServiceListItemInfo>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                dismissLoading();
                                                Log.e("error", "onNext: " + e.toString());
                                            }

                                            @Override
                                            public void onNext(ServiceListItemInfo serviceListItemInfo) {
                                                // A null list leaves the adapter built above in
                                                // place. A non-null list replaces data and rebuilds
                                                // the adapter with it.
                                                if (serviceListItemInfo.getData() != null) {
                                                    data = serviceListItemInfo.getData();
                                                    //获取数据，设置布局样式
                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                                    mAdapter = new TraceAdapter(ServiceOrderDetailsActivity.this, operate, data, mProviders1.getStatus(), mProviders1.getId(), data1);
                                                    //设置适配器
                                                    mRecyclerView.setLayoutManager(layoutManager);
                                                    mRecyclerView.setAdapter(mAdapter);
                                                }

                                            }
                                        });
                            } else if (serviceOrdersInfo.getStatus() == 7) {
                                // Status 7 fetches comment details by the order id from the
                                // response, sent as a string.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", mProviders1.getId() + "");
                                ApiClient.getApi().serviceDetail(map)
                                        .subscribe(new Subscriber<BaseResponse<serviceDetailCommentInfo>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.e("Error", "onError: " + e.toString());
                                                dismissLoading();
                                            }

                                            @Override
                                            public void onNext(BaseResponse<serviceDetailCommentInfo> serviceDetailCommentInfoBaseResponse) {
                                                dismissLoading();
                                                // Only a non-null payload replaces data1 and
                                                // rebuilds the list. Loading is dismissed either
                                                // way.
                                                if (serviceDetailCommentInfoBaseResponse.getData() != null) {
                                                    data1 = serviceDetailCommentInfoBaseResponse.getData();
                                                    //获取数据，设置布局样式
                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                                    mAdapter = new TraceAdapter(ServiceOrderDetailsActivity.this, operate, data, mProviders1.getStatus(), mProviders1.getId(), data1);
                                                    //设置适配器
                                                    mRecyclerView.setLayoutManager(layoutManager);
                                                    mRecyclerView.setAdapter(mAdapter);
                                                }

                                            }
                                        });
                            }
                        }
                        // Loading is hidden once the main order is applied, without waiting for
                        // the status-2 or status-7 request.
                        dismissLoading();
                    }
                });
    }

    private int is_full_pay = 1;

    /**
     * Maps statuses 1 to 8 to a label and an icon. Any other status leaves the label empty and
     * does not change the icon already on statusTV.
     */
    private void initStatus(ServiceOrdersInfo getSta) {
        String status = "";
        switch (getSta.getStatus()) {
            case 1:
                status = "需求审核中";
                break;
            case 2:
                status = "待选标";
                break;
            case 3:
                status = "待缴纳定金";
                break;
            case 4:
                status = "进行中";
                break;
            case 5:
                status = "待验收";
                break;
            case 6:
                status = "待评价";
                break;
            case 7:
                status = "交易成功";
                break;
            case 8:
                status = "交易失败";
                break;
        }
        // The branches match on the label text chosen above, so a label edited in the switch must
        // be edited here too. setCompoundDrawables draws using the drawable's bounds, which is why
        // each icon gets setBounds(0, 0, 80, 80) with a 10 px gap.
        if (status.equals("交易成功")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_finish_order);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("待缴纳定金")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_pay_order);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("需求审核中")) {
            Drawable drawable = getResources().getDrawable(R.drawable.item_examineandverify);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("待选标")) {
            Drawable drawable = getResources().getDrawable(R.drawable.item_menu);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("进行中")) {
            Drawable drawable = getResources().getDrawable(R.drawable.item_inprogress);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("待验收")) {
            Drawable drawable = getResources().getDrawable(R.drawable.item_accepancecheck);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("待评价")) {
            Drawable drawable = getResources().getDrawable(R.drawable.iteme_valuate);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        } else if (status.equals("交易失败")) {
            Drawable drawable = getResources().getDrawable(R.drawable.item_fail);
            drawable.setBounds(0, 0, 80, 80);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable, null, null, null);
        }
        statusTV.setText(status);
    }

    /***
     * 底部栏初始
     */
    private void initBottomLayout(ServiceOrdersInfo info) {
        // Each case changes only the views it names, so a view hidden or relabelled for one status
        // keeps that state on later reloads. Statuses 7 and 8 have no case; the fetch hides the
        // bar for them.
        switch (info.getStatus()) {
            case 1:
                bottomLL.setVisibility(View.GONE);
                break;
            case 2:
                bottomLL.setVisibility(View.GONE);
                break;
            case 3:
                lookDeliveryTv.setVisibility(View.GONE);
                // The check is an exact string match. A deposit of "0" labels the button "确定支付",
                // and onClick then pays pay_amount. A deposit of "200" or "0.00" labels it "缴纳定金",
                // and onClick pays the deposit with f = 2.
                if (mProviders1.getDeposit().equals("0")) {
                    lastBtn.setText("确定支付");
                } else {
                    lastBtn.setText("缴纳定金");
                }
                lastBtn.setVisibility(View.VISIBLE);
                break;
            case 4:
                lastBtn.setText("项目监管助手");
                lookDeliveryTv.setText("补充需求");
                break;
            case 5:
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setText("确定验收");
                break;
            case 6:
                lastBtn.setText("评价服务商");
                lookDeliveryTv.setText("争议维权");
                lookDeliveryTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Works from orderDetail, not from mProviders1, and returns at once while orderDetail is null.
     * Status 1 opens the pay-method chooser for that order, status 4 opens the goods comment
     * screen, and other statuses do nothing.
     */
    private void performLastBtnClick() {
        if (orderDetail == null) {
            return;
        }
        switch (orderDetail.getStatus()) {
            case 1:
                // 点击付款
                ChoosePayDialog payDialog = new ChoosePayDialog();
                payDialog.setOnAliPayBtnClickListener(() -> aliPay(orderDetail.getId()));
                payDialog.setOnWxPayBtnClickListener(() -> wxPay(orderDetail.getId()));
                payDialog.show(getSupportFragmentManager());
                break;
            case 4:
                // 点击评论
                CommentActivity.startCommentActivity(this, CommentActivity.CommentType.TYPE_GOODS, orderDetail);
                break;
        }
    }

    // IWXAPI 是第三方app和微信通信的openApi接口
    private void registWx() {
        // The WeChat API object is created with no app id, and the id is supplied through
        // registerApp on the next line.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 微信支付
     */
    private void wxPay(int orderId) {
        // Sends order_id and type 2. The server's answer, unwrapped to a string, is parsed as
        // JSON, and its seven fields are copied into the PayReq.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 2);
        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(map)
                .map(ApiClient::map)
                .subscribe(s -> {
                            if (s != null) {
                                JSONObject json = JSONObject.parseObject(s);

                                PayReq req = new PayReq();
                                req.appId = json.getString("appid");
                                req.partnerId = json.getString("partnerid");
                                req.prepayId = json.getString("prepayid");
                                req.packageValue = json.getString("package");
                                req.nonceStr = json.getString("noncestr");
                                req.timeStamp = json.getString("timestamp");
                                req.sign = json.getString("sign");
                                // sendReq hands the request to WeChat. Nothing in this method
                                // dismisses the loading indicator after a successful send.
                                msgApi.sendReq(req);
                            } else {
                                ShowMessage.showToast(this, "下单失败");
                                dismissLoading();
                            }
                        },
                        e -> {
                            dismissLoading();
                            ShowMessage.showToast(this, "下单失败");
                        });
    }

    /**
     * Tag for Alipay result messages. The handler below reacts to no other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Only resultStatus "9000" counts as success. Any other status shows the SDK's
                    // memo text and leaves the screen as it is.
                    if (TextUtils.equals("9000", result.get("resultStatus"))) {
                        ShowMessage.showToast(ServiceOrderDetailsActivity.this, "支付成功");
                        // Opens a new copy of this screen for the same id and finishes the current
                        // one, so the order is fetched fresh after payment.
                        startOrderDetailActivity(mContext, id);
                        finish();
                    } else {
                        ShowMessage.showToast(ServiceOrderDetailsActivity.this, result.get("memo"));
                    }
                }
                break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void aliPay(int orderId) {
        // Requests an Alipay order string with order_id and type 2. Unlike wxPay, it dismisses
        // loading as soon as the string arrives, before the SDK opens.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 2);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map)
                .map(ApiClient::map)
                .subscribe(s -> {
                            if (s != null) {
                                dismissLoading();
                                // PayTask.payV2 blocks until the user leaves the payment flow, so
                                // it runs on its own thread. The true argument lets the SDK show
                                // its own loading.
                                Thread payThread = new Thread() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ServiceOrderDetailsActivity.this);
                                        // 调用支付接口
                                        Map<String, String> result = alipay.payV2(s, true);
                                        android.os.Message msg = new android.os.Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // The result map travels to the main thread through the
                                        // handler, tagged SDK_PAY_FLAG.
                                        handler.sendMessage(msg);
                                    }
                                };
                                payThread.start();
                            } else {
                                ShowMessage.showToast(this, "下单失败");
                                dismissLoading();
                            }
                        },
                        e -> {
                            dismissLoading();
                            ShowMessage.showToast(this, "下单失败");
                        });
    }

    /**
     * Acts on orderDetail's status and returns early while orderDetail is null. Status 1 cancels,
     * 2 reminds shipping, 3 shows logistics, and 4 to 6 buy again, which needs a logged-in user.
     */
    private void performCacelBtnClick() {
        UserLogin userInfo = mSession.getUserLogin();
        if (orderDetail == null) {
            return;
        }
        switch (orderDetail.getStatus()) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("module_type", orderDetail.getModule_type());
                    params.put("order_id", orderDetail.getId());
                    // ProgressUtils is dismissed in onCompleted, which RxJava calls only when the
                    // stream ends without an error.
                    ProgressUtils.show(mContext);
                    ApiClient.getApi().shopOrderCancel(params)
                            .subscribe(new Subscriber<BaseResponse<String>>() {
                                @Override
                                public void onCompleted() {
                                    ProgressUtils.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    // Code 0 means the cancel succeeded and the order is reloaded.
                                    // Any other code shows the server message.
                                    if (stringBaseResponse.getCode() == 0) {
                                        ShowMessage.showToast(mContext, "取消成功");
                                        getGoodsOrderDetail();
                                    } else {
                                        ShowMessage.showToast(mContext, stringBaseResponse.getMsg());
                                    }
                                }
                            });
                });

                builder.setNegativeButton("取消", null);
                builder.setMessage("确定要取消订单吗？");
                AlertDialog dialog = builder.create();
                dialog.show();
                // AlertDialog.getButton returns the buttons only after show(), which is why the
                // colours are set after it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                break;
            case 2:
                // 点击提醒发货
                noticeShipping();
                break;
            case 3:
                // Opens the order's logistics URL in the in-app web view.
                WebViewActivity.showH5(mContext, orderDetail.getFast_url());
                // 点击查看物流
                break;
            case 4:
                if (userInfo != null) {
                    // Goods of type 2 open their detail screen and the loop continues. The first
                    // goods of any other type is appended and the loop stops. For example, ids [7
                    // (type 2), 12, 15] open detail 7, give goodsIdList "12" and never reach 15.
                    for (int i = 0; i < orderDetail.getGoods_list().size(); i++) {
                        if (orderDetail.getGoods_list().get(i).getType() == 2) {
                            GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods_list().get(i).getGoods_id());
                            continue;
                        }
                        int goodsid = orderDetail.getGoods_list().get(i).getGoods_id();
                        goodsIdBuffer = goodsIdBuffer + goodsid + ",";
                        // Drops the trailing comma, so a buffer of "12," becomes "12". A buffer
                        // that still holds "12," from an earlier tap grows to "12,12".
                        goodsIdList = goodsIdBuffer.substring(0, goodsIdBuffer.length() - 1);
                        addShopCart(goodsIdList);
                        break;
                    }

                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                // 再次购买
                break;
            case 5:
                if (userInfo != null) {
                    // Same buy-again walk as status 4, over the same goods list and the same
                    // shared buffer.
                    for (int i = 0; i < orderDetail.getGoods_list().size(); i++) {
                        if (orderDetail.getGoods_list().get(i).getType() == 2) {
                            GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods_list().get(i).getGoods_id());
                            continue;
                        }
                        int goodsid = orderDetail.getGoods_list().get(i).getGoods_id();
                        goodsIdBuffer = goodsIdBuffer + goodsid + ",";
                        goodsIdList = goodsIdBuffer.substring(0, goodsIdBuffer.length() - 1);
                        addShopCart(goodsIdList);
                        break;
                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                // 再次购买
                break;
            case 6:
                if (userInfo != null) {
                    // Same buy-again walk as statuses 4 and 5.
                    for (int i = 0; i < orderDetail.getGoods_list().size(); i++) {
                        if (orderDetail.getGoods_list().get(i).getType() == 2) {
                            GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods_list().get(i).getGoods_id());
                            continue;
                        }
                        int goodsid = orderDetail.getGoods_list().get(i).getGoods_id();
                        goodsIdBuffer = goodsIdBuffer + goodsid + ",";
                        goodsIdList = goodsIdBuffer.substring(0, goodsIdBuffer.length() - 1);
                        addShopCart(goodsIdList);
                        break;
                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                // 再次购买
                break;
        }
    }

    private void noticeShipping() {
    }

    private void confirmDelivery(int position) {
    }

    private void cancelOrder() {
    }

    /**
     * 初始化订单基本信息
     */
    private void initOrderInfo(GoodsOrderDetail orderDetail) {

    }

    /**
     * 初始化商品信息
     */
    private void initGoodsInfo(GoodsOrderDetail orderDetail) {

    }

    /**
     * 订单价格信息
     */
    private void initOrderPrice(GoodsOrderDetail orderDetail) {

    }

    /**
     * Views are dispatched by id. Most branches read mProviders1, so they rely on a finished first
     * load.
     */
    @OnClick({R.id.backIV, R.id.lastBtn, R.id.lookDeliveryTv, R.id.tv_xuqiu, R.id.tv_contact, R.id.rl_button, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.lastBtn:
                // The action depends on the label that initBottomLayout wrote. A label changed
                // there must be changed in the matching comparison here.
                String status = lastBtn.getText().toString();
                if (status.equals("完善需求")) {
                    WebViewActivity.showH5(mContext, mProviders1.getDemand_url());
                } else if (status.equals("缴纳定金")) {
                    // With a deposit of "0" the full remaining pay_amount is paid with the sheet
                    // anchored on lastBtn (f = 1). Otherwise only the deposit is paid, with the
                    // sheet in deposit mode (f = 2).
                    if (mProviders1.getDeposit().equals("0")) {
                        changeIcon(mProviders1.getId(), mProviders1.getAmount() + "", mProviders1.getPay_amount(), 1);
                    } else {
                        changeIcon(mProviders1.getId(), mProviders1.getAmount() + "", mProviders1.getDeposit(), 2);
                    }
                } else if (status.equals("项目监管助手")) {
                    Log.e("项目监管助手", "onClick: " + mProviders1.getProject_id());
                    // Needs a logged-in user with a uid. Users whose is_prove is 0 are sent to the
                    // certification prompt first.
                    if (isLogin()) {
                        if (mSession.getUserInfo().getIs_prove() == 0) {
                            ProvePop();
                        } else {
                            // project_id 0 means no project exists yet, so the creation screen
                            // gets project_id, title and order id. Any other value opens that
                            // project's progress screen.
                            if (mProviders1.getProject_id() == 0) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, CreateProgrammActivity.class);
                                intent.putExtra("project_id", mProviders1.getProject_id());
                                intent.putExtra("title", mProviders1.getTitle());
                                intent.putExtra("id", mProviders1.getId());
                                Log.e("zxczxc", "onClick: " + mProviders1.getProject_id() + " " + mProviders1.getId());
                                startActivity(intent);
                            } else {
                                ProjectSpeedActivity.startProjectSpeedActivity(mContext, mProviders1.getProject_id(), null);
                            }
                        }
                    } else {
                        LoginActivity.startLoginActivity(this);
                    }

                } else if (status.equals("确定支付")) {
                    String amount = mProviders1.getAmount() + "";
                    String surplus = mProviders1.getPay_amount();
                    changeIcon(mProviders1.getId(), amount, surplus, 1);
                } else if (status.equals("确定验收")) {
                    // The outcome depends on the deposit, is_pay and is_skip. A "0" deposit or an
                    // is_pay of 0 leads straight to a confirm dialog that finishes the order.
                    // Otherwise is_skip 0 either confirms, when pay_amount is "0", or opens
                    // payment for pay_amount. A non-zero is_skip confirms and then opens
                    // ServiceOrderConfirmActivity1.
                    if (mProviders1.getDeposit().equals("0")) {
                        new InputDeleDialog1(mContext) {
                            @Override
                            protected void setNum() {

                            }

                            @Override
                            protected void setNum1() {
                                getFinish(mProviders1.getId() + "");
                            }
                        }.show();
                    } else {
                        if (mProviders1.getIs_pay() == 0) {
                            new InputDeleDialog1(mContext) {
                                @Override
                                protected void setNum() {

                                }

                                @Override
                                protected void setNum1() {
                                    getFinish(mProviders1.getId() + "");
                                }
                            }.show();
                        } else {
                            if (mProviders1.getIs_skip() == 0) {
                                String surplus = mProviders1.getPay_amount();
                                if (surplus.equals("0")) {
                                    new InputDeleDialog1(mContext) {
                                        @Override
                                        protected void setNum() {

                                        }

                                        @Override
                                        protected void setNum1() {
                                            getFinish(mProviders1.getId() + "");
                                        }
                                    }.show();
                                } else {
                                    // Example: deposit "500", is_pay 1, is_skip 0 and pay_amount
                                    // "1500" open the payment sheet for the remaining 1500 instead
                                    // of finishing.
                                    changeIcon(mProviders1.getId(), mProviders1.getAmount(), mProviders1.getPay_amount(), 1);
                                }

                            } else {
                                new InputDeleDialog1(mContext) {
                                    @Override
                                    protected void setNum() {

                                    }

                                    @Override
                                    protected void setNum1() {
                                        ServiceOrderConfirmActivity1.startServiceOrderConfirmActivity(mContext, null, null, mProviders1.getId() + "", "100");
                                    }
                                }.show();
                            }
                        }
                    }

                } else if (status.equals("评价服务商")) {
                    ServiceCommentActivity.startServiceCommentActivity(mContext, mProviders1.getId(), service.getProvider_avatar(), service.getProvider_name());
                } else if (status.equals("争议维权")) {
                    // The dispute action dials the configured contact number. It does nothing when
                    // no base config was loaded.
                    if (mBaseConfig != null) {
                        showCallDialog(mBaseConfig.getContact());
                    }
                }
                break;
            case R.id.lookDeliveryTv:
                // lookDeliveryTv is dispatched by its shown label in the same way as lastBtn.
                String orderState = lookDeliveryTv.getText().toString();
                if (orderState.equals("争议维权")) {
                    if (mBaseConfig != null) {
                        showCallDialog(mBaseConfig.getContact());
                    }
                } else if (orderState.equals("缴纳定金")) {

                } else if (orderState.equals("补充需求")) {
                    AddHotRequeimentActivity.startAddHotRequeimentActivity(mContext, mProviders1.getId());
                }
                break;
            case R.id.rl_button:
                // Opens the requirement details for this order, passing its id as "order_id".
                Intent intent = new Intent(mContext, DetailsRequirementsActivity.class);
                intent.putExtra("order_id", mProviders1.getId());
                startActivity(intent);
                break;
            case R.id.tv_xuqiu:
                // The fallback label means there is no provider, so the tap is ignored. Otherwise
                // the provider's detail screen opens with service's id.
                if (tv_xuqiu.getText().toString().equals("示例服务")) {
                } else {
                    ProviderDetailActivity.startServiceDetailActivity(mContext, service.getId());
                }

                break;
            case R.id.tv_contact:
                // Prefers the provider's telephone and falls back to the configured contact.
                // Nothing happens when there is no base config, even if the provider has a number.
                if (mBaseConfig != null) {
                    if (service != null && service.getTelephone() != null) {
                        showCallDialog(service.getTelephone() + "");
                    } else {
                        showCallDialog(mBaseConfig.getContact() + "");
                    }
                }
                break;
            case R.id.tv_more:
                // The same button opens and closes the menu. Each opening builds a new
                // PopupWindow.
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    showPopupWindow();
                }
                break;
        }
    }

    /**
     * Posts the order id to finish the order, shows the server message whatever its code, and then
     * reloads the order so the new status appears.
     */
    private void getFinish(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().finish(map)
                .subscribe((BaseResponse<String> stringBaseResponse) -> {
                    int code = stringBaseResponse.getCode();
                    CharSequence data = stringBaseResponse.getMsg();
                    ToastUtil.showToast(mContext, data.toString());
                    getGoodsOrderDetail();
                }, (s) -> {
                    ShowMessage.showToast(mContext, "绑定失败");
                });
    }

    /**
     * Shows the "more" menu just above tv_more. Its buttons and their targets depend on
     * mProviders1's status.
     */
    private void showPopupWindow() {
        View popupWindow = View.inflate(this, R.layout.popwindow_serveitem_typelist, null);
        mPopWindow = new PopupWindow(popupWindow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        int location[] = new int[2];
        tv_more.getLocationOnScreen(location);
        int popupWindow_width = popupWindow.getMeasuredWidth();
        int popupWindow_height = popupWindow.getMeasuredHeight();
        if (mProviders1.getStatus() == 5) {
            // x is tv_more's screen x plus half its width, minus 50, minus half the popup's
            // measured width. For example, x 900 and width 100 give 900 - w / 2. y lifts the menu
            // 220 px for the two-row status-5 menu and 125 px otherwise.
            mPopWindow.showAtLocation(tv_more, Gravity.NO_GRAVITY, location[0] + tv_more.getWidth() / 2 - 50 - popupWindow_width / 2, location[1] - popupWindow_height - 220);
        } else {
            mPopWindow.showAtLocation(tv_more, Gravity.NO_GRAVITY, location[0] + tv_more.getWidth() / 2 - 50 - popupWindow_width / 2, location[1] - popupWindow_height - 125);
        }
        TextView btn1 = popupWindow.findViewById(R.id.btn1);
        TextView btn2 = popupWindow.findViewById(R.id.btn2);
        View views = popupWindow.findViewById(R.id.views);
        // Statuses 1 to 4 show a single button and hide btn2 and the divider. Status 5 shows both
        // buttons with the divider.
        if (mProviders1.getStatus() == 1 || mProviders1.getStatus() == 2) {
            btn1.setText("关闭需求");
            btn2.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloseRequirementsActivity.startCloseRequirementsActivity(mContext, mProviders1.getId());
                }
            });
        } else if (mProviders1.getStatus() == 3) {
            btn1.setText("联系客服");
            btn2.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Customer-service contact needs a login; a logged-in user is taken to
                    // MainActivity1.
                    if (mSession.getUserLogin() == null) {
                        LoginActivity.startLoginActivity(mContext);
                    } else {
                        Intent intent = new Intent(mContext, MainActivity1.class);
                        startActivity(intent);
                    }
                }
            });
        } else if (mProviders1.getStatus() == 4) {
            btn1.setText("申请售后");
            btn2.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefundMoneyActivity.startRefundMoneyActivity(mContext);
                }
            });
        } else if (mProviders1.getStatus() == 5) {
            btn1.setText("拒绝验收");
            btn2.setText("申请售后");
            views.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefuseAcceptActivity.startRefuseAcceptActivity(mContext);
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefundMoneyActivity.startRefundMoneyActivity(mContext);
                }
            });
        } else if (mProviders1.getStatus() == 6) {
            tv_more.setVisibility(View.GONE);
        } else if (mProviders1.getStatus() == 7) {
            bottomLL.setVisibility(View.GONE);
        } else {
            bottomLL.setVisibility(View.GONE);
        }
    }

    /**
     * Selected payment method in the sheet: 1 for WeChat, 2 for Alipay.
     */
    private int zhifu = 1;

    /**
     * Builds and shows the bottom payment sheet for order id, showing surplus as the amount due. f
     * = 2 means deposit mode anchored on lookDeliveryTv, and any other f means full payment
     * anchored on lastBtn. amount is accepted but not shown.
     */
    private void changeIcon(int id, final String amount, final String surplus, final int f) {
        // Resetting to 1 makes every new sheet start on the WeChat choice, matching the listeners'
        // checks below.
        zhifu = 1;
        orderId = id;
        View view = View.inflate(this, R.layout.popwindow_zhifu, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable lets the PopupWindow close on outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Slides the sheet up from one parent height below to its place over 200 ms, with an
        // accelerating interpolator.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        final ImageView weixin = view.findViewById(R.id.weixin);
        final ImageView allPayIv = view.findViewById(R.id.allPayIv);
        TextView tv_jiage = view.findViewById(R.id.tv_jiage);
        TextView tv_jiage1 = view.findViewById(R.id.tv_jiage1);
        TextView balece = view.findViewById(R.id.yajinTv);
        TextView discounts = view.findViewById(R.id.preferential);
        TextView tv_jine = view.findViewById(R.id.tv_jine);
        TextView tanchuan = view.findViewById(R.id.tanchuan);
        TextView name = view.findViewById(R.id.name);
        Button pay = view.findViewById(R.id.pay);
        name.setVisibility(View.INVISIBLE);
        tv_jiage.setVisibility(View.GONE);
        tv_jiage1.setVisibility(View.VISIBLE);
        // Deposit mode hides the discount and labels the sum as a deposit due. Full payment shows
        // the discount text only when the order has one.
        if (f == 2) {
            discounts.setVisibility(View.GONE);
            tv_jine.setText("应缴纳定金");
            balece.setVisibility(View.GONE);
            name.setText("在线支付");
        } else {
            if (mProviders1.getDiscounts() != null) {
                discounts.setVisibility(View.VISIBLE);
                discounts.setText("(已优惠￥" + mProviders1.getDiscounts() + ")");
            } else {
                discounts.setVisibility(View.GONE);
            }
            tv_jine.setText("支付金额");
            balece.setVisibility(View.GONE);
            name.setText("在线支付");
        }
        tv_jiage1.setText("￥" + ConvertUtil.convertToFloat(surplus, 1f));
        // The close control asks for confirmation through InputzhifuDialog. Only its setNum
        // callback closes the sheet.
        view.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputzhifuDialog(ServiceOrderDetailsActivity.this) {
                    @Override
                    protected void setNum() {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    protected void setNum1() {
                    }
                }.show();
            }
        });
        view.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four listeners switches only when the choice changes, then swaps the
                // select and unselect icons so that one method is marked at a time.
                if (zhifu != 1) {
                    zhifu = 1;
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });
        view.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });
        allPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu == 1) {
                    // The WeChat path stores 3 under "fig" in SPUtils before paying. The Alipay
                    // path stores nothing.
                    SPUtils.put(ServiceOrderDetailsActivity.this, "fig", 3);
                    wxPay(orderId);
                } else {
                    aliPay(orderId);
                }
            }
        });
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        // With a bottom gravity and zero offsets, the anchor view only supplies the window, and
        // the sheet sits at the bottom centre either way.
        if (f == 1) {
            popupWindow.showAtLocation(lastBtn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(lookDeliveryTv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }

        view.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the payment sheet and the ProgressUtils dialog so neither outlives the activity.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        ProgressUtils.dismiss();
        // Unregisters the three receivers that initViews registered. An unregister call for a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(payFailedReceiver1);
        unregisterReceiver(payFailedReceiver);
        unregisterReceiver(paySuccessReceiver);
    }

    /**
     * On a payment-success broadcast, reopens the screen for the same order and finishes this
     * copy, as the Alipay handler does.
     */
    public class PaySuccessReceivers extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("支付成功", "onReceive: 支付成功回调");
            startOrderDetailActivity(mContext, id);
            finish();
        }
    }

    /**
     * On its broadcast, only hides the ProgressUtils dialog; the order shown is not reloaded.
     */
    public class PayFailedReceivers extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    /**
     * On its broadcast, reloads the order in place without restarting the screen.
     */
    public class PayFailedReceiver1 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getGoodsOrderDetail();
        }
    }


    /**
     * Measures every item with no size limit and sets the list's height to the sum plus one
     * divider between each pair. Example: three 100 px items and a 2 px divider set the height to
     * 304 and return 300. A null adapter returns 0 and leaves the layout alone.
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1)) ;

        listView.setLayoutParams(params);
        listView.requestLayout();
        return totalHeight;
    }

    /**
     * When the chat client already has a logged-in session, opens ChatActivity with nicknames
     * shown and a fixed title. Otherwise it opens LoginActivity instead.
     */
    public void startChat(Context mContext) {
        Bundle bundle = new Bundle();
        if (ChatClient.getInstance().isLoggedInBefore()) {
            IntentBuilder builder = new IntentBuilder(mContext);
            builder.setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setShowUserNick(true)
                    .setTitleName("示例企业")
                    .setBundle(bundle);
            mContext.startActivity(builder.build());
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    private void addShopCart(String goodssku) {

    }

    /**
     * ACTION_DIAL only opens the dialer with "tel:" plus hotLine filled in, so no call-phone
     * permission is needed. The buttons are coloured after show(), because getButton returns them
     * only once the dialog is shown.
     */
    private void showCallDialog(final String hotLine) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + hotLine + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + hotLine));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
    }

    /**
     * Prompts the user to certify company details. "去认证" opens the enterprise certification screen
     * and closes the dialog, "不了" only closes it, and the close callback does nothing.
     */
    private void ProvePop() {
        mDialog1 = new TwoBtnFatDialog(this, "为了更好地为您提供企业服务，请您认证公司信息及姓名", "不了", "去认证") {
            @Override
            protected void onGo() {
                EnterpriseCertificationActivity.startApplyProviderActivity(mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onClose() {

            }
        };
        mDialog1.show();
    }

    /**
     * Counts as logged in only when a session login exists and its uid is non-empty.
     */
    private boolean isLogin() {
        UserLogin userInfo = mSession.getUserLogin();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUid());
    }
}
