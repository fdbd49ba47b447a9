/*
 * Pays the remaining balance of an existing service order. initViews requires a login, shows the
 * optional percentage, and hides the quantity row. It then loads the balance with demandTailMoney
 * using the "order_id" extra, and the result fills the title and amounts and triggers the first
 * showCoupon. No order is created here. The coupon and invoice choices are added to the payment
 * request by overriding payParams, and the pay button goes straight to choosePay with the loaded
 * order's id.
 */
package com.norlabex.rabbit.ui.activity;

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
import com.norlabex.rabbit.model.ServiceOrder;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务订单支付尾款：按订单id取应付金额，选择支付宝或微信支付
 */
public class ServiceOrderConfirmActivity1 extends ServicePayActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.numberLl)
    LinearLayout numberLl;
    @BindView(R.id.tv_lijian)
    TextView tv_lijian;
    @BindView(R.id.discountRls)
    RelativeLayout discountRls;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.reqNameTv)
    TextView reqNameTv;

    /**
     * Null until the balance request succeeds; the coupon and pay buttons do nothing until then.
     */
    private ServiceOrder mOrder;
    private boolean payAll = true;
    private boolean needInvoice;

    /**
     * order_id selects the order whose balance is loaded; percent, when non-empty, is shown as a
     * payment ratio label.
     */
    public static void startServiceOrderConfirmActivity(Context context, String price, String number, String orderId, String percent) {
        Intent intent = new Intent(context, ServiceOrderConfirmActivity1.class);
        intent.putExtra("price", price);
        intent.putExtra("number", number);
        intent.putExtra("order_id", orderId);
        intent.putExtra("percent", percent);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_confirm1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("支付尾款");
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        String percent = getIntent().getStringExtra("percent");
        // An empty or missing percent leaves the label blank; for example, "30" shows "支付比例 30%".
        text.setText(TextUtils.isEmpty(percent) ? "" : "支付比例 " + percent + "%");
        // This screen has no quantity, so its row is hidden.
        numberLl.setVisibility(View.GONE);
        ticketInfoLL.setVisibility(View.GONE);
        selectPayAll(true);
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("order_id"));
        showLoading();
        ApiClient.getApi().demandTailMoney(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(order -> {
                    dismissLoading();
                    if (order != null) {
                        mOrder = order;
                        reqNameTv.setText(order.getTitle());
                        costTv.setText("¥" + order.getAmount());
                        jiage.setText("¥" + order.getAmount());
                        // Called only after mOrder is set, because this class's showCoupon reads
                        // mOrder.getAmount().
                        showCoupon();
                        tv_heji.setText("合计：");
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    @OnClick({R.id.tv_zhifu, R.id.allPayIv, R.id.allpay, R.id.noAllpayIv, R.id.allpay1, R.id.isTikectIv, R.id.discountRls, R.id.backIV, R.id.ll_fapiao})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.backIV:
                finish();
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
                if (mOrder != null) {
                    // Opens the coupon picker with type 2, the order's service id converted to
                    // text, and the balance amount as the total to discount.
                    DiscountOrderActivity.startDiscountOrderActivity(mContext, 2, mOrder.getService_id() + "", mOrder.getAmount());
                }
                break;
            case R.id.tv_zhifu:
                if (mOrder != null) {
                    // Requests payment directly for the loaded order's id, without creating a new
                    // order.
                    choosePay(mOrder.getId());
                }
                break;
        }
    }

    /**
     * Also runs on coupon events and reads mOrder, so it relies on the balance having loaded.
     */
    @Override
    protected void showCoupon() {
        tv_lijian.setText(mCoupon == null ? "" : "-¥" + mCoupon.getPrice());
        // The discount is taken from the order amount; for example, "700" with a 50 coupon shows
        // "¥650".
        tv_total_price.setText("¥" + lessCoupon(mOrder.getAmount()));
    }

    @Override
    protected Map<String, Object> payParams(int orderId) {
        // Extends the base order_id and type map, so the chosen coupon and the invoice choice
        // travel with the Alipay or WeChat request. is_invoice is always sent, as 1 or 0.
        Map<String, Object> map = super.payParams(orderId);
        if (mCoupon != null) {
            map.put("coupon_id", mCoupon.getId());
        }
        map.put("is_invoice", needInvoice ? 1 : 0);
        // In invoice mode the trimmed title and tax number are sent as entered; no emptiness check
        // is made here.
        if (needInvoice) {
            map.put("invoice_title", companyNameEt.getText().toString().trim());
            map.put("invoice_sn", shuihaoEt.getText().toString().trim());
        }
        return map;
    }

    /**
     * Each call flips invoice mode; the invoice fields are shown only while it is on.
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
}
