/*
 * Shows one shop order's details and lets the user act on it according to the order's status code.
 * The order type, module type and order id arrive as intent extras. For goods orders, every
 * onResume refetches the order, stores it in orderDetail and fills the status, goods, price, info
 * and bottom-button sections from it. The bottom buttons dispatch on the same status code to
 * payment, cancellation, shipping reminders, delivery confirmation, logistics, comments or
 * after-sale screens, and a successful action refetches the detail. Payment opens a popup that
 * chooses between WeChat and Alipay; Alipay results come back through the handler, a pay-success
 * broadcast restarts this activity to show the new status, and a pay-failure broadcast clears the
 * loading indicator.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsInfoAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.locateIv)
    ImageView locateIv;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    @BindView(R.id.statusIV)
    ImageView statusIv;
    @BindView(R.id.statusTV)
    TextView statusTV;

    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.lastBtn)
    TextView lastBtn;
    @BindView(R.id.cacelBtn)
    TextView cacelBtn;
    @BindView(R.id.bottomLL)
    LinearLayout bottomLL;
    @BindView(R.id.consigneeTV)
    TextView consigneeTV;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.goodsLl)
    LinearLayout goodsLl;
    @BindView(R.id.invoice_num)
    TextView invoice_num;
    @BindView(R.id.companyRl)
    LinearLayout companyRl;
    @BindView(R.id.discountRl)
    RelativeLayout discountRl;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.totalprise)
    TextView totalprise;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.countMoneyTv)
    TextView countMoneyTv;
    @BindView(R.id.deliveryMoneyTv)
    TextView deliveryMoneyTv;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.payTypeTv)
    TextView payTypeTv;
    @BindView(R.id.shuohao)
    LinearLayout shuohao;
    @BindView(R.id.lookDeliveryTv)
    TextView lookDeliveryTv;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.noSelfTv)
    TextView noSelfTv;

    /**
     * Comes from the intent in initViews or from saved state. While it is null, initViews skips
     * registering the pay receivers and onResume loads nothing.
     */
    private OrderType type;
    private int module_type;
    private int id;
    private InputDeleDialog mDeleDialog;
    /**
     * Holds the latest detail from getGoodsOrderDetail. It stays null until the first response
     * arrives, which is why every click handler checks it before reading status or goods.
     */
    private GoodsOrderDetail orderDetail;

    // 支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    // 微信支付
    private IWXAPI msgApi;

    /**
     * The handler is created as a field while the activity is built on the main thread, so
     * messages posted from the Alipay worker thread in aliPay are handled on the main thread,
     * where toasts and activity restarts are allowed.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // msg.obj is the map returned by PayTask.payV2. A resultStatus of "9000" is
                    // treated as success, and success restarts this screen with the same
                    // module_type, id and type so the new instance fetches the updated order. Any
                    // other status shows the map's memo text instead.
                    String resultStatus = resultMap.get("resultStatus");

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功: 自动刷新
                        ShowMessage.showToast(OrderDetailsActivity.this, "支付成功");
                        OrderDetailsActivity.startOrderDetailActivity(OrderDetailsActivity.this, module_type, id, type);
                        finish();
                    } else {
                        // 支付失败
                        String resultInfo = resultMap.get("memo");
                        // 返回错误信息
                        ShowMessage.showToast(OrderDetailsActivity.this, resultInfo);
                    }
                    break;
                }
            }
        }
    };

    /**
     * The extra keys "module_type", "id" and "type" must stay identical to the keys initViews
     * reads; type travels as a Serializable because OrderType implements it.
     */
    public static void startOrderDetailActivity(Context context, int modelType, int order_id, OrderType type) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("module_type", modelType);
        intent.putExtra("id", order_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Builds the same three extras as startOrderDetailActivity, but launches through the fragment,
     * so the result is delivered to that fragment with the given requestCode.
     */
    public static void startOrderDetailActivityforResult(Fragment fragment, int modelType, int order_id, OrderType type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailsActivity.class);
        intent.putExtra("module_type", modelType);
        intent.putExtra("id", order_id);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Saves the same three values under the intent keys; onRestoreInstanceState reads them back,
     * and a missing module_type or id falls back to 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable("type", type);
        outState.putInt("module_type", module_type);
        outState.putInt("id", id);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        type = (OrderType) savedInstanceState.getSerializable("type");
        module_type = savedInstanceState.getInt("module_type", 0);
        id = savedInstanceState.getInt("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Shows the loading indicator before any data exists; getGoodsOrderDetail dismisses it later.
     * A missing id or module_type extra becomes 0 and is sent to the server as is.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titleTV.setText("订单详情");
        type = (OrderType) getIntent().getSerializableExtra("type");
        module_type = getIntent().getIntExtra("module_type", 0);
        id = getIntent().getIntExtra("id", 0);
        // Without a type there is nothing to load, so WeChat registration and both receivers are
        // skipped; onDestroy null-checks the receivers for this case.
        if (type == null) {
            return;
        }
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
    }


    /**
     * The failure receiver only dismisses the loading indicator, which wxPay leaves showing after
     * handing the request to WeChat.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, intentFilter);
    }

    /**
     * The success receiver restarts the activity with fresh data; it is unregistered in onDestroy.
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService4");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * Because the fetch runs here rather than in initViews, the detail reloads every time the user
     * comes back from screens opened by this activity, such as refund, comment or logistics pages.
     * Only TYPE_GOODS triggers a request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type == null) {
            return;
        }
        switch (type) {
            case TYPE_GOODS:
                getGoodsOrderDetail();
                break;
        }
    }

    private void getGoodsOrderDetail() {
        Map<String, Object> params = new HashMap<>();

        params.put("module_type", module_type);
        params.put("order_id", id);

        // ApiClient::map turns the response into a GoodsOrderDetail, which the lambda receives. An
        // error only dismisses the loading indicator and leaves the views as they were.
        ApiClient.getApi()
                .shopOrderInfo(params)
                .map(ApiClient::map)
                .subscribe(orderDetail -> {
                    this.orderDetail = orderDetail;
                    Log.e("订单详情", String.valueOf(this.orderDetail));
                    // A null payload is still stored in orderDetail, so the click handlers return
                    // early, but the views keep whatever they showed before.
                    if (orderDetail != null) {
                        initStatus(orderDetail);
                        initGoodsInfo(orderDetail);
                        initOrderPrice(orderDetail);
                        initOrderInfo(orderDetail);
                        initBottomLayout(orderDetail);
                        dismissLoading();
                    }
                }, throwable -> dismissLoading());
        dismissLoading();
    }

    private void initStatus(GoodsOrderDetail orderDetail) {
        // Status codes 1 to 6 each set a label and an icon. Any other code leaves the label empty
        // and keeps the icon already in place.
        int status_code = orderDetail.getStatus_code();
        String status = "";
        switch (status_code) {
            case 1:
                status = "待付款";
                statusIv.setImageResource(R.mipmap.ic_order_details_unpay);
                break;
            case 2:
                status = "待发货";
                statusIv.setImageResource(R.mipmap.ic_order_details_unsend);
                break;
            case 3:
                status = "待收货";
                statusIv.setImageResource(R.mipmap.ic_order_details_unreceive);
                break;
            case 4:
                status = "待评价";
                statusIv.setImageResource(R.mipmap.ic_order_details_uncomment);
                break;
            case 5:
                status = "已关闭";
                statusIv.setImageResource(R.mipmap.ic_order_details_cancel);
                break;
            case 6:
                status = "已评价";
                statusIv.setImageResource(R.mipmap.ic_order_details_complate);
                break;
        }

        statusTV.setText(status);
    }

    private void initGoodsInfo(GoodsOrderDetail orderDetail) {
        String consignee = orderDetail.getConsignee();
        String mobile = orderDetail.getMobile();
        String address = orderDetail.getAddress();

        consigneeTV.setText(consignee);
        // Masks the middle four digits, so "12345678901" becomes "123****8901". The mobile value
        // must be non-null with at least 7 characters, otherwise substring throws.
        String s = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        mobileTV.setText(s);
        addressTV.setText(address);

        List<OrderGoods> goods_list = orderDetail.getGoods_list();
        // With no goods lines the recycler gets no adapter, but the consignee, phone and address
        // above are already filled.
        if (goods_list == null || goods_list.size() <= 0) {
            return;
        }

        OrderGoods goods = goods_list.get(0);

        // The adapter receives the whole order detail rather than just the goods list; the layout
        // manager is set after the adapter.
        GoodsInfoAdapter adapter = new GoodsInfoAdapter(mContext, orderDetail);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Amounts are shown as the server's strings prefixed with "¥", without any parsing or
     * rounding. A null field is shown as "¥null" by string concatenation.
     */
    private void initOrderPrice(GoodsOrderDetail orderDetail) {
        String amount = orderDetail.getAmount();
        String pay_amount = orderDetail.getPay_amount();
        String discounts = orderDetail.getDiscounts();

        // Freight comes from the first goods line only, and is left empty when there is none.
        List<OrderGoods> goods_list = orderDetail.getGoods_list();
        String freight = goods_list == null || goods_list.isEmpty() ? "" : goods_list.get(0).getFreight();
        discountTv.setText("¥" + discounts);
        countMoneyTv.setText("¥" + pay_amount);
        deliveryMoneyTv.setText("¥" + freight);

        totalprise.setText("¥" + amount);
    }

    private void initOrderInfo(GoodsOrderDetail orderDetail) {
        orderNum.setText(orderDetail.getOrder_sn());

        List<OrderGoods> goods_list = orderDetail.getGoods_list();
        // This text view shows the module company name of the first goods line, or an empty string
        // when there are no goods.
        orderNumTv.setText(goods_list == null || goods_list.isEmpty() ? "" : goods_list.get(0).getModule_company_name());
        orderTimeTv.setText(orderDetail.getCreated_at());
        int pay_methodType = orderDetail.getPay_method();
        // A pay_method of 1 shows the WeChat label; every other value, including 0, shows the
        // Alipay label.
        payTypeTv.setText(pay_methodType == 1 ? "微信" : "支付宝");
    }

    /**
     * Sets the visibility and labels of the three bottom buttons from the status code. The click
     * handlers below switch on the same codes, so a label change here needs a matching change in
     * performLastBtnClick, performCacelBtnClick or performLookDeliveryClick.
     */
    private void initBottomLayout(GoodsOrderDetail orderDetail) {
        int status = orderDetail.getStatus_code();
        switch (status) {
            // Awaiting payment: the cancel button cancels the order and lastBtn opens the payment
            // popup, while the after-sale link is hidden.
            case 1:
                cacelBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                lookDeliveryTv.setVisibility(View.GONE);
                cacelBtn.setText("取消订单");
                lastBtn.setBackground(getResources().getDrawable(R.drawable.bg_shape_blue_color));
                lastBtn.setText("立即支付");
                break;
            case 2:
                // The after-sale link is hidden when there is no refund and btn_list.after is 0,
                // or when a refund exists and btn_list.refund is 0. For example, refund_id 0 with
                // after 1 shows it as "申请售后", while refund_id 12 with refund 0 hides it.
                boolean shouldNotShowLookDeliveryTv = (orderDetail.getRefund_id() == 0 && orderDetail.getBtn_list().getAfter() == 0)
                        || (orderDetail.getRefund_id()>0 && orderDetail.getBtn_list().getRefund() == 0);
                lookDeliveryTv.setVisibility(shouldNotShowLookDeliveryTv ? View.GONE : View.VISIBLE);
                cacelBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.GONE);
                if (orderDetail.getRefund_id() == 0) {
                    lookDeliveryTv.setText("申请售后");
                } else {
                    lookDeliveryTv.setText("查看售后");
                }
                // The reminder label follows notice_shipping. performCacelBtnClick checks the same
                // flag before sending another reminder.
                if (orderDetail.getNotice_shipping() == 0) {
                    cacelBtn.setText("催单");
                } else {
                    cacelBtn.setText("已催单");
                }
                break;
            // Awaiting receipt: cacelBtn becomes the logistics button and lastBtn confirms
            // receipt, using the black outline style.
            case 3:
                boolean shownotShowLookDeliveryTv = (orderDetail.getRefund_id() == 0 && orderDetail.getBtn_list().getAfter() == 0)
                        || (orderDetail.getRefund_id()>0 && orderDetail.getBtn_list().getRefund() == 0);
                lookDeliveryTv.setVisibility(shownotShowLookDeliveryTv ? View.GONE : View.VISIBLE);
                cacelBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                if (orderDetail.getRefund_id() == 0) {
                    lookDeliveryTv.setText("申请售后");
                } else {
                    lookDeliveryTv.setText("查看售后");
                }
                cacelBtn.setText("查看物流");
                lastBtn.setTextColor(getResources().getColor(R.color.text_black));
                lastBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_btn_black));
                lastBtn.setText("确认收货");
                break;
            // Awaiting comment: only lastBtn (comment) and, if allowed, the after-sale link are
            // visible.
            case 4:
                boolean notShowLookDeliveryTv = (orderDetail.getRefund_id() == 0 && orderDetail.getBtn_list().getAfter() == 0)
                        || (orderDetail.getRefund_id()>0 && orderDetail.getBtn_list().getRefund() == 0);
                lookDeliveryTv.setVisibility(notShowLookDeliveryTv ? View.GONE : View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                cacelBtn.setVisibility(View.GONE);
                if (orderDetail.getRefund_id() == 0) {
                    lookDeliveryTv.setText("申请售后");
                } else {
                    lookDeliveryTv.setText("查看售后");
                }
                lastBtn.setTextColor(getResources().getColor(R.color.text_black));
                lastBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_btn_black));
                lastBtn.setText("评价");
                break;
            // A closed order hides all three buttons, so no action is available.
            case 5:
                lookDeliveryTv.setVisibility(View.GONE);
                cacelBtn.setVisibility(View.GONE);
                lastBtn.setVisibility(View.GONE);
                break;
            case 6:
                // For status 6 the same after-sale condition controls lastBtn instead, and
                // lookDeliveryTv stays hidden. lastBtn therefore carries the apply-or-view
                // after-sale role, and performLastBtnClick handles it under case 6.
                boolean ifShowLookDeliveryTv = (orderDetail.getRefund_id() == 0 && orderDetail.getBtn_list().getAfter() == 0)
                        || (orderDetail.getRefund_id()>0 && orderDetail.getBtn_list().getRefund() == 0);
                lastBtn.setVisibility(ifShowLookDeliveryTv ? View.GONE : View.VISIBLE);
                lookDeliveryTv.setVisibility(View.GONE);
                cacelBtn.setVisibility(View.VISIBLE);
                cacelBtn.setText("查看物流");
                if (orderDetail.getRefund_id() == 0) {
                    lastBtn.setText("申请售后");
                } else {
                    lastBtn.setText("查看售后");
                }
                lastBtn.setTextColor(getResources().getColor(R.color.text_black));
                lastBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_btn_black));
                break;
        }
    }

    /**
     * backIvCopy and backIV both close the screen. The shop and goods entries use the first goods
     * line, as the price and info sections do.
     */
    @OnClick({R.id.backIV, R.id.lookDeliveryTv, R.id.lastBtn, R.id.cacelBtn, R.id.goodsLl, R.id.shopRl, R.id.backIvCopy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIvCopy:
            case R.id.backIV:
                finish();
                break;
            case R.id.lookDeliveryTv:
                performLookDeliveryClick();
                break;
            case R.id.lastBtn:
                // 售后或支付
                performLastBtnClick();
                break;
            case R.id.cacelBtn:
                // 物流或取消订单
                performCacelBtnClick();
                break;

            case R.id.shopRl:
                if (orderDetail != null) {
                    if (orderDetail.getGoods_list() != null && orderDetail.getGoods_list().size() > 0) {
                        // The enter type is looked up from module_type as a string; the shop id
                        // comes from the first goods line's module company id.
                        ShopActivity.startShopActivity2(mContext,orderDetail.getGoods_list().get(0).getModule_company_id(),Constants.getEnterType(String.valueOf(module_type)),2);
                    }
                }
                break;
            case R.id.goodsLl://商品的点击事件
                if (orderDetail != null) {
                    List<OrderGoods> goods_list = orderDetail.getGoods_list();
                    if (goods_list != null && goods_list.size() > 0) {
                        GoodsDetailActivity.startGoodsDetailActivity(this, goods_list.get(0).getGoods_id(), Constants.getEnterType(String.valueOf(module_type)));
                    }
                }
                break;
        }

    }

    /**
     * 申请售后或查看售后
     */
    private void performLookDeliveryClick() {
        if (orderDetail == null) {
            return;
        }

        // Status 1 and 5 hide this link, so only 2, 3 and 4 are handled here; status 6 shows
        // after-sale through lastBtn instead. A refund_id of 0 means no refund exists yet, so the
        // apply screen opens; otherwise the existing refund is shown.
        switch (orderDetail.getStatus_code()) {
            case 2:
            case 3:
            case 4:
                if (orderDetail.getRefund_id() == 0){
                    ApplyRefundActivity.startApplyRefundActivity(this, orderDetail);
                }else {
                    RefundDetailsActivity.startRefundDetailsActivity(this,orderDetail.getRefund_id(),orderDetail.getModule_type());
                }
                break;
        }
    }

    /**
     * 售后或支付
     */
    private void performLastBtnClick() {
        if (orderDetail == null) {
            return;
        }

        // The cases follow the lastBtn labels set in initBottomLayout. Status 2 and 5 hide
        // lastBtn, so they have no case.
        switch (orderDetail.getStatus_code()) {
            case 1:
                // lastBtn is passed as the anchor for the payment popup, and the order's own
                // module type and id are used rather than the intent values.
                changeIcon(orderDetail.getModule_type(), orderDetail.getId(), orderDetail.getAmount(), orderDetail.getDiscounts(), lastBtn);
                break;
            case 3:
                // 确认收货
                confirmDelivery();
                break;
            case 4:
                // 评价
                CommentActivity.startCommentActivity(this, CommentActivity.CommentType.TYPE_GOODS, orderDetail);
                break;
            case 6:
                // 申请售后
                if (orderDetail.getRefund_id() == 0){
                    ApplyRefundActivity.startApplyRefundActivity(this, orderDetail);
                }else {
                    RefundDetailsActivity.startRefundDetailsActivity(this,orderDetail.getRefund_id(),orderDetail.getModule_type());
                }
                break;
        }
    }

    /**
     * Sends only order_id, unlike the other order requests, which also send module_type. A code of
     * 200 refetches the detail so the bottom bar switches to the next status.
     */
    private void confirmDelivery(){
        Map<String, Object> params = new HashMap<>();

        params.put("order_id", id);
        ProgressUtils.show(this );
        ApiClient.getApi().shopOrderConfirm(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(OrderDetailsActivity.this,"确认收货失败");
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200){
                    ShowMessage.showToast(OrderDetailsActivity.this,"收货成功");
                    getGoodsOrderDetail();
                }else {
                    ShowMessage.showToast(OrderDetailsActivity.this,baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends module_type and order_id. On code 200 the refetch brings a new notice_shipping value,
     * so the label changes to the already-reminded text and further taps show a toast instead of
     * sending again.
     */
    private void noticeShipping() {
        Map<String, Object> params = new HashMap<>();

        params.put("module_type", module_type);
        params.put("order_id", id);
        ProgressUtils.show(this);
        ApiClient.getApi().shopNoticeShipping(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(OrderDetailsActivity.this,"催单失败");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getCode() == 200){
                    ShowMessage.showToast(OrderDetailsActivity.this,"催单成功");
                    getGoodsOrderDetail();
                }else {
                    ShowMessage.showToast(OrderDetailsActivity.this,response.getMsg());
                }
            }
        });
    }

    /**
     * Must run before wxPay, because sendReq goes through this msgApi. It is called from initViews
     * after the type check.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * wx支付
     *
     * @param module_type 商品分类
     * @param orderId     订单id
     */
    private void wxPay(int module_type, int orderId) {
        // Uses the key "module_order_id" instead of "order_id". On success the loading indicator
        // stays visible after sendReq; it is cleared by PayFailedReceiver or goes away when
        // PaySuccessReceiver restarts the activity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_type", module_type);
        params.put("module_order_id", orderId);
        showLoading("提交订单中");
        ApiClient.getApi()
                .wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(orderInfo -> {
                    if (orderInfo != null) {
                        // The server payload is a JSON string whose lowercase keys map one-to-one
                        // onto the PayReq fields that WeChat requires.
                        JSONObject object = JSONObject.parseObject(orderInfo);
                        PayReq req = new PayReq();

                        req.appId = object.getString("appid");
                        req.partnerId = object.getString("partnerid");
                        req.prepayId = object.getString("prepayid");
                        req.packageValue = object.getString("package");
                        req.nonceStr = object.getString("noncestr");
                        req.timeStamp = object.getString("timestamp");
                        req.sign = object.getString("sign");


                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        dismissLoading();
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    /**
     * 支付宝支付
     *
     * @param module_type 商品分类
     * @param orderId     订单id
     */
    private void aliPay(int module_type, int orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_type", module_type);
        params.put("module_order_id", orderId);
        showLoading("提交订单中");
        ApiClient.getApi()
                .aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payInfo -> {
                    // payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
                    // result map is posted to the handler with what set to SDK_PAY_FLAG, and the
                    // handler reads it on the main thread.
                    if (payInfo != null) {
                        dismissLoading();
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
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

    /**
     * 取消订单或催单
     */
    private void performCacelBtnClick() {
        // Dispatches cacelBtn by status, matching its labels: 1 cancels, 2 reminds, and 3 and 6
        // open logistics. Status 4 and 5 hide this button.
        mSession.getUserLogin();
        if (orderDetail == null) {
            return;
        }

        switch (orderDetail.getStatus_code()) {
            case 1:
                // 取消订单
                mDeleDialog = new InputDeleDialog(mContext, "确定取消订单吗？", "确认取消", "保留订单") {
                    @Override
                    protected void setNum() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("module_type", module_type);
                        params.put("order_id", orderDetail.getId());
                        // The order id comes from the fetched detail rather than the intent id.
                        // Code 200 refetches the detail so the page shows the new status; any
                        // other code shows the server message.
                        ApiClient.getApi().shopOrderCancel(params).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> baseResponse) {
                                if (baseResponse.getCode() == 200){
                                    ShowMessage.showToast(OrderDetailsActivity.this,"取消成功");
                                    getGoodsOrderDetail();
                                } else {
                                    ShowMessage.showToast(OrderDetailsActivity.this,baseResponse.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    protected void setNum1() {

                    }
                };
                mDeleDialog.show();
                break;
            case 2:
                // 催单
                if (orderDetail.getNotice_shipping() == 0){
                    noticeShipping();
                } else {
                    ShowMessage.showToast(this,"已催单");
                }
                break;
            case 3:
                // 物流
                if (!TextUtils.isEmpty(orderDetail.getFast_url())){
                    WebViewActivity.showH5(mContext,orderDetail.getFast_url());
                }else {
                    ShowMessage.showToast(this,"暂无物流信息");
                }
                break;
            case 6:
                // 物流
                if (!TextUtils.isEmpty(orderDetail.getFast_url())){
                    WebViewActivity.showH5(mContext,orderDetail.getFast_url());
                }else {
                    ShowMessage.showToast(this,"暂无物流信息");
                }
                break;
        }
    }

    /**
     * animation and popupWindow are rebuilt on every changeIcon call; popupWindow is also read by
     * onDestroy to dismiss a popup that is still open.
     */
    private TranslateAnimation animation;
    private PopupWindow popupWindow;
    private int pay_method;
    /**
     * Set by changeIcon and read by the popup's pay button, so the button pays for the order the
     * popup was opened for.
     */
    private int orderId;
    private int is_full_pay = 1;


    /**
     * Unregisters only the receivers that initViews actually registered, and dismisses any open
     * dialog or popup so neither outlives the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }

        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }

        if(mDeleDialog != null && mDeleDialog.isShowing()){
            mDeleDialog.dismiss();
        }

        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * The payment choice in the popup. changeIcon resets it to 1 each time; 1 sends the pay button
     * to wxPay and any other value to aliPay.
     */
    private int zhifu = 1;
    private String mS = "";
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private int paytype;
    private String mS1;
    private int serviceOrderType;
    private int goodsStatus = -1;

    /**
     * Builds and shows the payment popup anchored to tv. The displayed amount comes from prise;
     * discounts is passed in, but the preferential view is hidden.
     */
    private void changeIcon(int module_type, int orderId, String prise, String discounts, TextView tv) {
        zhifu = 1;
        this.orderId = orderId;
        View popupview = View.inflate(mContext, R.layout.popwindow_zhifu, null);
        popupWindow = new PopupWindow(popupview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Slides the content up from one parent height below its resting place to its final
        // position over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 1f
                , Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        final ImageView wx = (ImageView) popupview.findViewById(R.id.weixin);
        final ImageView all = (ImageView) popupview.findViewById(R.id.allPayIv);
        TextView content = (TextView) popupview.findViewById(R.id.tv_jiage);
        TextView money = (TextView) popupview.findViewById(R.id.tv_jiage1);
        TextView deposit = (TextView) popupview.findViewById(R.id.yajinTv);
        TextView favorable = (TextView) popupview.findViewById(R.id.preferential);
        TextView pay = (TextView) popupview.findViewById(R.id.tv_jine);
        TextView hint = (TextView) popupview.findViewById(R.id.tanchuan);
        TextView nameTv = (TextView) popupview.findViewById(R.id.name);

        Button paybtn = (Button) popupview.findViewById(R.id.pay);

        favorable.setVisibility(View.GONE);
        pay.setText("支付金额");
        deposit.setVisibility(View.GONE);
        nameTv.setVisibility(View.INVISIBLE);
        content.setVisibility(View.GONE);
        money.setVisibility(View.VISIBLE);
        nameTv.setText("在线支付");
        // The amount string is turned into a float by ConvertUtil with 1.0f as the second
        // argument, then shown after "¥".
        money.setText("¥" + ConvertUtil.convertToFloat(prise, 1.0f));

        // The close control does not close the popup directly. It opens an InputzhifuDialog, and
        // that dialog's setNum hook dismisses the popup.
        popupview.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputzhifuDialog(mContext) {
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

        // The WeChat row and its icon, and the other row and its icon, each set zhifu and swap the
        // select and unselect images. Clicking an option that is already selected changes nothing.
        popupview.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;
                    wx.setImageResource(R.mipmap.select);
                    all.setImageResource(R.mipmap.unselect);
                }
            }
        });

        popupview.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    wx.setImageResource(R.mipmap.unselect);
                    all.setImageResource(R.mipmap.select);
                }
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;
                    wx.setImageResource(R.mipmap.select);
                    all.setImageResource(R.mipmap.unselect);
                }
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    wx.setImageResource(R.mipmap.unselect);
                    all.setImageResource(R.mipmap.select);
                }
            }
        });

        // Stores 4 under "fig" in preferences before starting the WeChat payment, then closes the
        // popup whichever method was chosen. The pay request runs on its own, independent of the
        // popup.
        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu == 1) {
                    SPUtils.put(mContext, "fig", 4);
                    wxPay(module_type, OrderDetailsActivity.this.orderId);
                } else {
                    aliPay(module_type, OrderDetailsActivity.this.orderId);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Anchored at the bottom centre of the window; the slide animation runs on the inflated
        // content view once the popup is shown.
        popupWindow.showAtLocation(tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupview.startAnimation(animation);
    }

    /**
     * If the activity is already finishing, the broadcast is ignored, so a late or repeated
     * broadcast cannot start another copy of the screen. Otherwise it restarts with the stored
     * module_type and id as a goods order.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!OrderDetailsActivity.this.isFinishing()){
                Log.e("支付成功", "OrderDetailsActivity: 成功回调" );
                OrderDetailsActivity.startOrderDetailActivity(OrderDetailsActivity.this,module_type,id, OrderType.TYPE_GOODS);
                finish();
            }

        }
    }

    /**
     * Only clears the loading indicator; the order detail is not refetched.
     */
    public class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
        }
    }

    /**
     * 订单类型
     */
    public enum OrderType implements Serializable{
        /**
         * Only TYPE_GOODS loads data in onResume. The enum is Serializable so it can travel as an
         * intent extra and in saved instance state.
         */
        TYPE_GOODS, // 商品
        TYPE_SERVICE_REQUIR,
        TYPE_MY_RECEIVE
    }
}
