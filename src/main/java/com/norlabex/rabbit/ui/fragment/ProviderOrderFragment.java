/*
 * Shows a paged list of service orders for one type and lets the user delete, pay for or confirm
 * acceptance of each order. Adapter callbacks lead to a delete request, to changeIcon (a bottom
 * popup for choosing WeChat or Alipay), or to confirm dialogs that call getFinish. The shared
 * fields page and orders carry paging state between refresh, load-more and the reloads run after
 * each action, and every reload goes through getDataFromServer. Alipay results return through a
 * worker thread and the handler. Two broadcast receivers, registered in lazyLoad and unregistered
 * in onDestroy, react to outside success and failure signals.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndexAdvert;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.model.ServiceModel;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ServiceOrderConfirmActivity1;
import com.norlabex.rabbit.ui.activity.ServiceOrderDetailsActivity;
import com.norlabex.rabbit.ui.adapter.ServiceOrderAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.InputDeleDialog1;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProviderOrderFragment extends LazyBaseFragment {


    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.goodsOrderRV)
    RecyclerView   goodsOrderRV;
    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    Unbinder unbinder;

    /**
     * Read from the arguments in initViews and sent unchanged as the "type" parameter of every
     * list request.
     */
    private int  type;
    /**
     * One-based page index. Refresh, onResume and each reload after an action reset it to 1, and
     * load-more increments it. A failed request rolls the increment back, so the next load-more
     * asks for the same page again.
     */
    private int  page          = 1;
    /**
     * Accumulated rows handed to the adapter. They are cleared only when a successful page-1
     * response arrives, so old rows stay visible until then.
     */
    private List<ServiceModel> orders        = new ArrayList<>();

    private ServiceOrderAdapter mServiceOrderAdapter;
    private PopupWindow         popupWindow;
    private TranslateAnimation  animation;
    private int                 is_full_pay  = 1;
    /**
     * Set by payOrder and confirmAcceptance just before changeIcon reads it. Null hides the
     * discount line in the popup.
     */
    String discounts;
    /**
     * Payment channel selected in the popup. A value of 1 sends the pay button to wxPay and any
     * other value (the popup sets 2) sends it to aliPay. changeIcon resets it to 1 each time the
     * popup opens.
     */
    private int zhifu = 1;
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * The pay button reads this field when clicked, not a captured value; opening another popup
     * first closes the one before.
     */
    private int orderId;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;

    /**
     * The message code that ties Alipay results posted from the worker thread to the matching case
     * in the handler's switch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in registWx during initViews, and wxPay sends requests through it. initViews must
     * therefore run before any pay button can be pressed.
     */
    private IWXAPI msgApi;

    /**
     * Stores type in the arguments Bundle so it survives fragment recreation. initViews reads it
     * back under the same key.
     */
    public static ProviderOrderFragment newInstance(int type) {
        ProviderOrderFragment recommendFragment = new ProviderOrderFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    /**
     * Registers both payment receivers on the host activity. onDestroy unregisters each one only
     * if its field is non-null, so a fragment whose lazyLoad never ran skips that step.
     */
    @Override
    void lazyLoad() {
        initPayFailedReceiver();
        initPaySuccessReceiver();
    }

    @Override
    public void initViews(View mRootView, @Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was built through newInstance. Without arguments,
        // getArguments returns null and this line throws.
        type = getArguments().getInt(EXTRA_TYPE);
        // msgApi is set up before the list exists, so it is ready before any row's pay action can
        // reach wxPay.
        registWx();
        initOrderList();
        initRefreshLayout();
    }

    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(mActivity, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initRefreshLayout() {
        // Refresh resets to page 1 so that onNext clears orders before adding rows. Load-more
        // increments page before requesting, and onError undoes that increment.
        goodsOrderSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        goodsOrderSRL.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getDataFromServer();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so returning from the detail or confirm
        // screens shows fresh order states.
        page = 1;
        getDataFromServer();
    }

    private void initOrderList() {
        // The adapter starts with no data. Rows appear only after the first setDatas call in
        // getDataFromServer.
        mServiceOrderAdapter = new ServiceOrderAdapter(mActivity, R.layout.item_service_order, null);
        goodsOrderRV.setNestedScrollingEnabled(false);
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        goodsOrderRV.setAdapter(mServiceOrderAdapter);
        // Tapping a row opens the detail screen for that order's id.
        mServiceOrderAdapter.setOnItemClickListener((adapter, view, holder, position, data) -> {
            ServiceModel serviceModel = data;
            ServiceOrderDetailsActivity.startOrderDetailActivity(mActivity,serviceModel.getId());
        });

        mServiceOrderAdapter.setDelOrder(new ServiceOrderAdapter.GoodsOrderOpeartionListener() {
            @Override
            public void delOrder(ServiceModel model) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);//定义一个弹出框对象
                builder.setTitle("提示");
                // Deletion runs only after confirmation. Code 0 shows the server message and
                // reloads from page 1; any other code only shows the message.
                builder.setPositiveButton("确定", (dialog, which) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", model.getId());
                    ApiClient.getApi().deleteDemand(map).subscribe(new Subscriber<BaseResponse<IndexAdvert>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseResponse<IndexAdvert> baseresponse) {
                            if (baseresponse.getCode() == 0) {
                                ShowMessage.showToast(mActivity, baseresponse.getMsg());
                                page = 1;
                                getDataFromServer();
                            } else {
                                ShowMessage.showToast(mActivity, baseresponse.getMsg());
                            }
                        }
                    });
                });


                builder.setNegativeButton("取消", null);
                builder.setMessage("确定要删除订单吗？");//对话框的内容
                // show must run before getButton, because AlertDialog creates its buttons only
                // when shown. Calling getButton earlier would return null.
                AlertDialog dialog = builder.create();
                dialog.show();//创建一个AlertDialog对象并显示出来
                //按钮设置字体颜色
                dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

            }

            @Override
            public void payOrder(ServiceModel model,TextView view)
            {
                discounts = model.getDiscounts();
                if (view.getText().toString().equals("确定支付")) {
                    changeIcon(model.getId(), model.getAmount(), model.getPay_amount(), view, 1);
                } else {
                    // The deposit is compared as a string. Only the exact text "0" counts as no
                    // deposit, so "0.00" takes the deposit branch, and a null deposit throws here.
                    if (model.getDeposit().equals("0")) {
                        changeIcon(model.getId(),model.getAmount() + "", model.getPay_amount(), view, 1);
                    } else {
                        changeIcon(model.getId(),model.getAmount() + "", model.getDeposit(), view, 2);
                    }
                }
            }

            @Override
            public void confirmAcceptance(ServiceModel model,TextView view)
            {
                discounts = model.getDiscounts();
                if (model.getDeposit().equals("0")) {
                    // Only setNum1 acts in these dialogs: it finishes the order, passing the id as
                    // a string. setNum is left empty.
                    new InputDeleDialog1(getActivity()) {
                        @Override
                        protected void setNum() {}

                        @Override
                        protected void setNum1() {
                            getFinish(model.getId() + "");
                        }
                    }.show();
                } else {
                    if (model.getIs_pay() == 0) {
                        new InputDeleDialog1(getActivity()) {
                            @Override
                            protected void setNum() {}

                            @Override
                            protected void setNum1() {
                                getFinish(model.getId() + "");
                            }
                        }.show();
                    } else {
                        if (model.getIs_skip() == 0) {
                            if (model.getPay_amount().equals("0")) {
                                new InputDeleDialog1(getActivity()) {
                                    @Override
                                    protected void setNum() {}

                                    @Override
                                    protected void setNum1() {
                                        getFinish(model.getId() + "");
                                    }
                                }.show();
                            } else {
                                changeIcon(model.getId(),model.getAmount(), model.getPay_amount(), view, 1);
                            }
                        } else {
                            new InputDeleDialog1(getActivity()) {
                                @Override
                                protected void setNum() {}

                                @Override
                                protected void setNum1() {
                                    ServiceOrderConfirmActivity1.startServiceOrderConfirmActivity(mActivity, null, null, model.getId() + "", "100");
                                }
                            }.show();
                        }
                    }
                }
            }

            @Override
            public void buyAgain(List<OrderGoods> goods) {

            }

            @Override
            public void shouhuo(OrderListItem orderListItem) {

            }

            @Override
            public void cancelOrder(OrderListItem orderListItem) {
            }

            @Override
            public void confirmOrder(OrderListItem orderListItem) {
            }

            @Override
            public void commentOrder(OrderListItem orderListItem) {
            }
        });

    }

    /**
     * Requests the current page for this type. onNext merges the result into orders, and
     * onCompleted and onError both end the refresh or load-more animation.
     */
    final void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        Log.e("getDataFromServer", "getDataFromServer: " + type + "  " + page);

        ApiClient.getApi().serviceorder(map).subscribe(new Subscriber<BaseResponse<List<ServiceModel>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
            }

            @Override
            public void onError(Throwable e) {
                // Example: a load-more for page 3 fails, so page drops back to 2 and the next
                // load-more asks for page 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page -= 1;
                }
                SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<List<ServiceModel>> getGoodsListResponse) {
                if (getGoodsListResponse.getCode() == 0) {
                    // Clearing only on page 1 lets later pages append. A response with a non-zero
                    // code leaves orders and the adapter untouched.
                    if (page == 1) {
                        orders.clear();
                    }
                    if (getGoodsListResponse.getData() != null && getGoodsListResponse.getData().size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        orders.addAll(getGoodsListResponse.getData());
                    } else {
                        // An empty later page keeps the existing rows. The empty view is shown
                        // only when page 1 comes back with nothing.
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                    mServiceOrderAdapter.setDatas(orders);
                    // Load-more stays enabled while the latest page held at least one item. A null
                    // or empty page turns it off until a later response with data.
                    goodsOrderSRL.setEnableLoadMore(!(getGoodsListResponse.getData() == null || getGoodsListResponse.getData().size() <= 0));
                } else {
                    ShowMessage.showToast(mActivity, getGoodsListResponse.getMsg());
                }
                dismissLoading();
            }
        });

    }

    /**
     * Builds a new popup on each call and shows it at the bottom of the screen. Mode 2 (itme)
     * labels the price as a deposit and hides the discount line. Any other mode shows the discount
     * line when discounts is non-null. orderId is stored in the field so the pay button uses the
     * order of the latest popup.
     */
    final void changeIcon(final int orderId,String amount, String payPrice, TextView view, int itme) 
    {  
        zhifu = 1;
        this.orderId = orderId;
            // The old popup must be dismissed before the field is replaced. Otherwise it would
            // stay on screen with no reference left to close it.
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            View contentView = View.inflate(getActivity(), R.layout.popwindow_zhifu, null);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 播放窗口从底部弹出的动画
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
            // Y runs from 1 to 0 parent heights, so the content starts fully below its parent and
            // accelerates into place over 200 ms.
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            ImageView weixin = contentView.findViewById(R.id.weixin);
            ImageView allPayIv = contentView.findViewById(R.id.allPayIv);
            TextView tv_jiage = contentView.findViewById(R.id.tv_jiage);
            TextView tv_jiage1 = contentView.findViewById(R.id.tv_jiage1);
            TextView yajinTv = contentView.findViewById(R.id.yajinTv);
            TextView preferential = contentView.findViewById(R.id.preferential);
            TextView tv_jine = contentView.findViewById(R.id.tv_jine);
            TextView tanchuan = contentView.findViewById(R.id.tanchuan);
            TextView name = contentView.findViewById(R.id.name);
            Button pay = (Button) contentView.findViewById(R.id.pay);
            // Only tv_jiage1 shows the price. The name label is set below but stays invisible,
            // keeping its space in the layout.
            name.setVisibility(View.INVISIBLE);
            tv_jiage1.setVisibility(View.VISIBLE);
            tv_jiage.setVisibility(View.GONE);
            if (itme == 2) {
                preferential.setVisibility(View.GONE);
                tv_jine.setText("应缴纳定金");
                yajinTv.setVisibility(View.GONE);
                name.setText("在线支付");
            } else {
                if (discounts != null) {
                    preferential.setVisibility(View.VISIBLE);
                    preferential.setText("(已优惠￥" + discounts + ")");
                } else {
                    preferential.setVisibility(View.GONE);
                }

                tv_jine.setText("支付金额");
                yajinTv.setVisibility(View.GONE);
                name.setText("在线支付");
            }

            // The shown price is payPrice converted by ConvertUtil.convertToFloat, with 1.0F as
            // the other argument, and prefixed with ￥.
            tv_jiage1.setText("￥" + ConvertUtil.convertToFloat(payPrice, 1.0F));
            // The close control does not dismiss directly. It opens InputzhifuDialog, and only
            // that dialog's setNum closes the popup.
            contentView.findViewById(R.id.finsh).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            new InputzhifuDialog(mActivity) {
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
            // Each channel's row and its icon share the same logic. The guard skips redrawing when
            // the choice does not change. zhifu starts at 1 while the initial icons come from the
            // layout.
            contentView.findViewById(R.id.weixinRl).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (zhifu != 1) {
                                zhifu = 1;
                                weixin.setImageResource(R.mipmap.select);
                                allPayIv.setImageResource(R.mipmap.unselect);
                            }
                        }
                    });
            contentView.findViewById(R.id.zhifuRl).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (zhifu != 2) {
                                zhifu = 2;
                                weixin.setImageResource(R.mipmap.unselect);
                                allPayIv.setImageResource(R.mipmap.select);
                            }
                        }
                    });

            weixin.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (zhifu != 1) {
                                zhifu = 1;
                                weixin.setImageResource(R.mipmap.select);
                                allPayIv.setImageResource(R.mipmap.unselect);
                            }
                        }
                    });

            allPayIv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (zhifu != 2) {
                                zhifu = 2;
                                weixin.setImageResource(R.mipmap.unselect);
                                allPayIv.setImageResource(R.mipmap.select);
                            }
                        }
                    });
            pay.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Before WeChat pay, the value 2 is written under "fig" through
                            // SPUtils. The Alipay branch writes nothing.
                            if (zhifu == 1) {
                                SPUtils.put(mActivity,"fig",2);
                                wxPay(ProviderOrderFragment.this.orderId);
                            } else {
                                aliPay(ProviderOrderFragment.this.orderId);
                            }
                        }
                    });

            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Anchored to the window of the tapped button at bottom center. The slide animation
            // then starts on the popup's content.
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            contentView.startAnimation(animation);
    }  

    /**
     * Asks the server to place the order for WeChat pay. The response string from ApiClient::map
     * is parsed as JSON, and each PayReq field is filled from the same-named key. After sendReq
     * the loading indicator stays up; in this class the pay receivers and the list callbacks
     * dismiss it.
     */
    private void wxPay(int orderID) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        map.put("type", 2);
        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(map).map(ApiClient::map).subscribe(s -> {
            if (s != null) {
                // fastjson's getString returns null for a missing key, so an incomplete response
                // yields PayReq fields that are null rather than an exception.
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(s);
                PayReq req = new PayReq();

                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                msgApi.sendReq(req);
            } else {
                ShowMessage.showToast(mActivity, "下单失败");
                dismissLoading();
            }
        }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(mActivity, "下单失败");
        });

    }

    /**
     * Fetches the order string from the server and dismisses loading before starting the Alipay
     * SDK. payV2 blocks until the user finishes, so it runs on a new thread. The result map
     * returns to the main thread as an SDK_PAY_FLAG message on handler.
     */
    private void aliPay(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", 2);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map).map(ApiClient::map).subscribe(s -> {
            if (s != null) {
                dismissLoading();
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
                payThread.start();
            } else {
                ShowMessage.showToast(mActivity, "下单失败");
                dismissLoading();
            }
        }, throwable -> {
            dismissLoading();
            ShowMessage.showToast(mActivity, "下单失败");
        });

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowMessage.showToast(mActivity, "支付成功");
                    } else {
                        // Any other status shows the result's memo text instead of a fixed
                        // message.
                        ShowMessage.showToast(mActivity, resultMap.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Registered through getActivity(), and onDestroy unregisters through the same activity. The
     * action string must match what the sender broadcasts.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, intentFilter);
    }

    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService1");
        paySuccessReceiver = new PaySuccessReceiver();
        getActivity().registerReceiver(paySuccessReceiver, intentFilter);
    }

    //进行支付的结果处理
    public class PaySuccessReceiver extends BroadcastReceiver {

        /**
         * On a success broadcast: close any open popup, drop the loading indicator and reload
         * from page 1.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            dismissLoading();
            page = 1;
            getDataFromServer();
        }
    }

    //支付失败处理
    public class PayFailedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Failure only drops the loading indicator. The pay popup stays open, so the user can
            // choose again.
            dismissLoading();
        }
    }

    //完成订单
    final void getFinish(String id) {
        // Whatever code the server returns, its message is shown and the list reloads from page 1.
        // A failed request shows a fixed toast and does not reload.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().finish(map).subscribe(orderListResponse -> {
            orderListResponse.getCode();
            String msg = orderListResponse.getMsg();
            ToastUtil.showToast(mActivity, msg.toString());

            page = 1;
            getDataFromServer();

        }, throwable -> {
            ShowMessage.showToast(mActivity, "绑定失败");
        });
    } 


    @Override
    public int getLayoutId() {
        // The layout must contain emptyRl, goodsOrderRV and goodsOrderSRL for the bound views to
        // resolve.
        return R.layout.fragment_goods_order;
    }

    @Override
    public void onDestroy() {
        // Unregisters both receivers from the host activity. They were registered there, so
        // leaving them would keep this fragment reachable after destruction.
        super.onDestroy();
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
    }
}
