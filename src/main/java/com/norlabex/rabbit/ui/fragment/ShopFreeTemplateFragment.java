/*
 * Lists shop templates page by page in a two-column grid, and lets the user start a purchase of an
 * item that is not yet paid. initViews wires everything in a fixed order: WeChat registration, two
 * broadcast receivers on the host activity, the adapter, and the refresh layout, and only then the
 * first fetch, because the fetch callbacks use the adapter and the layout. getDataFromServer
 * shares the page counter and goodsList with the load-more listener and with the payment-success
 * paths. A page value of 1 replaces the list, and higher pages append to it. The receivers and the
 * dialog are released in onDestroyView and onDestroy.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.BuyShop;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.adapter.ShopFreeTemplateAdapter;
import com.norlabex.rabbit.ui.adapter.ShopTemplateAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShopFreeTemplateFragment extends BaseFragment {

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.shopsListRlv)
    RecyclerView shopsListRlv;

    /**
     * Created in initGoodsList; the fetch callbacks, the handler and the success receiver all call
     * it, so it must exist before the first request.
     */
    private ShopFreeTemplateAdapter shopTemplateAdapter;
    /**
     * One-based page number of the most recently requested page; 1 means the next successful
     * response replaces the list instead of extending it.
     */
    private int page = 1;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Accumulates the rows of every loaded page; this same list instance is handed to the adapter
     * after each non-empty response.
     */
    private List<ShopTemplate.DataBean> goodsList = new ArrayList<>();
    private IWXAPI msgApi;
    private TwoBtnFatDialog mDialog;
    private BaseConfig mBaseConfig;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;


    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, here the
     * fragment's construction thread, so a message sent from a worker thread is handled there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;

                    String resultStatus = payResult.get("resultStatus");
                    // Only the status string "9000" takes the success branch, which shows the
                    // dialog and refetches at the current page; any other status shows the
                    // result's memo text.
                    if ("9000".equals(resultStatus)) {
                        showDialog();
                        getDataFromServer();
                        shopTemplateAdapter.notifyDataSetChanged();
                    } else {
                        ShowMessage.showToast(getContext(), payResult.get("memo"));
                    }

                    break;
                }

                default:
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_free_template;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The config is read before the dialog or contact actions could need it.
        mBaseConfig = mSesson.getBaseConfig();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void registWx() {
        // The API object is created with a null app id and registered explicitly on the next line.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initGoodsList() {
        // The adapter starts with a null list; rows arrive later through setDatas in
        // getDataFromServer.
        shopsListRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        shopTemplateAdapter = new ShopFreeTemplateAdapter(getContext(), null);
        shopsListRlv.setAdapter(shopTemplateAdapter);
        shopTemplateAdapter.setAddCartListener(new ShopTemplateAdapter.AddCartListener() {
            @Override
            public void addTocart(ShopTemplate.DataBean data) {

                // An item whose payStatus is 1 returns here, so tapping an item already marked
                // paid sends no request.
                if(data!=null&&data.getPayStatus()==1){
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", data.getId());
                ApiClient.getApi().moban(map).subscribe(new Subscriber<BuyShop>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BuyShop buyShop) {
                        // Code 0 shows a toast and opens the H5 page whose address comes from the
                        // response; any other code shows the server's message.
                        if(buyShop.getCode() == 0){
                            ToastUtil.showToast(getActivity(), "付款成功");
                            WebViewActivity.showH5(mActivity,buyShop.getData().getH5());
                        }else{
                            ToastUtil.showToast(getActivity(), buyShop.getMsg());
                        }
                    }
                });


            }
        });
    }

    private void initRefreshLayout() {
        // The page is advanced before fetching; onError steps it back, so a failed load-more
        // retries the same page next time.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        // The type value is fixed at 2; only the page number varies between calls.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("page", page);
        ApiClient.getApi()
                .activity(map)
                .subscribe(new Subscriber<ShopTemplate>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ShopFreeTemplate",e.getMessage());
                        // Example: loading page 3 fails, page returns to 2, and the next load-more
                        // asks for page 3 again. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(ShopTemplate shopItemBeans) {
                        Log.e("data",String.valueOf(shopItemBeans.getData()));
                        // A first-page response clears the old rows first, which makes both the
                        // initial load and the success-broadcast reload a full replace.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (shopItemBeans.getData() != null && shopItemBeans.getData().size() > 0) {
                            goodsList.addAll(shopItemBeans.getData());
                            shopTemplateAdapter.setDatas(goodsList);
                        } else {
                            if (page > 1) {
                            }
                        }
                        // Load-more stays enabled only while pages return rows; a null or empty
                        // page, say page 5 after four full pages, turns it off.
                        mallSRL.setEnableLoadMore(!(shopItemBeans.getData() == null || shopItemBeans.getData().size() <= 0));
                    }
                });

    }


    /**
     * 微信支付
     */
    private void wxPay(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type",3);
        ApiClient.getApi().wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(result -> {
                    if (result != null) {
                        JSONObject jsonObj = JSONObject.parseObject(result);
                        PayReq req = new PayReq();
                        req.appId = jsonObj.getString("appid");
                        req.partnerId = jsonObj.getString("partnerid");
                        req.prepayId = jsonObj.getString("prepayid");
                        req.packageValue = jsonObj.getString("package");
                        req.nonceStr = jsonObj.getString("noncestr");
                        req.timeStamp = jsonObj.getString("timestamp");
                        req.sign = jsonObj.getString("sign");
                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getContext(), "下单失败");
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type",2);

        ApiClient.getApi().aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(result -> {
                            if (result != null) {
                                ProgressUtils.dismiss();
                                Thread payThread = new Thread() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(getActivity());
                                        Map<String, String> result1 = alipay.payV2(result, true);
                                        Message message = new Message();
                                        message.what = SDK_PAY_FLAG;
                                        message.obj = result1;
                                        handler.sendMessage(message);
                                    }
                                };
                                payThread.start();

                            } else {
                                ShowMessage.showToast(getContext(), "下单失败");
                                ProgressUtils.dismiss();
                            }
                        }, throwable -> {
                            ProgressUtils.dismiss();
                            ShowMessage.showToast(getContext(), "下单失败");
                        }
                );
    }

    /**
     * The receiver is registered on the host activity and is matched only by this action string;
     * it is unregistered in onDestroyView.
     */
    private void initPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        getActivity().registerReceiver(paySuccessReceiver, filter);
    }

    /**
     * This receiver listens for a different action string from the success receiver; its only
     * effect is to close the progress indicator.
     */
    private void initPayFailedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks skip a receiver that was never created.
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
    }
    /**
     * The dialog is kept in a field so onDestroy can close it if it is still open. The right-hand
     * button offers a call only when a base config is present, and both buttons dismiss the
     * dialog.
     */
    private void showDialog() {
        mDialog = new TwoBtnFatDialog(mActivity, "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000000联系我们！", "确定", "联系我们") {

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onGo() {
                if (mSesson.getBaseConfig() != null) {
                    MyUiUtils.showCallDialog(mSesson.getBaseConfig().getContact(),mContext);
                }
                dismiss();
            }

            @Override
            protected void onClose() {

            }
        };
        mDialog.show();
    }

    /**
     * A success broadcast reloads the list from the first page so the paid status is shown.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting to page 1 makes the next response clear goodsList before refilling it; the
            // adapter sees the new rows when onNext calls setDatas.
            page = 1;
            getDataFromServer();
            shopTemplateAdapter.notifyDataSetChanged();
        }
    }

    private class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed here so it does not outlive the fragment.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
