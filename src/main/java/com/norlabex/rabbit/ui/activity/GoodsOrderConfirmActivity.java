/*
 * Drives checkout for a single goods item: it reads the goods from the launching intent, picks a
 * delivery address, asks the server for a price whenever quantity or the full-payment choice
 * changes, creates an order and then starts payment. Quantity changes go through newCount and
 * getPrice, and count only takes the new value when initCountMoney receives a price. Placing an
 * order (payTv or tv_confirm_order) stores the returned order id, and startPay routes on pay_type
 * to WeChat Pay, to Alipay on a worker thread whose result comes back through handler, or straight
 * to order details. Pay results from handler or the two broadcast receivers open the order details
 * for orderId and finish; points goods skip payment and go there directly.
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.CarGoods;
import com.norlabex.rabbit.model.GoodsBanner;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.model.PayType;
import com.norlabex.rabbit.model.Price;
import com.norlabex.rabbit.model.Ticket;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.InputNumDialog;
import com.norlabex.rabbit.views.PayTypeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 商品结算页面
 */
public class GoodsOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.rlv_goods_images)
    RecyclerView mOrderImageListRlv;
    @BindView(R.id.cb_score)
    CheckBox cbScore;
    @BindView(R.id.cb_zhekou)
    CheckBox cbZhekou;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.consigneeTV)
    TextView mPsersonTv;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.addressTV)
    TextView mAddressTv;

    /**
     * Request and result codes are checked as pairs in onActivityResult: an address is taken only
     * for REQUEST_CODE_ADDRESS with RESULT_CODE_ADDRESS, a ticket only for REQUEST_CODE_TICKET
     * with RESULT_CODE_TICKET.
     */
    public  final static  int REQUEST_CODE_ADDRESS=1;
    private static final int REQUEST_CODE_TICKET = 3;
    public  final static  int RESULT_CODE_ADDRESS=2;
    public  final static  int RESULT_CODE_TICKET = 4;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.vipTv)
    TextView vipTv;
    @BindView(R.id.payDiscountTv)
    TextView payDiscountTv;
    @BindView(R.id.pointsTv)
    TextView enablePointsTv;
    @BindView(R.id.tv_points)
    TextView pointsTv;


    @BindView(R.id.costAmountTv)
    TextView costAmountTv;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.tv_pay_type)
    TextView payTypeHintTv;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;

    @BindView(R.id.discountRl)
    LinearLayout discountRl;
    @BindView(R.id.discountTv)
    TextView discountTv;

    @BindView(R.id.pointsRl)
    LinearLayout pointsRl;

    @BindView(R.id.noAllpayIv)
    ImageView noAllpayIv;

    @BindView(R.id.allPayIv)
    ImageView allPayIv;

    ImageView xianxiaPayIv;

    @BindView(R.id.quankuanLl)
    LinearLayout quankuanLl;

    @BindView(R.id.pointCountTv)
    TextView pointCountTv;


    @BindView(R.id.titleTV)
    TextView mTitieTv;

    /**
     * Goods being bought, read from the "goods" intent extra in handleIntent; getPrice and
     * initCountMoney dereference it without a null check, so it must be present.
     */
    private GoodsDetail goodsDetail;

    @BindView(R.id.goodsImage)
    ImageView goodsImage;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.editIv)
    ImageView editIv;

    @BindView(R.id.addIv)
    ImageView addIv;

    @BindView(R.id.countTV)
    TextView countTV;

    @BindView(R.id.originCountTv)
    TextView originCountTv;

    private List<PayType> payTypeList;
    /**
     * Pay type chosen in the selector dialog; it stays null until the user confirms a selection,
     * and submitOrder refuses non-points orders while it is null.
     */
    private PayType currentPayType;
    /**
     * Id of the order last created; startPay sets it, and the Alipay handler and both receivers
     * pass it to the order details page.
     */
    private int orderId;
    private IWXAPI msgApi;
    /**
     * Must equal the what value AliPayThread puts on its message, which is the literal 100, or the
     * handler ignores the Alipay result.
     */
    private static final int SDK_PAY_FLAG = 100;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;

    /**
     * Quantity confirmed by the last successful price response; the payTv order sends this value,
     * not the pending newCount.
     */
    private int count=1;

    /**
     * Invoice picked on MyTicketActivity; when set, submitOrder sends its id as invoice_id.
     */
    private Ticket currentTicket;

    @BindView(R.id.reduceTv)
    ImageView reduceTv;

    @BindView(R.id.addressRl)
    RelativeLayout addressRl;

    @BindView(R.id.addAddressLl)
    LinearLayout addAddressLl;

    @BindView(R.id.updateAddressIV)
    ImageView updateAddressIV;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.beizhuEt)
    EditText beizhuEt;

    @BindView(R.id.parentLl)
    LinearLayout parentLl;

    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    @BindView(R.id.originalPriceTv)
    TextView originalPriceTv;
    @BindView(R.id.arrawIv)
    ImageView arrawIv;
    @BindView(R.id.ticketArrawIv)
    ImageView ticketArrawIv;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.rl_ticket)
    RelativeLayout rlTicket;
    @BindView(R.id.ticketInfoLL)
    LinearLayout ticketInfoLL;
    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.backRL)
    RelativeLayout backRL;

    @BindView(R.id.backTV)
    TextView backTV;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;

    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;

    @BindView(R.id.searchTV)
    TextView searchTV;

    @BindView(R.id.titleDividerView)
    View titleDividerView;

    @BindView(R.id.titleSearchET)
    EditText titleSearchET;

    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;

    @BindView(R.id.titleRL)
    RelativeLayout titleRL;

    @BindView(R.id.titleIV)
    ImageView titleIV;

    @BindView(R.id.nextRL)
    LinearLayout nextRL;

    @BindView(R.id.nextTV)
    TextView nextTV;

    @BindView(R.id.nextIV)
    ImageView nextIV;

    @BindView(R.id.companyNameEt)
    EditText companyNameEt;

    @BindView(R.id.shuihaoEt)
    EditText shuihaoEt;

    @BindView(R.id.remarkET)
    EditText remarkEt;
    /**
     * Payment channel read by startPay. It starts at 2, which routes to Alipay; the pay type
     * selector sets it to the chosen type, and points goods overwrite it with 4.
     */
    private int pay_type =2;
    /**
     * 1 when the goods are points goods, set once in handleIntent; it selects the points branches
     * of submitOrder and startPay.
     */
    private int is_points;
    /**
     * Full-payment choice, 1 or 0, sent to both the price request and the payTv order request.
     */
    private int is_full_pay=1;

    @BindView(R.id.SenextTV)
    TextView SenextTV;

    @BindView(R.id.countHintTv)
    TextView countHintTv;

    @BindView(R.id.tv_balance)
    TextView banlanceTv;

    @BindView(R.id.tv_ticket_hint)
    TextView tvTicketHint;

    @BindView(R.id.isTikectIv)
    ImageView isTikectIv;

    @BindView(R.id.tv_ticket_info)
    TextView ticketInfoTv;

    /**
     * Invoice toggle flipped by isTikectIv; it shows the invoice fields and decides whether payTv
     * checks or sends company name and tax number.
     */
    private boolean isTicket=false;

    @BindView(R.id.ticktLl)
    LinearLayout ticktLl;

    @BindView(R.id.pointsLl)
    LinearLayout pointsLl;

    @BindView(R.id.rl_select_pay)
    RelativeLayout rl_select_pay;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_confirm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitieTv.setText("确认订单");
        // handleIntent has to run first: initGoodsInfo and getPrice read goodsDetail, and getPrice
        // calls getId on it without a null check.
        handleIntent();
        initDelivery();
        initGoodsInfo();
        registWx();
        initPayTypes();
        // Both receivers are registered here and unregistered in onDestroy.
        initPaySuccessReceiver();
        initPayFailedReceiver();
        // The first price request uses newCount's initial 1, so the screen starts with a server
        // price for one item.
        getPrice();
    }

    private void handleIntent() {
        goodsDetail  = (GoodsDetail) getIntent().getSerializableExtra("goods");
        UserInfo userInfo = mSession.getUserInfo();
        int points=0;
        if(userInfo!=null){
             // points_amount must be an integer string, because Integer.valueOf throws on anything
             // else; without a user the shown points stay 0.
             points = Integer.valueOf(userInfo.getPoints_amount());
        }
        // Points goods hide the full-payment and invoice sections and show the user's points
        // instead; other goods get the reverse layout.
        if(goodsDetail.getIs_points()==1){
            is_points = 1;
            payTv.setText("立即兑换");
            quankuanLl.setVisibility(View.GONE);
            ticktLl.setVisibility(View.GONE);
            pointsLl.setVisibility(View.VISIBLE);
            pointCountTv.setText(String.valueOf(points));
        }else{
            payTv.setText("立即支付");
            quankuanLl.setVisibility(View.VISIBLE);
            ticktLl.setVisibility(View.VISIBLE);
            pointsLl.setVisibility(View.GONE) ;
        }

    }

    /**
     * 初始化物流信息
     */
    private void initDelivery() {
        // The address is taken from three sources in turn: the session's default, then the first
        // cached address (promoted to default), then the first address fetched from the server
        // (cached and promoted).
        final Address defaultAddress = mSession.getDefaultAddress();
        if(defaultAddress!=null){
            Log.e("defaultAddress",defaultAddress.getAddress());
            mCurrentAddress = defaultAddress;
            mPsersonTv.setText(defaultAddress.getConsignee());
            mobileTV.setText(defaultAddress.getMobile());
            mAddressTv.setText(defaultAddress.getAddress());
            addressRl.setVisibility(View.VISIBLE);
            addAddressLl.setVisibility(View.GONE);
        }else{
            List<Address> addressList = mSession.getAddressList();
            if(mCurrentAddress!=null){
                Log.e("Address",mCurrentAddress.getAddress());
            }
            if(addressList!=null&&addressList.size()>0){
                mCurrentAddress = addressList.get(0);
                mSession.setDefaultAddress(mCurrentAddress);
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getAddress());
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            }else{
                // Only reached when neither a default nor a cached list exists; an empty server
                // list leaves mCurrentAddress null, so payTv and submitOrder will ask the user to
                // choose an address.
                ApiClient.getApi()
                        .shopAddress()
                        .map(ApiClient::map)
                        .subscribe(list -> {
                            if(list!=null&&list.size()>0){
                                mSession.setAddressList(list);
                                mCurrentAddress = list.get(0);
                                Log.e("Address",mCurrentAddress.getAddress());
                                mPsersonTv.setText(mCurrentAddress.getConsignee());
                                mobileTV.setText(mCurrentAddress.getMobile());
                                mAddressTv.setText(mCurrentAddress.getAddress());
                                mSession.setDefaultAddress(mCurrentAddress);
                                addressRl.setVisibility(View.VISIBLE);
                                addAddressLl.setVisibility(View.GONE);
                            }

                        },e->{
                            // A failed fetch only dismisses the loading indicator and sets no
                            // address.
                            dismissLoading();
                        });

            }
        }

    }

    /**
     * 初始化商品信息
     */
    private void initGoodsInfo() {
        if(goodsDetail!=null){
            String name = goodsDetail.getName();
            List<GoodsBanner> img_list = goodsDetail.getImg_list();
           String url =  getGoodsImage(img_list);
            String cost_price = goodsDetail.getCost_price();
            String price = goodsDetail.getPrice();
            nameTv.setText(name);
            // cost_price fills the main price line and price the original-price line until the
            // first price response overwrites both in initCountMoney.
            priceTv.setText(StringUtils.formatPriceWithPrefix(cost_price));
            originalPriceTv.setText(StringUtils.formatPriceWithPrefix(price));
            Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_image_middle)).load(url).into(goodsImage);
        }
    }

    /**
     * Returns the URL of the first banner whose type is 2, or null if none has that type; img_list
     * must not be null. Example: banners with types [1, 2, 2] give the second banner's URL.
     */
    private String getGoodsImage(List<GoodsBanner> img_list) {
        String imgUrl = null;
        for (GoodsBanner goodsBanner : img_list) {
           String url =  goodsBanner.getImg_url();
           if(goodsBanner.getType()==2){
               imgUrl = url;
               return imgUrl;
           }
        }
        return imgUrl;
    }


    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Failure and success arrive as broadcasts with these action strings; a sender must use
        // the same strings exactly for the receivers to fire.
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver,intentFilter);
    }


    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver,intentFilter);
    }

    private void registWx() {
        // The WeChat API object built here is reused by wxPay to send the PayReq, so it has to be
        // registered before any payment starts.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * The pay types the selector offers, numbered as startPay reads them: 1 WeChat Pay, 2 Alipay.
     */
    private void initPayTypes() {
        payTypeList = new ArrayList<>();
        String[] labels = {"微信支付", "支付宝支付"};
        for (int i = 0; i < labels.length; i++) {
            PayType payType = new PayType();
            payType.setPayLabel(labels[i]);
            // i + 1 gives the numbering, so the labels and their order must stay in step with the
            // cases in startPay.
            payType.setPayType(i + 1);
            payTypeList.add(payType);
        }
    }


    @OnClick({R.id.backIV,R.id.rl_select_pay,R.id.tv_confirm_order,R.id.noAllpayIv,R.id.allPayIv,R.id.editIv,R.id.addIv,
    R.id.addressRl,R.id.reduceTv,R.id.payTv,R.id.rl_ticket,R.id.isTikectIv,R.id.addAddressLl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm_order:
                submitOrder();
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_select_pay:
                PayTypeDialog payTypeDialog = new PayTypeDialog(this,payTypeList);
                payTypeDialog.show();
                // The listener is set after show(); on confirm, getSelectPayType picks the first
                // item marked selected, and pay_type and the label change only if one is.
                payTypeDialog.setOnConfirmBtnClickListener(() -> {
                    currentPayType = getSelectPayType(payTypeList);
                    if (currentPayType != null) {
                        pay_type = currentPayType.getPayType();
                        payTypeHintTv.setText(currentPayType.getPayLabel());
                    }
                });
                break;

            case R.id.isTikectIv:
                // The invoice section is shown when the toggle turns on and hidden when it turns
                // off, then the flag and the icon follow.
                if(!isTicket){
                    ticketInfoLL.setVisibility(View.VISIBLE);
                }else{
                    ticketInfoLL.setVisibility(View.GONE);
                }
                isTicket=!isTicket;
                isTikectIv.setImageResource(isTicket? R.mipmap.icon_checked:R.mipmap.icon_unchecked);
                break;
            case R.id.reduceTv:
                // newCount is set to count - 1 only while count is above zero; count itself
                // changes only when the price reply arrives.
                if(count>0)  {
                    newCount = count-1;
                    getPrice();
                }
                break;
            case R.id.addIv:
                // Built from the confirmed count, so two taps before a reply would both ask for
                // the same quantity; getPrice disables these buttons until it finishes to keep
                // that from happening.
                newCount = count+1;
                getPrice();
                break;
            case R.id.editIv:
                // The entered text must parse as an integer; countTV shows it at once, but count
                // follows only when the price reply arrives, and initCountMoney then rewrites
                // countTV from count.
                InputNumDialog inputNumDialog = new InputNumDialog(this){
                    @Override
                    protected void setNum(String num) {
                        countTV.setText(num);
                        newCount = Integer.valueOf(num);
                        getPrice();
                    }
                };
                inputNumDialog.show();
                break;
            case R.id.allPayIv:
                // Each full-payment icon asks for a new price only when the choice actually
                // changes; tapping the one already selected does nothing.
                if(is_full_pay!=1){
                    is_full_pay  = 1;
                    allPayIv.setImageResource(R.mipmap.icon_checked);
                    noAllpayIv.setImageResource(R.mipmap.icon_unchecked);
                    getPrice();
                }

                break;
            case R.id.noAllpayIv:
                if(is_full_pay!=0){
                    is_full_pay = 0;
                    allPayIv.setImageResource(R.mipmap.icon_unchecked);
                    noAllpayIv.setImageResource(R.mipmap.icon_checked);
                    getPrice();
                }

                break;
            case R.id.payTv:
                // payTv places the order in one step from the current screen state;
                // tv_confirm_order goes through submitOrder, which builds a different request.
                if (goodsDetail==null){
                    return;
                }
                if (mCurrentAddress==null){
                    ShowMessage.showToast(this,"请选择收货地址");
                    return;
                }
                int goodsIntergral =  goodsDetail.getIs_points();
                String shuihaoNum = shuihaoEt.getText().toString();
                String companyName = companyNameEt.getText().toString();
                // Points goods force pay_type to 4 and, with the invoice toggle on, need both
                // company name and tax number filled before anything is sent.
                if(goodsIntergral==1){
                    pay_type = 4;
                    if(isTicket){
                        if(TextUtils.isEmpty(companyName)){
                            ShowMessage.showToast(this,"请填写您的公司名称");
                            return;
                        }
                        if(TextUtils.isEmpty(shuihaoNum)){
                            ShowMessage.showToast(this,"请填写您公司饿税号");
                            return;
                        }
                    }
                }
                // number uses count, the quantity of the last price reply, so a pending quantity
                // change is not part of the order.
                Map<String,Object> map = new HashMap<>();
                map.put("goods_id",goodsDetail.getId());
                map.put("number",count);
                map.put("is_full_pay",is_full_pay);
                map.put("address_id",mCurrentAddress.getId());
                map.put("pay_type",pay_type);
                map.put("remark",beizhuEt.getText().toString());
                // Invoice fields go into the request only for non-points goods with the toggle on,
                // and are sent as typed, empty or not.
                if(isTicket&&goodsIntergral!=1){
                    map.put("company",companyName);
                    map.put("invoice_num",shuihaoNum);
                }
                // Only onNext acts: a returned order goes to startPay, which routes on the same
                // pay_type placed in this request.
                ApiClient.getApi().shopCreateOrder(map).subscribe(new Subscriber<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Order order) {
                        startPay(order);

                    }
                });
                break;
            case R.id.addAddressLl:
            case R.id.addressRl:
                // The pick comes back through onActivityResult, which accepts it only with
                // RESULT_CODE_ADDRESS.
                startActivityForResult(new Intent(this,AddressListActivity.class)
                .putExtra("source","select"),REQUEST_CODE_ADDRESS);
                break;
            case  R.id.rl_ticket:
                startActivityForResult(new Intent(this,MyTicketActivity.class),REQUEST_CODE_TICKET);
               break;

        }
    }
    /**
     * Quantity asked of the server but not yet confirmed; initCountMoney copies it into count when
     * the price arrives, so a failed request leaves count unchanged. Starts at 1 like count.
     */
    private int newCount=1;

    /**
     * Requests the price for newCount and the current full-payment choice; the +/- buttons stay
     * disabled from here until onCompleted or onError enables them again.
     */
    private void getPrice() {
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsDetail.getId());
        map.put("number",newCount);
        map.put("is_full_pay",is_full_pay);
        setChangePriceEnable(false);
        ApiClient.getApi().shopGetPrice(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<Price>() {
                    @Override
                    public void onCompleted() {
                        // Re-enabling happens on completion as well as on error, so the buttons
                        // come back whether the request ends normally or fails.
                        setChangePriceEnable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        setChangePriceEnable(true);
                    }

                    @Override
                    public void onNext(Price price) {
                        initCountMoney(price);
                    }
                });
    }

    private void setChangePriceEnable(boolean enabled) {
        reduceTv.setEnabled(enabled);
        addIv.setEnabled(enabled);
    }

    /**
     * Commits the pending quantity and shows the server's amounts. Example: count is 1, add is
     * tapped and newCount becomes 2; when the reply arrives, count becomes 2 and countTV reads 2.
     * Points goods show amounts with the 积分 suffix, others through formatPriceWithPrefix;
     * payDiscountTv uses the price format in both cases.
     */
    private void initCountMoney(Price price) {
        count = newCount;
        String amount = price.getAmount();
        String discountAmount = price.getDiscount_amount();
        try {
            float singlePointNum = Float.valueOf(goodsDetail.getPrice());
        }catch (Exception e){

        }
        String discountAmountText;
        String  originCountText;
        String costText;
        if(goodsDetail.getIs_points()==1){
            costText = amount+"积分";
            discountAmountText = "-"+discountAmount+"积分";
            originCountText = price.getTotal_amount()+"积分";
            priceTv.setText(amount+"积分");
            originalPriceTv.setText("原价"+price.getTotal_amount()+"积分");
        }else{
            costText = StringUtils.formatPriceWithPrefix(amount);
            discountAmountText = "- "+StringUtils.formatPriceWithPrefix(discountAmount);
            originCountText = StringUtils.formatPriceWithPrefix(price.getTotal_amount());
            priceTv.setText(StringUtils.formatPriceWithPrefix(amount));
            originalPriceTv.setText("原价"+StringUtils.formatPriceWithPrefix(price.getTotal_amount()));
        }
        countTV.setText(String.valueOf(count));
        discountTv.setText(discountAmountText);
        payDiscountTv.setText("- "+StringUtils.formatPriceWithPrefix(discountAmount));

        originCountTv.setText(originCountText);
        costAmountTv.setText(costText);
    }



    /**
     * 提交订单
     */
    private void submitOrder() {
        // An address is required for every order, but a pay type only for non-points goods, since
        // points goods never read currentPayType below.
        if (mCurrentAddress==null){
            ShowMessage.showToast(this,"请选择收货地址");
            return;
        }
        if(currentPayType==null&&is_points!=1){
            ShowMessage.showToast(this,"请选择支付方式");
            return;
        }
        String remark = remarkEt.getText().toString();

        // goodsId holds the address id and is sent as address_id.
        int goodsId = mCurrentAddress.getId();

        Map<String,Object> cartHasOrderMap = new HashMap<>();
        cartHasOrderMap.put("address_id",goodsId);
        if(currentTicket!=null){
            cartHasOrderMap.put("invoice_id",currentTicket.getId());
        }
        // Points goods send paymethod 3; others send the selected type's number, which the
        // selector also copied into pay_type for startPay.
        if(is_points==1){
            cartHasOrderMap.put("paymethod",3);
        }else{
            cartHasOrderMap.put("paymethod",currentPayType.getPayType());
        }
        // An empty remark is left out of the request rather than sent as an empty string.
        if(!TextUtils.isEmpty(remark)){
            cartHasOrderMap.put("remark",remark);
        }
        ApiClient.getApi().productorderadd(cartHasOrderMap)
                .map(ApiClient::map)
                .subscribe(order -> {
                    // A null order is reported as a failed order; in both cases the loading
                    // indicator is dismissed.
                    if(order!=null){
                        dismissLoading();
                        startPay(order);
                    }else {
                        dismissLoading();
                        ShowMessage.showToast(GoodsOrderConfirmActivity.this,"下单失败");
                    }
                },e->{
                    ShowMessage.showToast(GoodsOrderConfirmActivity.this,e.getMessage());
                    dismissLoading();

                });
    }

    /**
     * 下单后开始不同方式支付
     * @param order
     */
    private void startPay(Order order) {
        // orderId is stored before routing because the Alipay handler and both receivers read it
        // later to open the order details.
        orderId = order.getData().getOrder_id();
        // Points goods skip payment and go straight to the order details, whatever pay_type holds.
        if(is_points==1){
            startActivity(new Intent(this, OrderDetailsActivity.class)
                    .putExtra("id", orderId)
                    .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
            finish();
            return;
        }
        // 1 and 2 start WeChat Pay and Alipay, and 3 and 4 open the order details at once; any
        // other value leaves the user on this screen.
        switch (pay_type){
            case 1:
                wxPay();
                break;
            case 2:
                aliPay();
                break;
            case 3:
                startActivity(new Intent(this, OrderDetailsActivity.class)
                        .putExtra("id", orderId)
                        .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                finish();
                break;
            case 4:
                startActivity(new Intent(this, OrderDetailsActivity.class)
                        .putExtra("id", orderId)
                        .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                finish();
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        Map<String,Object> wxCreatePayMap = new HashMap<>();
        wxCreatePayMap.put("order_id",orderId);
        // The loading indicator is dismissed here only on failure; on success it stays up while
        // the WeChat app handles the request, and PayFailedReceiver dismisses it if a failure
        // broadcast arrives.
        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(wxCreatePayMap)
                .map(ApiClient::map)
                .subscribe(s -> {
                    if (s != null){
                        // The server reply is a JSON string whose fields map one to one onto
                        // PayReq; sendReq hands the request to the WeChat app through msgApi.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        PayReq req = new PayReq();
                        req.appId = jsonObject.getString("appid");
                        req.partnerId = jsonObject.getString("partnerid");
                        req.prepayId = jsonObject.getString("prepayid");
                        req.packageValue = jsonObject.getString("package");
                        req.nonceStr = jsonObject.getString("noncestr");
                        req.timeStamp = jsonObject.getString("timestamp");
                        req.sign = jsonObject.getString("sign");
                        msgApi.sendReq(req);
                    }else{
                        ShowMessage.showToast(this,"下单失败");
                        dismissLoading();
                    }

                },e->{
                    dismissLoading();
                    ShowMessage.showToast(this,"下单失败");
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        Map<String,Object> alipayCreatePayMap = new HashMap<>();
        alipayCreatePayMap.put("order_id",orderId);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(alipayCreatePayMap)
                .map(ApiClient::map)
                .subscribe(s -> {
                    if(s != null){
                        // s is the order string for the Alipay SDK; AliPayThread runs payV2 off
                        // the main thread and returns the result through handler.
                        dismissLoading();
                        new AliPayThread(this,s).start();
                    }else{
                        ShowMessage.showToast(this,"下单失败");
                        dismissLoading();
                    }

                },e->{
                    dismissLoading();
                    ShowMessage.showToast(this,"下单失败");
                });
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and AliPayThread's message is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String,String> resultMap = (Map<String,String>)msg.obj;
                    // Every status, success or not, ends on the order details for orderId; success
                    // only adds a toast.
                    String resultStatus = resultMap.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // resultStatus 为“9000”则代表支付成功
                        ShowMessage.showToast(GoodsOrderConfirmActivity.this,"支付成功");
                        startActivity(new Intent(GoodsOrderConfirmActivity.this, OrderDetailsActivity.class)
                                .putExtra("id",orderId)
                                .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                        finish();
                    } else {
                        startActivity(new Intent(GoodsOrderConfirmActivity.this, OrderDetailsActivity.class)
                                .putExtra("id",orderId)
                                .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Receivers are unregistered only if they were created, since unregisterReceiver throws
        // IllegalArgumentException for one that was never registered.
        if(paySuccessReceiver!=null){
            unregisterReceiver(paySuccessReceiver);
        }
        if(payFailedReceiver!=null){
            unregisterReceiver(payFailedReceiver);
        }
    }

    public class PaySuccessReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips if the activity is already finishing, so a broadcast that arrives after
            // another path has left for the order details does not open a second one.
            if (GoodsOrderConfirmActivity.this.isFinishing()){
                return;
            }
            startActivity(new Intent(context, OrderDetailsActivity.class)
                    .putExtra("id",orderId)
                    .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
            finish();

        }
    }

    public class PayFailedReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A failure still leads to the order details for orderId, after dismissing the loading
            // indicator that wxPay left showing.
            dismissLoading();
            startActivity(new Intent(GoodsOrderConfirmActivity.this, OrderDetailsActivity.class)
                    .putExtra("id",orderId)
                    .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
            finish();
        }
    }


    /**
     * Returns the ids of the cart items in list order; an empty list gives an empty result.
     */
    private List<Integer> getCarIds(List<CarGoods> carGoodsList){
        List<Integer> carIdList = new ArrayList<>();
        for (CarGoods carGoods:carGoodsList){
            carIdList.add(carGoods.getId());
        }
        return carIdList;
    }


    /**
     * Returns the first item marked selected, or null when none is.
     */
    private PayType getSelectPayType(List<PayType> payTypeList){
        PayType selectPayType = null;
        for (PayType payType:payTypeList){
            if (payType.isSelected()){
                selectPayType = payType;
                break;
            }
        }
        return selectPayType;
    }



    /**
     * Address the order ships to; it is set by initDelivery or an address pick, and both order
     * paths refuse to proceed while it is null.
     */
    Address mCurrentAddress;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and the result codes must match; a null data intent is ignored and the
        // current address stays.
        if(REQUEST_CODE_ADDRESS==requestCode&&RESULT_CODE_ADDRESS==resultCode){
            if(data!=null){
                mCurrentAddress= (Address) data.getSerializableExtra("address");
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getAddress());
                // The picked address also becomes the session default, so initDelivery chooses it
                // first next time.
                mSession.setDefaultAddress(mCurrentAddress);
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            }
        }else if(REQUEST_CODE_TICKET==requestCode&&resultCode==RESULT_CODE_TICKET){
            if(data!=null){
                // The ticket is kept for submitOrder, which sends its id as invoice_id; only the
                // company name is shown here.
                currentTicket = (Ticket) data.getSerializableExtra("ticket");
                String company = currentTicket.getCompany();
                ticketInfoTv.setText(company);
            }
        }
    }
}
