/*
 * Confirms and places a service order, then hands off to the inherited payment chooser. initViews
 * requires a login, reads the service id and quantity from the intent, and loads the service.
 * showService then derives the unit price and total, and showCoupon shows the coupon discount
 * against that total. Clicks switch between full and deposit payment, show or hide invoice entry,
 * edit the phone, and open coupon selection with the current total. createOrder checks the phone
 * and invoice fields, posts the order with the chosen options and coupon, and passes the returned
 * order id to choosePay.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceDetailInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务下单确认：服务、数量、联系电话、备注、全款/定金、发票，下单后选择支付宝或微信支付
 */
public class ServiceOrderConfirmActivity extends ServicePayActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.reqNameTv)
    TextView reqNameTv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.addTv)
    EditText addTv;
    @BindView(R.id.allPayIv)
    ImageView allPayIv;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.allpay)
    LinearLayout allpay;
    @BindView(R.id.noAllpayIv)
    ImageView noAllpayIv;
    @BindView(R.id.allpay1)
    LinearLayout allpay1;
    @BindView(R.id.payDiscountTv)
    TextView payDiscountTv;
    @BindView(R.id.quankuanLl)
    LinearLayout quankuanLl;
    @BindView(R.id.isTikectIv)
    ImageView isTikectIv;
    @BindView(R.id.ll_fapiao)
    LinearLayout Fapiaoll;
    @BindView(R.id.companyNameEt)
    EditText companyNameEt;
    @BindView(R.id.shuihaoEt)
    EditText shuihaoEt;
    @BindView(R.id.ticketInfoLL)
    LinearLayout ticketInfoLL;
    @BindView(R.id.ticktLl)
    LinearLayout ticktLl;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.update_phone)
    TextView update_phone;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.numberLl)
    LinearLayout numberLl;
    @BindView(R.id.tv_lijian)
    TextView tv_lijian;
    @BindView(R.id.discountRls)
    RelativeLayout discountRls;

    /**
     * Set from the "service_id" extra; used as the detail lookup id, the coupon lookup id and the
     * order's service_id.
     */
    private String serviceId;
    /**
     * Quantity kept as text, defaulting to "1" when the extra is null or empty, so it can go
     * straight into BigDecimal and the order request.
     */
    private String number;
    /**
     * Null until the detail request succeeds; createOrder and the coupon row do nothing while it
     * is null.
     */
    private ServiceDetailInfo mService;
    /**
     * Sent as pay_type 1 when true and 2 when false.
     */
    private boolean payAll = true;
    /**
     * When true, createOrder requires an invoice title and tax number and sends both.
     */
    private boolean needInvoice;
    /** 应付合计（未减优惠券） */
    private String total;

    /**
     * All arguments travel as string extras; an empty price falls back to the service's own price,
     * and an empty number falls back to 1.
     */
    public static void startServiceOrderConfirmActivity(Context context, String price, String number, String serviceId, String demandId) {
        Intent intent = new Intent(context, ServiceOrderConfirmActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("number", number);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("demand_id", demandId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_confirm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("确认订单");
        // Without a logged-in user the screen opens login and closes. The return keeps the later
        // getUserLogin().getMobile() call from running on null.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        serviceId = getIntent().getStringExtra("service_id");
        number = TextUtils.isEmpty(getIntent().getStringExtra("number")) ? "1" : getIntent().getStringExtra("number");
        num.setText("x" + number);
        mobileTv.setText(mSession.getUserLogin().getMobile());
        ticketInfoLL.setVisibility(View.GONE);
        // Starts in full-payment mode so the two selection icons match payAll's initial true.
        selectPayAll(true);
        Map<String, Object> map = new HashMap<>();
        map.put("id", serviceId);
        showLoading();
        ApiClient.getApi().getSingleServiceInfoData(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(info -> {
                    dismissLoading();
                    if (info != null) {
                        mService = info;
                        showService();
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    private void showService() {
        reqNameTv.setText(mService.getTitle());
        // A non-empty "price" extra overrides the price loaded with the service.
        String price = TextUtils.isEmpty(getIntent().getStringExtra("price")) ? mService.getPrice() : getIntent().getStringExtra("price");
        costTv.setText("¥" + price);
        jiage.setText("¥" + price);
        try {
            // Price times quantity in BigDecimal, so decimals stay exact; for example, "99.50" and
            // "3" give "298.50".
            total = new BigDecimal(price).multiply(new BigDecimal(number)).toPlainString();
        } catch (NumberFormatException e) {
            // If either string is not a number, the total is the raw price and the quantity is
            // ignored.
            total = price;
        }
        // Runs only after total is set; before this point total is null.
        showCoupon();
    }

    @Override
    protected void showCoupon() {
        // The discount label is empty when no coupon is chosen; otherwise it shows the coupon
        // price after a minus sign.
        tv_lijian.setText(mCoupon == null ? "" : "-¥" + mCoupon.getPrice());
        // lessCoupon subtracts the coupon price from total; for example, "298.50" with a 20 coupon
        // shows "¥278.50".
        tv_total_price.setText("¥" + lessCoupon(total));
    }

    /**
     * Opens a dialog prefilled with the current phone. Confirming writes the trimmed input back to
     * mobileTv, which createOrder reads; cancelling leaves it unchanged.
     */
    private void editMobile() {
        EditText input = new EditText(this);
        input.setText(mobileTv.getText());
        new AlertDialog.Builder(this).setTitle("联系电话").setView(input)
                .setPositiveButton("确定", (dialog, which) -> mobileTv.setText(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Each icon-and-row pair shares one action, and both the phone text and its edit link open the
     * same editor.
     */
    @OnClick({R.id.mobileTv, R.id.tv_zhifu, R.id.allPayIv, R.id.allpay, R.id.noAllpayIv, R.id.allpay1, R.id.isTikectIv, R.id.ll_fapiao, R.id.update_phone, R.id.discountRls, R.id.backIV})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.mobileTv:
            case R.id.update_phone:
                editMobile();
                break;
            case R.id.allPayIv:
            case R.id.allpay:
                selectPayAll(true);
                break;
            case R.id.noAllpayIv:
            case R.id.allpay1:
                selectPayAll(false);
                break;
            case R.id.isTikectIv:
            case R.id.ll_fapiao:
                toggleInvoice();
                break;
            case R.id.discountRls:
                if (mService != null) {
                    // Opens the coupon picker with type 2, the service id and the total before
                    // discount. It waits until the service has loaded so that total is set. The
                    // chosen coupon comes back through the EventBus handlers in
                    // ServicePayActivity.
                    DiscountOrderActivity.startDiscountOrderActivity(mContext, 2, serviceId, total);
                }
                break;
            case R.id.tv_zhifu:
                createOrder();
                break;
        }
    }

    /**
     * Each call flips invoice mode. The invoice fields are shown only while it is on, and hiding
     * them keeps their text.
     */
    private void toggleInvoice() {
        needInvoice = !needInvoice;
        isTikectIv.setSelected(needInvoice);
        ticketInfoLL.setVisibility(needInvoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps payAll and the two mutually exclusive selection icons in step.
     */
    private void selectPayAll(boolean all) {
        payAll = all;
        allPayIv.setSelected(all);
        noAllpayIv.setSelected(!all);
    }

    /**
     * Checks run in order: nothing happens before the service loads, then a phone is required,
     * then both invoice fields when invoicing. Each failed check shows a toast and stops.
     */
    private void createOrder() {
        if (mService == null) {
            return;
        }
        if (TextUtils.isEmpty(mobileTv.getText().toString().trim())) {
            ShowMessage.showToast(mContext, "请填写联系电话");
            return;
        }
        if (needInvoice && (TextUtils.isEmpty(companyNameEt.getText().toString().trim()) || TextUtils.isEmpty(shuihaoEt.getText().toString().trim()))) {
            ShowMessage.showToast(mContext, "请填写发票抬头和税号");
            return;
        }
        // Optional keys are added only when they apply: the invoice fields when invoicing,
        // coupon_id when a coupon is chosen, and demand_id when that extra is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("service_id", serviceId);
        map.put("num", number);
        map.put("mobile", mobileTv.getText().toString().trim());
        map.put("remark", addTv.getText().toString().trim());
        map.put("pay_type", payAll ? 1 : 2);
        map.put("is_invoice", needInvoice ? 1 : 0);
        if (needInvoice) {
            map.put("invoice_title", companyNameEt.getText().toString().trim());
            map.put("invoice_sn", shuihaoEt.getText().toString().trim());
        }
        if (mCoupon != null) {
            map.put("coupon_id", mCoupon.getId());
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("demand_id"))) {
            map.put("demand_id", getIntent().getStringExtra("demand_id"));
        }
        showLoading("提交订单中");
        ApiClient.getApi().createServiceOrder(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(order -> {
                    dismissLoading();
                    if (order != null) {
                        // Passes the new order's id to the shared payment chooser; a null order
                        // leaves the screen as it is.
                        choosePay(order.getId());
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
