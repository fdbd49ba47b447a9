/*
 * Shared payment flow for the service order screens. choosePay opens a dialog, and either choice
 * sends payParams to the server to get an order string, then hands it to the Alipay or WeChat SDK.
 * Alipay's result arrives on a worker thread and reaches the UI through the handler, where status
 * 9000 counts as paid. WeChat success arrives as a broadcast whose receiver is registered on first
 * use. Subclasses supply showCoupon and may extend payParams; the coupon comes from EventBus
 * events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.model.CouponInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.ChoosePayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务订单支付共用部分：选择支付宝/微信，按订单id下单支付（type 2），支付结果以支付宝 9000 或微信回调广播为准；
 * 优惠券行选中的优惠券（DiscountOrderActivity 经 EventBus 告知）
 */
public abstract class ServicePayActivity extends BaseActivity {

    /**
     * Tag on the Alipay result message, checked in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Broadcast action whose arrival is treated as a successful WeChat payment.
     */
    private static final String ACTION_WX_PAID = "com.norlabex.fatrabbit.doneService1";

    /**
     * Created and registered on the first WeChat payment, then reused.
     */
    private IWXAPI msgApi;
    /**
     * Created and registered once, on the first WeChat payment; onDestroy unregisters it only if
     * it exists.
     */
    private BroadcastReceiver paidReceiver;
    /** 选中的优惠券，未选为 null */
    protected CouponInfo.DataBean.ListBean mCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any coupon can be chosen so that the coupon events reach this screen.
        EventBus.getDefault().register(this);
    }

    /** 优惠券行与应付合计按 mCoupon 显示 */
    protected abstract void showCoupon();

    /**
     * Runs on the main thread so showCoupon can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChosen(CouponInfo.DataBean.ListBean coupon) {
        mCoupon = coupon;
        showCoupon();
    }

    /** 优惠券选择取消时 DiscountOrderFragment 发出 "location" */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCleared(String event) {
        if ("location".equals(event)) {
            mCoupon = null;
            showCoupon();
        }
    }

    /** 金额减去选中的优惠券 */
    protected String lessCoupon(String amount) {
        // Returns the amount unchanged when no coupon is chosen; otherwise subtracts in
        // BigDecimal, so "120.00" minus "15" gives "105.00".
        return mCoupon == null ? amount : new BigDecimal(amount).subtract(new BigDecimal(mCoupon.getPrice())).toPlainString();
    }

    /** 支付成功后 */
    protected void onPaid() {
        // Reached from both the Alipay handler and the WeChat receiver; closing the screen ends
        // the flow.
        ShowMessage.showToast(mContext, "支付成功");
        finish();
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    onPaid();
                } else {
                    ShowMessage.showToast(mContext, result.get("memo"));
                }
            }
        }
    };

    protected void choosePay(int orderId) {
        ChoosePayDialog dialog = new ChoosePayDialog();
        dialog.setOnAliPayBtnClickListener(() -> aliPay(orderId));
        dialog.setOnWxPayBtnClickListener(() -> wxPay(orderId));
        dialog.show(getSupportFragmentManager());
    }

    protected Map<String, Object> payParams(int orderId) {
        // Base request body with order_id and type 2; ServiceOrderConfirmActivity1 adds its coupon
        // and invoice keys.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 2);
        return map;
    }

    private void aliPay(int orderId) {
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(payParams(orderId))
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(orderInfo -> {
                    dismissLoading();
                    if (orderInfo == null) {
                        ShowMessage.showToast(mContext, "下单失败");
                        return;
                    }
                    // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new
                    // thread and posts the result map back through handler.
                    new Thread() {
                        @Override
                        public void run() {
                            Map<String, String> result = new PayTask(ServicePayActivity.this).payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, "下单失败");
                });
    }

    private void wxPay(int orderId) {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("YOUR_WX_APP_ID");
        }
        if (paidReceiver == null) {
            paidReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onPaid();
                }
            };
            registerReceiver(paidReceiver, new IntentFilter(ACTION_WX_PAID));
        }
        SPUtils.put(this, "fig", 2);
        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(payParams(orderId))
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(orderInfo -> {
                    dismissLoading();
                    if (orderInfo == null) {
                        ShowMessage.showToast(mContext, "下单失败");
                        return;
                    }
                    // The server returns a JSON string whose appid, partnerid, prepayid, package,
                    // noncestr, timestamp and sign fields are copied into PayReq. sendReq opens
                    // WeChat, and success is reported later through the broadcast.
                    JSONObject json = JSONObject.parseObject(orderInfo);
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    msgApi.sendReq(req);
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, "下单失败");
                });
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if a WeChat payment was started, so it is unregistered only in
        // that case.
        if (paidReceiver != null) {
            unregisterReceiver(paidReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
