/*
 * Screen where a group-buy purchase is confirmed and paid for. It reads the group-buy item, SKU id
 * and quantity from the launching Intent, then fills the goods, spec, price and delivery address
 * sections. Tapping pay checks the address and invoice fields, then posts a signed order. The
 * returned order id opens a bottom popup where the user picks WeChat Pay or Alipay. Each payment
 * outcome path (the Alipay handler, the WeChat result broadcasts and the popup's finish dialog)
 * opens the order list and closes this screen.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.GoodsOrderType;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.model.OrderGoodsInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 团购  确认订单界面
 */
public class GroupConfirmOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_confirm;
    }

    /**
     * Request code for a ticket screen; only the address request code is checked in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_TICKET = 3;
    /**
     * An address result is only applied when the picker returns RESULT_CODE_ADDRESS for a
     * REQUEST_CODE_ADDRESS request; any other pair is ignored.
     */
    public static final int REQUEST_CODE_ADDRESS = 1, RESULT_CODE_ADDRESS = 2, RESULT_CODE_TICKET = 4;

    private int count = 1, is_full_pay = 1;
    /**
     * isTicket is true while the invoice section is open and its fields are required; fig toggles
     * the popup's deposit hint and starts as hidden.
     */
    private boolean isTicket, fig = true;
    /**
     * num1 is the quantity string from the Intent and is sent as-is as "turnover". auth is the
     * millisecond timestamp taken once in initViews and used as both the "time" field and part of
     * the signature.
     */
    private String id,num1, auth, mShuihao, mCompanyName, pay_price;
    private int zhifu = 1;/*1转微信支付 2转支付宝支付*/
    private PopupWindow popupWindow;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private int number;
    private TranslateAnimation animation;
    private View popupView;
    private IWXAPI msgApi;
    private String mSkuId;
    private DecimalFormat decimalFormat;
    /**
     * Null until an address is found or picked; the pay button refuses to create an order while it
     * is null.
     */
    Address mCurrentAddress;
    /**
     * Order id saved by changeIcon for aliPay; wxPay gets the id as an argument instead.
     */
    private int orderId;
    /**
     * Group-buy item from the Intent; initGoodsInfo and CreateOrder dereference it, so the "data"
     * extra must be present.
     */
    private GroupDetailBean data;

    @BindView(R.id.noAllpayIv)
    ImageView noAllpayIv;
    @BindView(R.id.allPayIv)
    ImageView allPayIv;
    @BindView(R.id.payDiscountTv)
    TextView payDiscountTv;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.allprice)
    TextView allprice;

    @BindView(R.id.allpay)
    LinearLayout allpay;
    @BindView(R.id.allpay1)
    LinearLayout allpay1;
    @BindView(R.id.companyNameEt)
    EditText companyNameEt;
    @BindView(R.id.shuihaoEt)
    EditText shuihaoEt;
    @BindView(R.id.consigneeTV)
    TextView mPsersonTv;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    @BindView(R.id.addressTV)
    TextView mAddressTv;
    @BindView(R.id.ticketInfoLL)
    LinearLayout ticketInfoLL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView mTitieTv;
    @BindView(R.id.standard)
    TextView mConfirmOrderStandard;

    @BindView(R.id.isTikectIv)
    ImageView isTikectIv;
    @BindView(R.id.ll_fapiao)
    LinearLayout ll_fapiao;

    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.addAddressLl)
    LinearLayout addAddressLl;
    @BindView(R.id.updateAddressIV)
    ImageView updateAddressIV;
    @BindView(R.id.ticktLl)
    LinearLayout ticktLl;
    @BindView(R.id.quankuanLl)
    LinearLayout quankuanLl;
    @BindView(R.id.parentLl)
    LinearLayout parentLl;

    @BindView(R.id.jiage)//单价
            TextView jiage;

    @BindView(R.id.total)//共件
            TextView total;
    @BindView(R.id.num)//数量
            TextView num;

    @BindView(R.id.tv_total_price)//总计
            TextView tv_total_price;
    @BindView(R.id.tv_store_name)//店铺
            TextView tv_store_name;
    @BindView(R.id.tv_price)     //单价
            TextView tv_price;
    @BindView(R.id.tv_number)    //数量
            TextView tv_number;
    @BindView(R.id.tv_name)    //商品介绍
            TextView tv_name;
    @BindView(R.id.iv_photo) //图片
            ImageView iv_photo;
    @BindView(R.id.iv_login)     //商城
            ImageView iv_login;
    @BindView(R.id.iv_ziying)     //自营
            ImageView iv_ziying;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.statusBar)
    View statusBar;

    /**
     * handleIntent must run first because the spec request, goods section and order fields all
     * read mSkuId, num1 and data. The timestamp in auth is fixed here, so every order from this
     * screen instance signs the same time value.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitieTv.setText("确认订单");
        jiage.setVisibility(View.GONE);/*隐藏单价*/
        auth = getAuth();
        decimalFormat = new DecimalFormat("0.00");
        handleIntent();
        initStandard();
        initGoodsInfo();
        initDelivery();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
    }

    /**
     * Reads the three launch extras; none are checked here, so a missing one fails later where it
     * is used.
     */
    private void handleIntent() {
        data = (GroupDetailBean) getIntent().getSerializableExtra("data");
        mSkuId = getIntent().getStringExtra("sku_id");
        num1 = getIntent().getStringExtra("num");
    }

    //商品规格数量
    private void initStandard() {

        // Asks the server for the SKU's price info only to show its spec name; num1 is sent even
        // when null.
        Map<String, Object> params = new HashMap<>();
        params.put("sku_id", mSkuId);
        if (num1 != null) {
            Log.e("hbc", "initData1: " + num1);
        }
        params.put("number", num1);
        ApiClient.getApi().shopGetPrice1(params)
                .subscribe(new Subscriber<OrderGoodsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hbc", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(OrderGoodsInfo goodsInfo) {
                        if (goodsInfo.getCode() == 0) {
                            // Only the first shop entry and its first goods item are read, since
                            // this screen shows a single SKU.
                            OrderGoodsInfo.DataBean.ListBean listBean = goodsInfo.getData().getList().get(0);
                            OrderGoodsInfo.DataBean.ListBean.GoodsListBean good = listBean.getGoodsList().get(0);
                            String standard = good.getSku().getName();
                            mConfirmOrderStandard.setText(standard);

                        } else {
                            // A non-zero code shows the server message; network errors are only
                            // logged and leave the spec text blank.
                            ToastUtil.showToast(GroupConfirmOrderActivity.this, goodsInfo.getMsg());
                        }
                    }

                });

    }

    //初始化商品信息
    private void initGoodsInfo() {
        // Shows the placeholder image until the cover loads; the item text and self-run or mall
        // badge come straight from data.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)).load(data.getCover()).into(iv_photo);

        tv_name.setText(data.getName());
        tv_number.setText("x" + num1);
        total.setText("共" + num1 + "件");

        num.setText(num1);
        tv_store_name.setText(data.getCompany_name());

        if (data.getIs_owner() == 1) {
            iv_ziying.setVisibility(View.VISIBLE);
            iv_login.setVisibility(View.GONE);
        } else {
            iv_ziying.setVisibility(View.GONE);
            iv_login.setVisibility(View.VISIBLE);
        }
        // Both strings must parse as numbers or this throws. The total is a plain double product,
        // e.g. new_price "12.5" and num "2" give 25.0, shown as "¥25.0" in both total views.
        double price = Double.parseDouble(data.getNew_price());
        int number = Integer.valueOf(num1);
        double v = price * number;
        tv_price.setText("¥" + data.getNew_price());
        allprice.setText("¥" + v);
        tv_total_price.setText("¥" + v);
    }

    //初始化收货地址
    private void initDelivery() {
        // Address lookup falls back in three steps: the session default, then the first cached
        // address, then a server fetch; the second and third also store their pick as the session
        // default.
        Address defultAddress = mSession.getDefaultAddress();/*获取默认地址*/
        if (defultAddress != null) {
            mCurrentAddress = defultAddress;
            mPsersonTv.setText(defultAddress.getConsignee());
            mobileTV.setText(defultAddress.getMobile());
            mAddressTv.setText(defultAddress.getProvince() + defultAddress.getCity() + defultAddress.getArea()
                    + defultAddress.getAddress());
            addressRl.setVisibility(View.VISIBLE);
            addAddressLl.setVisibility(View.GONE);
        } else {
            // An empty or missing cached list drops through to the network request.
            List<Address> addressList = mSession.getAddressList();
            if (addressList != null && addressList.size() > 0) {/*检查地址列表*/
                mCurrentAddress = addressList.get(0);
                mSession.setDefaultAddress(mCurrentAddress);
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getCity() + mCurrentAddress.getProvince() + mCurrentAddress.getArea()
                        + mCurrentAddress.getAddress());
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            } else {
                // If the server returns no addresses the add-address row stays as laid out and
                // mCurrentAddress stays null; a failed request only dismisses the loading dialog.
                ApiClient.getApi().shopAddress().map(ApiClient::map)
                        .subscribe(address -> {
                            if (address != null && address.size() > 0) {
                                mSession.setAddressList(address);
                                mCurrentAddress = address.get(0);
                                mPsersonTv.setText(mCurrentAddress.getConsignee());
                                mobileTV.setText(mCurrentAddress.getMobile());
                                mAddressTv.setText(mCurrentAddress.getCity() + mCurrentAddress.getProvince() + mCurrentAddress.getArea()
                                        + mCurrentAddress.getAddress());
                                mSession.setDefaultAddress(mCurrentAddress);
                                addressRl.setVisibility(View.VISIBLE);
                                addAddressLl.setVisibility(View.GONE);
                            }
                        }, throwable -> dismissLoading());
            }
        }
    }

    /*初始化支付失败广播*/
    private void initPayFailedReceiver() {
        // Registered in initViews and unregistered in onDestroy, so the receiver lives exactly as
        // long as this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, filter);
    }

    //初始化支付成功广播接收器
    private void initPaySuccessReceiver() {
        // Listens for the success action broadcast; see PaySuccessReceiver for what it does.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, filter);
    }

    //初始化微信
    private void registWx() {
        // msgApi is built here and later used by wxPay to send the pay request, so registWx must
        // run before any WeChat payment.
        msgApi = WXAPIFactory.createWXAPI(this, null);/*构建api*/
        msgApi.registerApp("YOUR_WX_APP_ID");/*注册到微信*/
    }

    /**
     * what-code tagging the Alipay result message sent from the pay thread to handler.
     */
    private static final int SDK_PAY_FLAG = 100;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    // Either way the order list opens and this screen closes; only the success
                    // toast depends on resultStatus.
                    String resultStatus = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowMessage.showToast(GroupConfirmOrderActivity.this, "支付成功");
                        MyOrderListActivity.startOrderaListActivity(GroupConfirmOrderActivity.this, GoodsOrderType.ALL,null);
                        finish();
                    } else {
                        MyOrderListActivity.startOrderaListActivity(GroupConfirmOrderActivity.this, GoodsOrderType.ALL,null);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @BindView(R.id.mobileTV)
    TextView mobileTV;

    /**
     * Single handler for all bound click targets; each branch returns, so one tap triggers one
     * action.
     */
    @OnClick({R.id.addressRl, R.id.backIV, R.id.allpay,R.id.tv_zhifu,
            R.id.allpay1,R.id.isTikectIv,R.id.ll_fapiao, R.id.addAddressLl, R.id.noAllpayIv, R.id.allPayIv})
    public void onClick(View view) {
        int id = view.getId();
        // Both the filled address row and the empty add-address row open the picker in select
        // mode; the choice comes back through onActivityResult.
        if (id == R.id.addAddressLl || id == R.id.addressRl) {/*收货地址*/
            Intent intent = new Intent(this, AddressListActivity.class);
            intent.putExtra("source", "select");
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
            return;
        }
        if(id == R.id.tv_zhifu){/*支付*/
            if (mCurrentAddress == null) {/*判断地址是否填写*/
                ShowMessage.showToast(this, "请选择收货地址");
                return;
            }
            // getText().toString() never yields null, so unfilled fields reach the order and
            // signature as empty strings.
            mShuihao = shuihaoEt.getText().toString();
            mCompanyName = companyNameEt.getText().toString();
            // Company name and tax number are only required when the invoice section is on;
            // otherwise whatever text is there is still sent.
            if (isTicket) {/*发票*/
                if (TextUtils.isEmpty(mCompanyName)) {
                    ShowMessage.showToast(this, "请填写您的公司名称");
                    return;
                }
                if (TextUtils.isEmpty(mShuihao)) {
                    ShowMessage.showToast(this, "请填写您的公司税号");
                    return;
                }
            }
            CreateOrder();
            return;
        }
        if(id == R.id.ll_fapiao){/*发票*/
            // Visibility is chosen from the old isTicket before it flips, so the section opens
            // when invoicing turns on and closes when it turns off.
            ticketInfoLL.setVisibility(isTicket ? View.GONE : View.VISIBLE);
            isTicket = !isTicket;/*发票*/
            isTikectIv.setImageResource(isTicket ? R.mipmap.select : R.mipmap.unselect);
            return;
        }
        // Same toggle as the invoice row, so tapping the row or its icon behaves identically.
        if (id == R.id.isTikectIv) {/*是否开发票*/
            ticketInfoLL.setVisibility(isTicket ? View.GONE : View.VISIBLE);
            isTicket = !isTicket;/*发票*/
            isTikectIv.setImageResource(isTicket ? R.mipmap.select : R.mipmap.unselect);
            return;
        }
        if (id == R.id.allpay1) {/*线下支付 */
            ShowMessage.showToast(mContext, "暂不支持线下对公转账");
            return;
        }
        // Shows the offline-transfer notice but still marks the full-payment icon selected;
        // allpay1 only shows the notice.
        if (id == R.id.allpay) {/*线下支付 */
            ShowMessage.showToast(mContext, "暂不支持线下对公转账");
            allPayIv.setImageResource(R.mipmap.select);
            noAllpayIv.setImageResource(R.mipmap.unselect);

            return;

        }

        // Selecting full payment only swaps the two icons; noAllpayIv below never selects the
        // other option, it just shows the notice.
        if (id == R.id.allPayIv) {
            allPayIv.setImageResource(R.mipmap.select);
            noAllpayIv.setImageResource(R.mipmap.unselect);
            return;
        }
        if (id == R.id.noAllpayIv){
            ShowMessage.showToast(mContext, "暂不支持线下对公转账");
            return;
        }
        if (id == R.id.backIV) {
            finish();
            return;
        }
    }

    /**
     * Places the group-buy order; on success the server's order id and amount open the payment
     * popup through changeIcon.
     */
    private void CreateOrder() {

        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", data.getGoods_id());
        params.put("turnover", num1);
        // type 1 here matches the "type=1" in the signed string.
        params.put("type", 1);
        params.put("sn_buying", data.getSn_buying());
        params.put("address", mCurrentAddress.getId());
        params.put("company", mCompanyName);/*公司名字*/
        params.put("invoice_num", mShuihao);/*税号*/
        params.put("time", auth);/*校验字段*/


        // The signature is an MD5 of the SHA1 of the request fields joined as key=value with & in
        // alphabetical key order, with the key entry placed between invoice_num and sn_buying; the
        // MD5 result is upper-cased. Any change to a field value, name or the order above must be
        // made in this string too or the signature will no longer cover the same fields.
        params.put("sign", MD5Utils.encode(SHA1.encode("address="    + mCurrentAddress.getId()
                                                                    + "&company="  + mCompanyName          //公司的名字
                                                                    + "&goods_id=" + data.getGoods_id()

                                                                    + "&invoice_num="+ mShuihao          //税号

                                                                    + "&key=YOUR_SIGN_KEY&sn_buying="+ data.getSn_buying()

                                                                    + "&time="     + auth
                                                                    + "&turnover=" + num1
                                                                    +"&type=1")).toUpperCase());

        // No loading dialog is shown for this request; errors are only logged, so a failed network
        // call leaves the user on this screen with no message.
        ApiClient.getApi().groupBuyingPay(params)
                .subscribe(new Subscriber<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(Order order) {
                        // Code 0 means the order exists; only then can payment start, and repeated
                        // taps on pay post further orders.
                        if (order.getCode() == 0) {
                            Log.e("生成订单", order.toString());
                            changeIcon(order.getData().getOrder_id(),order.getData().getAmount());

                        } else {
                            ShowMessage.showToast(mContext, order.getMsg());
                        }
                    }

                });
    }

    //微信支付
    private void wxPay(String id) {
        // Requests WeChat pay parameters for the given order id and hands them to the WeChat SDK.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        map.put("type", 1);
        ApiClient.getApi().wxPayOrder(map)
                .map(ApiClient::map)
                .subscribe(result -> {
                    if (result != null) {/*请求成功返回微信支付的参数*/
                        // The result is a JSON string whose lower-case keys are copied into the
                        // matching PayReq fields one by one.
                        JSONObject object = JSONObject.parseObject(result);
                        PayReq request = new PayReq();
                        request.appId = object.getString("appid");
                        request.partnerId = object.getString("partnerid");
                        request.prepayId = object.getString("prepayid");
                        request.packageValue = object.getString("package");
                        request.nonceStr = object.getString("noncestr");
                        request.timeStamp = object.getString("timestamp");
                        request.sign = object.getString("sign");
                        // sendReq returns before payment finishes; no payment result is handled in
                        // this method.
                        msgApi.sendReq(request);
                    } else {
                        ShowMessage.showToast(GroupConfirmOrderActivity.this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(GroupConfirmOrderActivity.this, "下单失败");
                });
    }

    //支付宝支付
    private void aliPay() {

        // Uses the orderId saved by changeIcon, so it only works after an order has been created.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 1);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map).map(ApiClient::map).subscribe(result -> {
            if (result != null) {
                // The loading dialog is closed before the Alipay screen opens, since payV2 shows
                // its own UI.
                dismissLoading();

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in Alipay, which is why it runs on
                        // a new thread; its result map is sent to handler with SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(GroupConfirmOrderActivity.this);
                        Map<String, String> payResult = alipay.payV2(result, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = payResult;
                        handler.sendMessage(msg);
                    }
                };
                // 在子线程中调起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ShowMessage.showToast(GroupConfirmOrderActivity.this, "下单失败");
                dismissLoading();
            }
        }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(GroupConfirmOrderActivity.this, "下单失败");
        });

    }

    /*当前时间戳*/
    public static synchronized String getAuth() {
        // Returns the current time in milliseconds as a decimal string; it is used as the order's
        // "time" field and signed with it.
        long time = System.currentTimeMillis();
        return "" + time;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a selected address returned from the picker updates the screen; a cancel or other
        // code keeps the current address.
        if (REQUEST_CODE_ADDRESS == requestCode && RESULT_CODE_ADDRESS == resultCode) {/*设置地址*/
            if (data != null) {
                // The picked address also becomes the session default, so the next confirm screen
                // starts with it.
                mCurrentAddress = (Address) data.getSerializableExtra("address");
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getProvince() + mCurrentAddress.getCity() + mCurrentAddress.getArea()
                        + mCurrentAddress.getAddress());
                mSession.setDefaultAddress(mCurrentAddress);
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null checks skip receivers that were never registered.
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
        // Closes a visible payment popup so it does not outlive the activity window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        id = "";
    }

    //选择支付
    private void changeIcon(int id,String price) {
        // Each new popup starts on WeChat Pay, matching the popup's initially selected icon.
        zhifu = 1;
        // Saved for aliPay; the WeChat branch uses the id parameter directly.
        orderId = id;//订单id
        popupView = View.inflate(this, R.layout.popwindow_zhifu, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set on the popup window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        // Slides the popup up from its own full height below to its resting place over 200 ms,
        // speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        ImageView weixin = (ImageView) popupView.findViewById(R.id.weixin);
        // This allPayIv is the popup's Alipay icon and shadows the activity field of the same name
        // inside this method.
        ImageView allPayIv = (ImageView) popupView.findViewById(R.id.allPayIv);
        TextView preferential = (TextView) popupView.findViewById(R.id.preferential);
        TextView tvJiage = (TextView) popupView.findViewById(R.id.tv_jiage);
        TextView yazhi = (TextView) popupView.findViewById(R.id.yajinTv);
        TextView Tv_jine = (TextView) popupView.findViewById(R.id.tv_jine);
        TextView name = (TextView) popupView.findViewById(R.id.name);
        TextView tanchuan = (TextView) popupView.findViewById(R.id.tanchuan);



        // Fixed texts: discount shown as zero, the deposit row hidden and the method labelled as
        // online payment.
        preferential.setText("(已优惠￥0.0)");
        Tv_jine.setText("金额");
        yazhi.setVisibility(View.GONE);
        preferential.setVisibility(View.VISIBLE);
        name.setText("在线支付");


        // Toggles the hint text under the deposit row on each tap, using fig to remember whether
        // it is shown.
        yazhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fig) {
                    tanchuan.setVisibility(View.VISIBLE);
                    fig = false;
                } else {
                    tanchuan.setVisibility(View.GONE);
                    fig = true;
                }
            }
        });


        Button pay = (Button) popupView.findViewById(R.id.pay);

        tvJiage.setText("￥"+price);

        // The close button asks for confirmation through InputzhifuDialog; confirming goes to the
        // order list and closes this screen, leaving the order unpaid here.
        popupView.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputzhifuDialog(mContext) {
                    @Override
                    protected void setNum() {
                        MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL,null);
                        finish();
                    }

                    @Override
                    protected void setNum1() {

                    }
                }.show();
            }
        });
        //微信
        popupView.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the WeChat row or icon only change state when Alipay was selected, so
                // repeated taps do nothing.
                if (zhifu != 1) {
                    zhifu = 1;//微信
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });
        //支付宝
        popupView.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard for Alipay: icons swap only when switching from WeChat.
                if (zhifu != 2) {
                    zhifu = 2;//支付宝
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;//微信
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });

        allPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;//支付宝
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });


        // Uses the method selected when pay is pressed: 1 sends the order id to wxPay, anything
        // else calls aliPay.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu == 1) {/*微信支付*/
                    wxPay("" + id);
                } else {
                    aliPay();
                }
            }
        });

        if (popupWindow != null && popupWindow.isShowing()) {/*判断弹窗*/
            popupWindow.dismiss();
        }
        // The popup is anchored at the bottom of the window, spans its width, and then plays the
        // slide-in animation.
        popupWindow.showAtLocation(tv_zhifu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /*支付失败广播*/
    public class PayFailedReceiver extends BroadcastReceiver {
        /**
         * On a failure broadcast the loading dialog is closed, the order list opens and this
         * screen finishes.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();/*关闭等待对话框*/
            MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL,null);
            finish();
        }
    }

    /*支付成功广播*/
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a success broadcast the order list opens only if the screen is not already
            // finishing, so a second broadcast does not open it again.
            if (!isFinishing()) {
                MyOrderListActivity.startOrderaListActivity(GroupConfirmOrderActivity.this, GoodsOrderType.ALL, null);
                finish();

            }
        }
    }
}
