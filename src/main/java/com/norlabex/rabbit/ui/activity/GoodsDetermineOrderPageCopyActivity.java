/*
 * Runs the order-confirmation screen for a single goods purchase. It reads module type, goods, SKU
 * and quantity from the launch Intent, asks the server for a price breakdown and a default
 * address, and shows them in an expandable list plus summary rows. Two things feed back into that
 * state: EventBus lists carrying new buy quantities trigger a fresh price request, and
 * AddressListActivity results replace the address. Submitting creates an order, keeps its
 * order_id, and then starts a WeChat or Alipay payment according to pay_type. Alipay results come
 * back through the Handler, and two broadcast receivers react to success and failure actions;
 * these paths open OrderDetailsActivity unless Tool reports it as the running activity, then
 * finish this screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.GoodsOrderDetailBean;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsOrderShoppingCarAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.Tool;
import com.norlabex.rabbit.views.CustomExpandableListView;
import com.norlabex.rabbit.views.CustomLinearLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * ClassName: 确认订单页 商品信息
 */

public class GoodsDetermineOrderPageCopyActivity extends BaseActivity {

    @BindView(R.id.layout_addressRl)
    RelativeLayout layout_addressRl;

    @BindView(R.id.layout_zhifuRl)
    RelativeLayout layout_zhifuRl;

    /**
     * Message.what code for the Alipay result posted from the worker thread in aliPay;
     * handleMessage ignores every other code.
     */
    private static final int SDK_PAY_FLAG = 100;

    @BindView(R.id.titleTV)
    TextView mTitieTv;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    @BindView(R.id.consigneeTV)
    TextView mPsersonTv;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.addressTV)
    TextView mAddressTv;
    @BindView(R.id.addAddressLl)
    LinearLayout addAddressLl;

    @BindView(R.id.elv_shopping_car)
    CustomExpandableListView elvShoppingCar;
    @BindView(R.id.parentLl)
    CustomLinearLayout mRootView;
    /**
     * Latest successful price response; replaced each time getPriceData gets a 200 code.
     */
    private GoodsOrderDetailBean goodsOrderDetailBean;
    private GoodsOrderShoppingCarAdapter adapter;
    /**
     * Request parameters taken from the launch Intent, where 0 means absent; getPriceData and
     * creatOrderInfo send only the ones that are positive.
     */
    private int module_type;
    private int goods_id;
    /**
     * Quantity to buy; getUpdatePriceData overwrites it before re-pricing.
     */
    private int number;

    private GoodsDetail goodsDetail;

    @BindView(R.id.tv_confirm_order_goods_freight)
    TextView mGoodsFreight;


    //积分抵扣
    @BindView(R.id.ll_confirm_order_integral_deduction_layout)
    LinearLayout mIntegralDeductionLayout;
    @BindView(R.id.tv_confirm_order_integral_deduction_content)
    TextView mIntegralDeductionContent;
    @BindView(R.id.tv_confirm_order_integral_deduction_price)
    TextView mIntegralDeductionPrice;

    //会员优惠
    @BindView(R.id.ll_confirm_order_member_reduction_price)
    LinearLayout mMemberReductionPriceLayout;
    @BindView(R.id.tv_confirm_order_member_reduction_price)
    TextView mMemberReductionPrice;

    //合计应付
    @BindView(R.id.tv_total_price)
    TextView mGoodsPayPrice;
    //商品总价
    @BindView(R.id.tv_confirm_order_goods_price)
    TextView mGoodsPrice;
    //数据加载完成前的占位图
    @BindView(R.id.iv_goods_confirm_order_empty)
    ImageView mEmptyLayout;

    //收货地址
    private Address mCurrentAddress;
    //订单支付方式:1 微信支付 2 支付宝支付
    @BindView(R.id.iv_select_weixin)
    ImageView mSelectWxPay;
    @BindView(R.id.iv_select_alipay)
    ImageView mSelectAliPay;
    private int address_id;
    /**
     * 1 selects WeChat and 2 selects Alipay; it starts at 1, is sent as pay_method, and picks
     * wxPay or aliPay once the order is created.
     */
    private int pay_type = 1;

    //Sku 规格ID
    private int sku_id;
    /**
     * Filled from the create-order response and 0 until then; the Handler and both receivers pass
     * it to OrderDetailsActivity.
     */
    private int order_id;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;

    @BindView(R.id.ll_select_pay)
    LinearLayout ll_select_pay;

    /**
     * 打开确认订单页
     */
    public static void startGoodsDetermineOrderPageCopyActivity(Context context,
                                                                int module_type,
                                                                int goods_id,
                                                                int sku_id,
                                                                int number) {
        // The extra keys must match the ones read in handleIntent, or the screen requests prices
        // with zeros.
        Intent intent = new Intent(context, GoodsDetermineOrderPageCopyActivity.class);
        intent.putExtra("module_type", module_type);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("sku_id", sku_id);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    // msg.obj is the Map returned by PayTask.payV2, and the raw cast reads
                    // resultStatus from it as a String.
                    String resultStatus = (String) ((Map) msg.obj).get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus)) {

                        ShowMessage.showToast(GoodsDetermineOrderPageCopyActivity.this, "支付成功");

                        // Both branches navigate the same way, and success only adds the toast;
                        // the name check avoids starting a second order details screen when Tool
                        // reports one as running.
                        if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                            OrderDetailsActivity.startOrderDetailActivity(
                                    GoodsDetermineOrderPageCopyActivity.this,
                                    module_type,
                                    order_id,
                                    OrderDetailsActivity.OrderType.TYPE_GOODS);
                        }
                        finish();
                    } else {
                        if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                            OrderDetailsActivity.startOrderDetailActivity(
                                    GoodsDetermineOrderPageCopyActivity.this,
                                    module_type,
                                    order_id,
                                    OrderDetailsActivity.OrderType.TYPE_GOODS);
                        }
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTitieTv.setText("确认订单");
        // The placeholder stays until the first successful price response hides it.
        mEmptyLayout.setVisibility(View.VISIBLE);

        showLoading();

        // Order matters here: handleIntent must fill the IDs before initData1 sends the first
        // price request, and initData1 creates the adapter before that response reaches it.
        EventBus.getDefault().register(this);
        handleIntent();

        initData1();
        registWx();

        // Both receivers stay registered until onDestroy unregisters them.
        initPaySuccessReceiver();
        initPayFailedReceiver();

    }

    /**
     * 处理intent携带数据
     */
    private void handleIntent() {
        // A missing extra defaults to 0, so that parameter is left out of later requests.
        module_type = getIntent().getIntExtra("module_type", 0);
        sku_id = getIntent().getIntExtra("sku_id", 0);
        goods_id = getIntent().getIntExtra("goods_id", 0);
        number = getIntent().getIntExtra("number", 0);
    }


    private void initData1() {
        adapter = new GoodsOrderShoppingCarAdapter(this);
        elvShoppingCar.setAdapter(adapter);
        getPriceData();

    }

    /**
     * Eventbus 接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePriceData(List<GoodsOrderDetailBean> goodsOrderDetailBeanList) {
        //将值 赋值更新
        if (goodsOrderDetailBeanList != null) {
            // Each pass overwrites number, so only the last bean's buy number survives; for beans
            // holding 2 and then 5, number becomes 5. A null list skips the update but still
            // requests prices again.
            for (int i = 0; i < goodsOrderDetailBeanList.size(); i++) {
                number = goodsOrderDetailBeanList.get(i).getBuy_number();
            }
        }
        getPriceData();
    }

    //交互 获取商品详情，订单金额等信息
    private void getPriceData() {
        // Only positive values become keys. A first call with sku_id 0 and no address yet sends
        // just module_type, goods_id and number; once a response supplies an address, later
        // refreshes also send address_id.
        Map<String, Object> hashMap = new HashMap<>();
        if (module_type > 0) {
            hashMap.put("module_type", module_type);
        }
        if (goods_id > 0) {
            hashMap.put("goods_id", goods_id);
        }
        if (number > 0) {
            hashMap.put("number", number);
        }
        if (sku_id > 0) {
            hashMap.put("sku_id", sku_id);
        }
        if (address_id > 0) {
            hashMap.put("address_id", address_id);
        }

        ApiClient.getApi()
                .shopGetGoodsPrice(hashMap)
                .subscribe(new Subscriber<BaseResponse<GoodsOrderDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the loading state and the placeholder stay on
                        // screen.
                        Log.e("hbc", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<GoodsOrderDetailBean> response) {
                        // The address, payment and pay sections stay hidden until a 200 response;
                        // any other code shows the server message and leaves the loading state up.
                        if (response.getCode() == 200) {
                            layout_addressRl.setVisibility(View.VISIBLE);
                            ll_select_pay.setVisibility(View.VISIBLE);
                            layout_zhifuRl.setVisibility(View.VISIBLE);

                            //请求数据解析成 列表数据 商品列表
                            goodsOrderDetailBean = response.getData();

                            // The adapter takes a list, so the single bean is wrapped in a
                            // one-element list.
                            List<GoodsOrderDetailBean> goodsOrderBeanList = new ArrayList<>();
                            goodsOrderBeanList.add(goodsOrderDetailBean);
                            initExpandableListViewData(goodsOrderBeanList, Constants.getEnterType(String.valueOf(module_type)));
                            //1.商品总价
                            mGoodsPrice.setText(goodsOrderDetailBean.getTotal_amount());
                            //2.合计应付
                            mGoodsPayPrice.setText("¥" + goodsOrderDetailBean.getAmount());
                            //3.会员优惠
                            if (Float.parseFloat(goodsOrderDetailBean.getVip_discount()) > 0f) {
                                mMemberReductionPriceLayout.setVisibility(View.VISIBLE);
                                mMemberReductionPrice.setText("-¥" + goodsOrderDetailBean.getVip_discount());
                            } else {
                                mMemberReductionPriceLayout.setVisibility(View.GONE);
                            }
                            //4.运费
                            mGoodsFreight.setText("¥" + goodsOrderDetailBean.getGoods_freight());

                            //积分抵扣
                            switch (goodsOrderDetailBean.getIntegral().getUse()) {
                                case 0://没有积分  隐藏积分layout
                                    mIntegralDeductionLayout.setVisibility(View.GONE);
                                    break;
                                case 1://积分不足
                                    mIntegralDeductionLayout.setVisibility(View.VISIBLE);
                                    mIntegralDeductionContent.setText(goodsOrderDetailBean.getIntegral().getNum() + "积分抵" + "¥" + goodsOrderDetailBean.getIntegral().getPrice());
                                    mIntegralDeductionPrice.setTextColor(Color.parseColor("#666666"));
                                    mIntegralDeductionPrice.setText("积分不足");
                                    break;
                                // Shows the points price as a negative amount in red.
                                case 2:
                                    mIntegralDeductionLayout.setVisibility(View.VISIBLE);
                                    mIntegralDeductionContent.setText(goodsOrderDetailBean.getIntegral().getNum() + "积分抵" + "¥" + goodsOrderDetailBean.getIntegral().getPrice());
                                    mIntegralDeductionPrice.setTextColor(Color.parseColor("#EC2F13"));
                                    mIntegralDeductionPrice.setText("-¥" + goodsOrderDetailBean.getIntegral().getPrice());
                                    break;
                            }

                            //默认收货地址
                            if (goodsOrderDetailBean.getAddress() != null) {
                                mCurrentAddress = goodsOrderDetailBean.getAddress();
                                address_id = mCurrentAddress.getId();
                                setAddressData();
                            }
                            dismissLoading();
                            mEmptyLayout.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToast(GoodsDetermineOrderPageCopyActivity.this, response.getMsg());
                        }
                    }
                });


    }

    /**
     * The module_type parameter hides the field here; it carries the enter type from
     * Constants.getEnterType, not the raw module type.
     */
    private void initExpandableListViewData(List<GoodsOrderDetailBean> goodsOrderDetailBeanList, int module_type) {
        if (goodsOrderDetailBeanList != null && goodsOrderDetailBeanList.size() > 0) {
            adapter.setData(goodsOrderDetailBeanList, module_type);

            // Every group is expanded so its items show without a tap.
            for (int i = 0; i < adapter.getGroupCount(); i++) {//将数据展开
                elvShoppingCar.expandGroup(i);
            }
            // Returning true consumes group clicks, so the groups cannot be collapsed. The
            // listener is set again on each refresh.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
    }


    private void setAddressData() {
        if (mCurrentAddress != null) {
            mPsersonTv.setText(mCurrentAddress.getConsignee());
            // Keeps the first three characters and everything from index 7 on, with four stars
            // between; 12345678901 becomes 123****8901.
            String mobile = mCurrentAddress.getMobile().substring(0, 3) + "****" + mCurrentAddress.getMobile().substring(7, mCurrentAddress.getMobile().length());
            mobileTV.setText(mobile);
            mAddressTv.setText(mCurrentAddress.getProvince() +
                    mCurrentAddress.getCity() +
                    mCurrentAddress.getArea() +
                    mCurrentAddress.getAddress());
            // Shows the filled address block and hides the add-address prompt.
            addressRl.setVisibility(View.VISIBLE);
            addAddressLl.setVisibility(View.GONE);
        }
    }

    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches only this exact action string, so a sender must use the same text.
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, intentFilter);
    }

    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, intentFilter);
    }

    private IWXAPI msgApi;

    /**
     * 注册wx 到微信app
     */
    private void registWx() {
        // msgApi must be created and registered here before wxPay calls sendReq on it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @OnClick({R.id.backIV, R.id.addressRl, R.id.addAddressLl,
            R.id.ll_select_pay_weixin, R.id.ll_select_pay_alipay, R.id.tv_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:

                finish();
                break;
            case R.id.addressRl:
            case R.id.addAddressLl:
                // The request code is the one onActivityResult checks when the address list
                // returns.
                startActivityForResult(new Intent(this, AddressListActivity.class)
                        .putExtra("source", "select"), REQUEST_CODE_ADDRESS);
                break;

            case R.id.ll_select_pay_weixin:
                // The check icons are swapped only when the method actually changes.
                if (pay_type != 1) {
                    pay_type = 1;
                    mSelectWxPay.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                    mSelectAliPay.setImageResource(R.mipmap.unselect);
                }
                break;
            case R.id.ll_select_pay_alipay:
                if (pay_type != 2) {
                    pay_type = 2;
                    mSelectWxPay.setImageResource(R.mipmap.unselect);
                    mSelectAliPay.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                }
                break;

            case R.id.tv_zhifu:
                //提交订单时  加个防抖动的操作  谨防快速点击在各种地方显示

                creatOrderInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 商城创建订单
     */

    private long lastClickTime = 0;
    private final int intervalTime = 1500;

    private void creatOrderInfo() {
        // The address check runs before the debounce, so each tap without an address shows the
        // toast and leaves lastClickTime unchanged.
        if (mCurrentAddress == null) {
            ShowMessage.showToast(this, "请选择收货地址");
            return;
        }

        long nowTime = System.currentTimeMillis();//当前系统时间
        // With the last accepted tap at 1000 ms, a tap at 2200 ms (gap 1200) is dropped and one at
        // 2600 ms (gap 1600) goes through. lastClickTime starts at 0, so the first tap always
        // passes.
        if (Math.abs(nowTime - lastClickTime) < intervalTime) {//避免抖动| 例如点了一次，过一秒后又点了一次
            return;
        }
        lastClickTime = nowTime;

        // Errors and non-200 codes dismiss this loading; on success the payment paths take over.
        showLoading();


        Map<String, Object> hashMap = new HashMap<>();
        if (module_type > 0) {
            hashMap.put("module_type", module_type);
        }
        if (goods_id > 0) {
            hashMap.put("goods_id", goods_id);
        }
        if (number > 0) {
            hashMap.put("number", number);
        }
        // pay_method is always sent, unlike the optional IDs around it.
        hashMap.put("pay_method", pay_type);
        if (address_id > 0) {
            hashMap.put("address_id", address_id);
        }
        if (sku_id > 0) {
            hashMap.put("sku_id", sku_id);
        }

        ApiClient.getApi()
                .shopCreateOrder(hashMap)
                .subscribe(new Subscriber<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ShowMessage.showToast(mContext, "下单失败");
                    }

                    @Override
                    public void onNext(Order order) {
                        if (order.getCode() == 200) {
                            // order_id is stored before payment starts, so later navigation opens
                            // details for this order.
                            order_id = order.getData().getOrder_id();
                            // Any pay_type other than 1 goes to Alipay.
                            if (pay_type == 1) {
                                wxPay("" + order.getData().getOrder_id());
                            } else {
                                aliPay("" + order.getData().getOrder_id());
                            }
                        } else {
                            ShowMessage.showToast(mContext, order.getMsg());
                            dismissLoading();
                        }

                    }
                });


    }

    private void wxPay(String order_id) {
        // The order_id parameter is the string form of the new order id and hides the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("module_type", module_type);
        map.put("module_order_id", order_id);
        ApiClient.getApi()
                .wxPayOrder(map)
                .map(modelMap -> ApiClient.map(modelMap))
                .subscribe(json -> {
                    if (json != null) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        PayReq req = new PayReq();
                        // The response keys are copied one by one into the SDK's PayReq fields.
                        req.appId = jsonObject.getString("appid");
                        req.partnerId = jsonObject.getString("partnerid");
                        req.prepayId = jsonObject.getString("prepayid");
                        req.packageValue = jsonObject.getString("package");
                        req.nonceStr = jsonObject.getString("noncestr");
                        req.timeStamp = jsonObject.getString("timestamp");
                        req.sign = jsonObject.getString("sign");
                        // This branch leaves the loading indicator up; it is cleared by
                        // PayFailedReceiver or in onDestroy.
                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, e -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(this, "下单失败");
                });

    }

    private void aliPay(String order_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_type", module_type);
        params.put("module_order_id", order_id);
        showLoading("提交订单中");
        ApiClient.getApi()
                .aliPayOrder(params)
                .map(modelMap -> ApiClient.map(modelMap))
                .subscribe(payInfo -> {
                    if (payInfo != null) {
                        // The loading dialog is cleared before the Alipay flow takes over the
                        // screen.
                        dismissLoading();
                        // payV2 blocks until the Alipay flow returns, so it runs on a new thread
                        // and passes its result Map to handler under SDK_PAY_FLAG.
                        new Thread() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(GoodsDetermineOrderPageCopyActivity.this);
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        dismissLoading();
                    }
                }, e -> {
                    dismissLoading();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying RESULT_CODE_ADDRESS from the address request is used; the
        // returned Intent must hold the Address under the "address" key.
        if (REQUEST_CODE_ADDRESS == requestCode && RESULT_CODE_ADDRESS == resultCode) {
            if (data != null) {
                mCurrentAddress = (Address) data.getSerializableExtra("address");
                // The new id is kept for creatOrderInfo; no price refresh is sent here.
                address_id = mCurrentAddress.getId();
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getProvince()
                        + mCurrentAddress.getCity()
                        + mCurrentAddress.getArea()
                        + mCurrentAddress.getAddress());
                // The chosen address is also stored in the session as the default.
                mSession.setDefaultAddress(mCurrentAddress);
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the address request and the result check in onActivityResult.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final int RESULT_CODE_ADDRESS = 2;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissLoading();
        // The null checks cover a destroy that happens before initViews registered the receivers.
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }

        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
        //离开页面的时候将 sku_id 置为0；
        sku_id = 0;
        // The isRegistered check stops unregister from running when register never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reacts to the success action; isFinishing keeps it from navigating again after the screen
     * has already begun closing.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 页面已在结束时不再跳转和 finish
            if (!isFinishing()) {
                if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                    OrderDetailsActivity.startOrderDetailActivity(GoodsDetermineOrderPageCopyActivity.this,
                            module_type, order_id,
                            OrderDetailsActivity.OrderType.TYPE_GOODS);
                }
                finish();
            }
        }
    }

    /**
     * Reacts to the failure action by clearing the loading state and opening the created order's
     * details, in the same way as the success path.
     */
    public class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                OrderDetailsActivity.startOrderDetailActivity(GoodsDetermineOrderPageCopyActivity.this,
                        module_type,
                        order_id,
                        OrderDetailsActivity.OrderType.TYPE_GOODS);
            }
            finish();

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; the bound views above must exist in it.
        return R.layout.activity_goods_order_confirm1;
    }
}
