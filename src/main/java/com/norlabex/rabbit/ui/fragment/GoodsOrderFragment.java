/*
 * Shows one type of the user's shop orders as a paged, pull-to-refresh list, and runs the actions
 * on each order: delete, cancel, remind shipping, confirm receipt, comment, buy again and pay.
 * Every reload goes through getDataFromServer, which reads the shared page counter. Resume, the
 * refresh gesture, a returned detail screen, each successful action and three broadcast receivers
 * reset page to 1 before calling it, while load-more increments it. Paying opens a popup in which
 * zhifu picks WeChat or Alipay, and the order's module_type and mId stay in fields so the Alipay
 * handler and the pay-success receiver can open its detail page afterwards.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.IndexAdvert;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.CommentActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.OrderDetailsActivity;
import com.norlabex.rabbit.ui.adapter.GoodsOrderAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.utils.Tool;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 商品订单列表fragment
 */
public class GoodsOrderFragment extends LazyBaseFragment {

    /**
     * Bundle key under which newInstance stores the list type; initViews reads it back into type.
     */
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Request code for the order detail screen; onActivityResult reloads the first page whenever
     * this code comes back, whatever the result code is.
     */
    private static final int REQUEST_CODE_DETAIL = 0x1;

    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    @BindView(R.id.goodsOrderRV)
    RecyclerView goodsOrderRV;
    /**
     * Page number sent to the server, starting at 1. A full reload resets it to 1, load-more
     * increments it and a failed request in getDataFromServer steps it back by one.
     */
    int page = 1;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Rows accumulated across pages and shown by the adapter: cleared when a page-1 reply
     * succeeds, appended to for later pages.
     */
    private List<OrderListItem> orders;
    /**
     * Server list_type for this list; 0 and 1 are also the only values for which lazyLoad
     * registers the payment receivers.
     */
    private int type;
    Unbinder unbinder;
    /**
     * Holds the most recent non-empty batch returned by the server.
     */
    List<OrderListItem> list;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Kept in a field so onDetach can close the cancel-order dialog if it is still showing.
     */
    InputDeleDialog mDeleDialog;
    /**
     * Payment-method popup, replaced on every changeIcon call and closed in onDetach if still
     * visible.
     */
    private PopupWindow popupWindow;
    private TranslateAnimation animation;

    /**
     * WeChat API handle created by registWx during initViews; wxPay sends its PayReq through it.
     */
    private IWXAPI msgApi;
    /**
     * Message.what tag for Alipay results posted from the pay thread to handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order id copied in by changeIcon so the pay button's listener can read it.
     */
    private int orderId;
    private int is_full_pay = 1;
    /**
     * Selected payment method: 1 sends the order to wxPay and any other value (2 from the popup)
     * to aliPay. changeIcon resets it to 1 each time the popup opens.
     */
    private int zhifu = 1;
    /**
     * Module type and id of the order last passed to payOrder; handler and PaySuccessReceiver read
     * them later to open that order's detail page.
     */
    int module_type;
    int mId;

    private final int intervalTime = 1500;// 两次点击支付的最小间隔(毫秒)
    /**
     * Time of the last accepted pay-button press in milliseconds; the starting 0 lets the first
     * press through.
     */
    private long lastClickTime = 0;

    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private RefreshReceiver refreshReceiver;  //刷新订单列表的广播接收者
    private OrderStatusReceiv mOrderStatusReceiv;
    private String mS1;
    private String mS = "";

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Runs on the looper thread the handler was built on, not on the Alipay worker thread, so
        // the toast and the activity start happen there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowMessage.showToast(getActivity(), "支付成功");
                        // 支付成功跳转到详情页面
                        if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                            OrderDetailsActivity.startOrderDetailActivity(mActivity, module_type, mId, OrderDetailsActivity.OrderType.TYPE_GOODS);
                        }
                    } else {
                        // For any other status, the SDK's memo text is shown unchanged and no
                        // detail page is opened.
                        ShowMessage.showToast(getActivity(), payResult.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 订单支付成功广播接收者
     */
    public class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears any loading indicator still showing before deciding on navigation.
            dismissLoading();
            // Same guard as the Alipay handler: opens the detail page for the order stored by
            // payOrder unless OrderDetailsActivity is already running.
            if (!TextUtils.equals(Tool.getRunningActivityName(FRApplication.getContext()), OrderDetailsActivity.class.getCanonicalName())) {
                OrderDetailsActivity.startOrderDetailActivity(mActivity, module_type, mId, OrderDetailsActivity.OrderType.TYPE_GOODS);
            }
        }
    }

    /**
     * 订单支付失败广播接收者
     */
    public class PayFailedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the loading indicator is cleared; the list and the popup state are left as they
            // are.
            dismissLoading();
        }
    }

    /**
     * 刷新订单列表的广播接收者
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from the first page.
            page = 1;
            getDataFromServer();
        }
    }

    /**
     * 订单状态改变后刷新订单列表的广播接收者
     */
    public class OrderStatusReceiv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) { page = 1; getDataFromServer(); }
    }

    /**
     * Passes the list type through fragment arguments rather than a field, so it is still there
     * when the fragment is recreated and initViews can read it.
     */
    public static GoodsOrderFragment newInstance(int type) {
        GoodsOrderFragment goodsOrderFragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        goodsOrderFragment.setArguments(bundle);

        return goodsOrderFragment;
    }

    /**
     * 注册订单支付成功的广播接收者
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        // Registered on the host activity; the matching unregister call is in onDetach.
        getActivity().registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * 注册订单支付失败的广播接收者
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, intentFilter);
    }

    @Override
    void lazyLoad() {
        // Only list types 0 and 1 get the payment success and failure receivers; other lists do
        // not react to those broadcasts.
        if (type == 0 || type == 1) {
            // 注册订单支付成功和失败的广播接收者
            initPaySuccessReceiver();
            initPayFailedReceiver();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, dropping any extra pages loaded
        // earlier.
        page = 1;
        getDataFromServer();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; type must be set before getDataFromServer sends
        // it as list_type.
        type = getArguments().getInt(EXTRA_TYPE);
        // The list must exist before initOrderList hands it to the adapter.
        orders = new ArrayList<>();
        // WeChat is registered here, before the pay popup can be opened.
        registWx();
        initRefreshLayout();
        initOrderList();
        initMessageReciver();
    }

    private void initMessageReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.orderlist");
        mOrderStatusReceiv = new OrderStatusReceiv();
        // Registered on the host activity, like the payment receivers, and unregistered in
        // onDetach.
        getActivity().registerReceiver(mOrderStatusReceiv, intentFilter);
    }

    private void initOrderList() {
        goodsOrderAdapter = new GoodsOrderAdapter(mActivity, orders);
        goodsOrderRV.setNestedScrollingEnabled(false);
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        goodsOrderRV.setAdapter(goodsOrderAdapter);
        // Tapping a row opens its detail screen for a result; onActivityResult then reloads the
        // list.
        goodsOrderAdapter.setOnItemClickListener((view, itemView, holder, position, data) -> {
            OrderListItem order = data;
            OrderDetailsActivity.startOrderDetailActivityforResult(GoodsOrderFragment.this, order.getModule_type(), order.getId(), OrderDetailsActivity.OrderType.TYPE_GOODS, REQUEST_CODE_DETAIL);
        });
        goodsOrderAdapter.setGoodsOrderOpeartionListener(new GoodsOrderAdapter.GoodsOrderOpeartionListener() {
            @Override
            public void delOrder(final OrderListItem order) {
                // The delete request is sent only from the positive button; the negative button
                // just closes the dialog.
                AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(mActivity);
                alterDiaglog.setTitle("提示");
                alterDiaglog.setPositiveButton("确定", (dialog, which) -> {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Deletion sends only the order id, while cancel, remind and confirm also send
                    // module_type.
                    map.put("id", order.getId());
                    ApiClient.getApi().shopOrderDelete(map)
                            .subscribe(new Subscriber<BaseResponse<IndexAdvert>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(BaseResponse<IndexAdvert> response) {
                                    // A 200 code counts as success, and the list reloads from page
                                    // 1 so the deleted row disappears.
                                    if (response.getCode() == 200) {
                                        ShowMessage.showToast(mActivity, "删除成功");
                                        page = 1;
                                        getDataFromServer();
                                    } else {
                                        ShowMessage.showToast(mActivity, response.getMsg());
                                    }
                                }
                            });
                });
                alterDiaglog.setNegativeButton("取消", null);
                alterDiaglog.setMessage("确定要删除订单吗？");
                AlertDialog dialog = alterDiaglog.create();
                dialog.show();
                // Button colours are set after show(), because AlertDialog.getButton only returns
                // the buttons once the dialog has been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);//设置按钮1（确定）字体颜色为蓝色
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);//设置按钮2（取消）字体颜色为黑色
            }

            @Override
            public void cancelOrder(final OrderListItem order) {
                // The cancel request, with module_type and order_id, is sent from the overridden
                // setNum; the overridden setNum1 does nothing.
                mDeleDialog = new InputDeleDialog(mActivity, "确定取消订单吗？", "确认取消", "保留订单") {
                    @Override
                    protected void setNum() {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("module_type", order.getModule_type());
                        map.put("order_id", order.getId());
                        ApiClient.getApi().shopOrderCancel(map)
                                .subscribe(new Subscriber<BaseResponse<String>>() {
                                    @Override
                                    public void onCompleted() {
                                        ProgressUtils.dismiss();
                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> response) {
                                        if (response.getCode() == 200) {
                                            ShowMessage.showToast(mActivity, "取消成功");
                                            page = 1;
                                            getDataFromServer();
                                        } else {
                                            ShowMessage.showToast(mActivity, response.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                });
                    }

                    @Override
                    protected void setNum1() {

                    }
                };
                mDeleDialog.show();
            }


            @Override //支付
            public void payOrder(OrderListItem order, TextView textView) {
                // Stores the order in fields before opening the popup; the Alipay handler and
                // PaySuccessReceiver read them later to open the detail page.
                mId = order.getId();
                module_type = order.getModule_type();
                // The tapped TextView only serves as the anchor for showing the popup.
                changeIcon(module_type, mId, order.getAmount(), order.getDiscounts(), textView);
            }

            @Override //提醒发货
            public void confirmOrder(final OrderListItem order) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("module_type", order.getModule_type());
                map.put("order_id", order.getId());

                // The progress dialog closes in onCompleted or onError.
                ProgressUtils.show(mActivity);
                ApiClient.getApi().shopNoticeShipping(map)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // On a 200 reply the list is reloaded from page 1; any other code
                                // shows the server message.
                                if (response.getCode() == 200) {
                                    ShowMessage.showToast(mActivity, "提醒成功");
                                    page = 1;
                                    getDataFromServer();
                                } else {
                                    ShowMessage.showToast(mActivity, response.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void commentOrder(OrderListItem order) {
                // 商品
                GoodsOrderDetail goodsOrderDetail = new GoodsOrderDetail();
                // Copies the list row's fields into a GoodsOrderDetail, so the comment screen gets
                // the ids, goods and amounts without a separate detail request here.
                goodsOrderDetail.setModule_type(order.getModule_type());
                goodsOrderDetail.setOrder_sn(order.getOrder_sn());
                goodsOrderDetail.setGoods_list(order.getGoods_list());
                goodsOrderDetail.setPay_amount(order.getPay_amount());
                goodsOrderDetail.setDiscounts(order.getDiscounts());
                goodsOrderDetail.setId(order.getId());
                //发起android之间的跳转
                CommentActivity.startCommentActivity(getContext(), CommentActivity.CommentType.TYPE_GOODS, goodsOrderDetail);
            }

            @Override
            public void buyAgain(List<OrderGoods> orderGoods) {
                // Needs a logged-in user; without one, the login screen opens instead.
                if (GoodsOrderFragment.this.mSesson.getUserLogin() != null) {
                    // Only the first goods item of the order is opened; an empty list does
                    // nothing.
                    if (orderGoods.size() > 0) {
                        GoodsDetailActivity.startGoodsDetailActivity(mActivity, orderGoods.get(0).getGoods_id());
                    }
                } else {
                    //发起android之间的跳转
                    LoginActivity.startLoginActivity(mActivity);
                }
            }


            @Override
            public void shouhuo(OrderListItem order) { //确认收货
                // Confirms receipt with module_type and order_id; unlike confirmOrder, no progress
                // dialog is shown before the request.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("module_type", order.getModule_type());
                map.put("order_id", order.getId());
                ApiClient.getApi().shopOrderConfirm(map)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                if (response.getCode() == 200) {
                                    ShowMessage.showToast(mActivity, "收货成功");
                                    page = 1;
                                    getDataFromServer();
                                } else {
                                    ShowMessage.showToast(mActivity, response.getMsg());
                                }
                            }
                        });
            }

        });
    }

    private void registWx() {
        // Created with a null app id; the registerApp call that follows supplies the id.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信支付
     */
    private void wxPay(int moduleType, int orderId) {
        // The server builds the WeChat prepay parameters from module_type and module_order_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_type", moduleType);
        params.put("module_order_id", orderId);

        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(data -> {
                    // A null payload after ApiClient.map is treated as an order failure.
                    if (data != null) {
                        // Each JSON key is copied into the PayReq field of the same meaning.
                        // sendReq hands the request to WeChat, and this method does not wait for
                        // the outcome; only the broadcast receivers react to it.
                        JSONObject json = JSONObject.parseObject(data);
                        PayReq request = new PayReq();
                        request.appId = json.getString("appid");
                        request.partnerId = json.getString("partnerid");
                        request.prepayId = json.getString("prepayid");
                        request.packageValue = json.getString("package");
                        request.nonceStr = json.getString("noncestr");
                        request.timeStamp = json.getString("timestamp");
                        request.sign = json.getString("sign");
                        msgApi.sendReq(request);
                        dismissLoading();
                    } else {
                        ShowMessage.showToast(getActivity(), "下单失败");
                        dismissLoading();
                    }
                }, (error) -> {
                    dismissLoading();
                    ShowMessage.showToast(getActivity(), "下单失败");
                });
    }

    /**
     * 支付宝支付处理逻辑
     */
    private void aliPay(int moduleType, int orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_type", moduleType);
        params.put("module_order_id", orderId);

        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(data -> {
                    if (data != null) {
                        // The loading indicator is closed before the Alipay screen takes over.
                        dismissLoading();
                        // payV2 blocks until the user finishes in Alipay, so it runs on a new
                        // thread. Its result map is posted to handler tagged SDK_PAY_FLAG, and
                        // handler shows the outcome.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowMessage.showToast(getActivity(), "下单失败");
                        dismissLoading();
                    }
                }, (error) -> {
                    dismissLoading();
                    ShowMessage.showToast(getActivity(), "下单失败");
                });
    }
    private void initRefreshLayout() {
        // Pull-to-refresh restarts at page 1.
        goodsOrderSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });

        goodsOrderSRL.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page. If that request fails, onError moves page back so
            // the same page is tried again. Example: at page 2, load-more sets 3, the call fails
            // and page returns to 2.
            page++;
            getDataFromServer();
        });
    }

    /**
     * Fetches one page of this list type and merges it into orders. A page-1 reply replaces the
     * list and shows the empty view when no rows come back, while later pages append. Load-more
     * stays on only while the last batch had rows, so the first empty page ends paging. Only
     * onError steps page back; a non-200 reply just shows its message.
     */
    public void getDataFromServer() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("list_type", type);
        map.put("page", page);
        ApiClient.getApi().shopOrderList(map)
                .subscribe(new Subscriber<BaseResponse<List<OrderListItem>>>() {
                    @Override
                    public void onCompleted() {
                        // Ends whichever refresh or load-more animation is running.
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        // Undoes the load-more increment, never going below 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<OrderListItem>> response) {
                        // This local list shadows the field of the same name; the field is reached
                        // through GoodsOrderFragment.this.
                        List<OrderListItem> orders = response.getData();
                        if (response.getCode() == 200) {
                            // Clearing happens only after a 200 reply, so a failed full reload
                            // keeps the old rows on screen.
                            if (page == 1) {
                                GoodsOrderFragment.this.orders.clear();
                            }
                            if (orders != null && orders.size() > 0) {
                                list = orders;
                                emptyRl.setVisibility(View.GONE);
                                GoodsOrderFragment.this.orders.addAll(orders);
                            } else {
                                // An empty later page leaves the existing rows and the empty view
                                // unchanged.
                                if (page == 1) {
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }

                            // The whole accumulated list is handed to the adapter on each
                            // successful reply.
                            goodsOrderAdapter.setDatas(GoodsOrderFragment.this.orders);
                            // Example: a page with 10 rows keeps load-more on; a page with 0 rows
                            // or null data turns it off.
                            goodsOrderSRL.setEnableLoadMore(orders != null && orders.size() > 0);
                        } else {
                            ShowMessage.showToast(mActivity, response.getMsg());
                        }
                        // Runs for both 200 and non-200 replies.
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 注册刷新订单列表的广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        // Registered as soon as the fragment attaches, earlier than the other receivers; onDetach
        // unregisters it.
        context.registerReceiver(refreshReceiver, intentFilter);
    }


    @Override
    public void onDetach() {
        // Undoes each registration made in onAttach, initViews and lazyLoad. The null checks skip
        // receivers that were never created, such as the payment ones on lists other than 0 and 1.
        super.onDetach();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
        if (mOrderStatusReceiv != null) {
            getActivity().unregisterReceiver(mOrderStatusReceiv);
        }
        // The dialog and the popup are closed here so they do not stay open after the fragment
        // leaves its host.
        if (mDeleDialog != null && mDeleDialog.isShowing()) {
            mDeleDialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    /**
     * 弹出支付方式选择窗口
     */
    final void changeIcon(int module_type, int mId, String amount, String discounts,TextView tv_lijizhufu) {
        // Each new popup starts with WeChat selected.
        zhifu = 1;
        // Copied into the field because the pay button's listener reads orderId.
        orderId = mId;
        View contentView = View.inflate(mActivity, R.layout.popwindow_zhifu, null);

        // 声明一个弹出框对象并且显示出来
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Slides the content up from one parent height below its place to its final position,
        // accelerating, over 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        ImageView weixin = (ImageView) contentView.findViewById(R.id.weixin);
        ImageView allPayIv = (ImageView) contentView.findViewById(R.id.allPayIv);

        TextView tv_jiage = (TextView) contentView.findViewById(R.id.tv_jiage);
        TextView tv_jiage1 = (TextView) contentView.findViewById(R.id.tv_jiage1);
        TextView yajinTv = contentView.findViewById(R.id.yajinTv);

        TextView preferentialTv = contentView.findViewById(R.id.preferential);
        TextView jineTv = contentView.findViewById(R.id.tv_jine);
        TextView tv_zhifu = contentView.findViewById(R.id.tanchuan);
        TextView tv_name = contentView.findViewById(R.id.name);

        Button payBtn = (Button) contentView.findViewById(R.id.pay);

        preferentialTv.setVisibility(View.GONE);
        jineTv.setText("支付金额");
        {
            yajinTv.setVisibility(View.GONE);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name.setText("在线支付");

            tv_jiage.setVisibility(View.GONE);
            tv_jiage1.setVisibility(View.VISIBLE);
            tv_jiage1.setText("¥" + ConvertUtil.convertToFloat(amount, 1.0f));
            if (discounts != null) {
                preferentialTv.setText("(已优惠￥" + discounts + ")");
            } else {
                preferentialTv.setVisibility(View.GONE);
            }

            // The close control asks for confirmation through InputzhifuDialog, whose setNum
            // override closes the popup.
            contentView.findViewById(R.id.finsh).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputzhifuDialog mDeleDialog= new InputzhifuDialog(mActivity) {
                        @Override
                        protected void setNum() {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }

                        @Override
                        protected void setNum1() {

                        }
                    };
                    mDeleDialog.show();
                }
            });

            // The rows and the icons themselves all select a method. Each handler changes zhifu
            // and swaps the select and unselect images only when the choice actually changes.
            contentView.findViewById(R.id.weixinRl).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (zhifu != 1) {
                        zhifu = 1;
                        weixin.setImageResource(R.mipmap.select);
                        allPayIv.setImageResource(R.mipmap.unselect);
                    }
                }
            });

            contentView.findViewById(R.id.zhifuRl).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (zhifu != 2) {
                        zhifu = 2;
                        weixin.setImageResource(R.mipmap.unselect);
                        allPayIv.setImageResource(R.mipmap.select);
                    }

                }
            });

            weixin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (zhifu != 1) {
                        zhifu = 1;
                        weixin.setImageResource(R.mipmap.select);
                        allPayIv.setImageResource(R.mipmap.unselect);
                    }
                }
            });

            allPayIv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (zhifu != 2) {
                        zhifu = 2;
                        weixin.setImageResource(R.mipmap.unselect);
                        allPayIv.setImageResource(R.mipmap.select);
                    }

                }
            });

            payBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 防止快速点击
                     */
                    long currentTime = System.currentTimeMillis();
                    // Example: with intervalTime 1500, presses at 10,000 ms and 11,000 ms differ
                    // by 1,000, so the second one returns early. Math.abs also treats a clock set
                    // back by less than 1,500 ms as too soon.
                    if (Math.abs(currentTime - lastClickTime) < intervalTime) {
                        return;
                    }
                    // Only accepted presses move the time window forward.
                    lastClickTime = currentTime;

                    // module_type here is this method's parameter, not the field.
                    if (zhifu == 1) {
                        wxPay(module_type, orderId);
                    } else {
                        aliPay(module_type, orderId);
                    }
                    // The popup closes right after the request starts; toasts, the Alipay handler
                    // or the payment receivers report the outcome later.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Uses the tapped view only to find its window, and places the popup at the bottom centre
        // of it; the slide-up animation starts once the popup is shown.
        popupWindow.showAtLocation(tv_lijizhufu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(animation);

    }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL) {
            page = 1;
            getDataFromServer();
        }
    }
}
