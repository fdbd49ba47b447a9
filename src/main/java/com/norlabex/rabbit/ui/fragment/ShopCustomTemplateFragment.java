/*
 * Shows a paged two-column list of shop templates and lets the user pay for one that is not yet
 * paid, with Alipay or WeChat. initViews runs its steps in a fixed order: WeChat registration, the
 * two broadcast receivers, the list, the load-more listener, then the first fetch. The fields page
 * and goodsList are shared by the loader, load-more and the post-payment reloads. mOrderids
 * remembers the last item chosen for payment so the confirmation dialog can send it to moban.
 * Alipay results come back from a worker thread through handler, while the receivers react to
 * pay-success and pay-failure broadcasts.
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
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.BuyShop;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.adapter.ShopTemplateAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ChoosePayDialog;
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

public class ShopCustomTemplateFragment extends BaseFragment {

  /**
   * This is the message "what" code that marks an Alipay result posted to handler.
   */
  private static final int SDK_PAY_FLAG = 1;
  @BindView(R.id.shopsListRlv)
  RecyclerView shopsListRlv;

  @BindView(R.id.mallSRL)
  SmartRefreshLayout mallSRL;
  /**
   * The 1-based page number sent with each list request. Load-more increments it, and reloads set
   * it back to 1.
   */
  private int page = 1;
  /**
   * Holds the items from every page loaded so far. It is cleared when a page-1 response arrives,
   * and the whole list is handed to the adapter each time.
   */
  private List<ShopTemplate.DataBean> goodsList = new ArrayList<>();
  private ShopTemplateAdapter shopTemplateAdapter;
  /**
   * The id of the item in the latest wxPay or aliPay call. The confirmation dialog sends it as
   * order_id.
   */
  private int mOrderids;
  private TwoBtnFatDialog mDialog;
  private BaseConfig mBaseConfig;
  private PaySuccessReceiver paySuccessReceiver;
  private IWXAPI msgApi;
  private PayFailedReceiver payFailedReceiver;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shop_free_template;
  }

  @Override
  public void initViews(View view, @Nullable Bundle savedInstanceState) {
    mBaseConfig = mSesson.getBaseConfig();
    // msgApi must exist before any wxPay call. The receivers registered next are unregistered in
    // onDestroyView.
    registWx();
    initPaySuccessReceiver();
    initPayFailedReceiver();
    initGoodsList();
    initRefreshLayout();
    getDataFromServer();
  }

  private void initGoodsList() {
    shopsListRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    // The adapter starts with no data, and onNext supplies it with setDatas.
    shopTemplateAdapter = new ShopTemplateAdapter(getContext(), null);
    shopsListRlv.setAdapter(shopTemplateAdapter);
    shopTemplateAdapter.setAddCartListener(new ShopTemplateAdapter.AddCartListener() {
      @Override
      public void addTocart(ShopTemplate.DataBean bean) {
        // An item with pay status 1 does nothing. Otherwise the item's id is used as the order id
        // for either payment method.
        if (bean != null && bean.getPayStatus() == 1) return;
        ChoosePayDialog dialog = new ChoosePayDialog();
        dialog.setOnAliPayBtnClickListener(() -> aliPay(bean.getId()));
        dialog.setOnWxPayBtnClickListener(() -> wxPay(bean.getId()));
        dialog.show(getFragmentManager());
      }
    });
  }

  private void registWx() {
    msgApi = WXAPIFactory.createWXAPI(getContext(), null);
    msgApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  private void initRefreshLayout() {
    // Each load-more advances page before fetching. page is never reset here; the payment reloads
    // reset it to the first page.
    mallSRL.setOnLoadMoreListener(refreshLayout -> {
      page++;
      getDataFromServer();

    });

  }

  /**
   * Requests type 1 at the current page. The three callbacks below keep page, goodsList and the
   * load-more state consistent with what actually loaded.
   */
  private void getDataFromServer() {

    Map<String, Object> param = new HashMap<>();

    param.put("type", 1);
    param.put("page", page);
    ApiClient.getApi().activity(param)
      .subscribe(new rx.Subscriber<ShopTemplate>() {
        @Override
        public void onCompleted() {
          SmartRefreshLayoutUtils.onLoad(mallSRL);
        }

        @Override
        public void onError(Throwable e) {
          Log.i("ShopFreeTemplate", e.getMessage());
          // On failure, page is stepped back so the next load-more retries the same page. For
          // example, if page 3 fails it becomes 2, and the next load-more asks for 3 again. Page 1
          // is never lowered below 1.
          if (page > 1) {
            page--;
          }
          SmartRefreshLayoutUtils.onLoad(mallSRL);

        }

        @Override
        public void onNext(ShopTemplate shopTemplate) {

          // Clearing on page 1 makes a reload replace the list instead of appending to it.
          if (page == 1) {
            goodsList.clear();
          }
          if (shopTemplate.getData() != null&&shopTemplate.getData().size() > 0) {
            goodsList.addAll(shopTemplate.getData());
            shopTemplateAdapter.setDatas(goodsList);
          }
          // A null or empty page disables load-more, so paging stops at the first empty response.
          mallSRL.setEnableLoadMore(shopTemplate.getData() != null&&shopTemplate.getData().size() > 0);
        }
      });

  }


  /**
   * Stores the order id and requests a WeChat order with type 3. The mapped response is parsed as
   * JSON into a PayReq and handed to msgApi. A null result or an error shows a failure toast and
   * dismisses the progress indicator.
   */
  final void wxPay(int orderid) {
    this.mOrderids = orderid;
    Log.e("orderid", mOrderids + "");
    HashMap<String, Object> param = new HashMap<>();
    param.put("order_id", orderid);
    param.put("type", 3);
    ApiClient.getApi().wxPayOrder(param)
            .map(ApiClient::map)
            .subscribe(orderInfo -> {
              if (orderInfo != null) {
                PayReq req = new PayReq();
                JSONObject jsonObject = JSONObject.parseObject(orderInfo);
                req.appId = jsonObject.getString("appid");
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                // The JSON key "package" goes into packageValue because package is a Java keyword.
                req.packageValue = jsonObject.getString("package");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.sign = jsonObject.getString("sign");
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
   * Stores the order id and requests an Alipay order string with type 3. On success it dismisses
   * the progress indicator and runs the blocking payV2 on a new thread. The result map is posted
   * to handler as an SDK_PAY_FLAG message. A null result or an error shows a failure toast.
   */
  final void aliPay(int orderid) {
    this.mOrderids = orderid;
    Log.e("orderid", mOrderids + "");
    HashMap<String, Object> param = new HashMap<>();
    param.put("order_id", orderid);
    param.put("type", 3);
    ApiClient.getApi().aliPayOrder(param)
            .map(ApiClient::map)
            .subscribe(orderInfo -> {
              if (orderInfo != null) {
                ProgressUtils.dismiss();
                final String orderInfo1 = orderInfo;
                Runnable payRunnable = new Runnable() {
                  @Override
                  public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo1, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Posting through handler moves the result off the worker thread onto the
                    // looper that created the handler.
                    handler.sendMessage(msg);

                  }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
              } else {
                ShowMessage.showToast(getContext(), "下单失败");
                ProgressUtils.dismiss();
              }
            }, throwable -> {
              ProgressUtils.dismiss();
              ShowMessage.showToast(getContext(), "下单失败");
            });
  }

  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")
          Map<String, String> map = (Map<String, String>) msg.obj;
          // resultStatus is compared as a string with TextUtils.equals, so a missing key just
          // falls into the else branch.
          String resultStatus = map.get("resultStatus");
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // Either outcome opens the confirmation dialog. Only success also reloads the first
            // page.
            PayMoney();
            page = 1;
            getDataFromServer();
            // This notify runs straight away with the current list, before the reload's response
            // arrives.
            shopTemplateAdapter.notifyDataSetChanged();
          } else {
            PayMoney();
            // On a non-success status, the result's memo entry is shown as a toast after the
            // dialog opens.
            ShowMessage.showToast(getContext(), map.get("memo"));
          }
          break;
        }
        default:
          break;
      }
    }
  };

  private void initPaySuccessReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    // This action triggers a reload of the first page.
    intentFilter.addAction("com.norlabex.fatrabbit.doneService");
    paySuccessReceiver = new PaySuccessReceiver();
    getActivity().registerReceiver(paySuccessReceiver, intentFilter);
  }

  private void initPayFailedReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    // This action only dismisses the progress indicator.
    intentFilter.addAction("com.norlabex.rabbit.pay.failed");
    payFailedReceiver = new PayFailedReceiver();
    getActivity().registerReceiver(payFailedReceiver, intentFilter);
  }

  /**
   * Builds and shows the payment confirmation dialog each time it is called. onLeft sends
   * mOrderids to moban and dismisses the dialog at once, without waiting for the response. onGo
   * only dismisses, and onClose does nothing.
   */
  private void PayMoney() {
    mDialog = new TwoBtnFatDialog(mActivity, "是否完成付款", "完成付款", "放弃付款") {
      @Override
      protected void onLeft() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", mOrderids);
        ApiClient.getApi().moban(map).subscribe(new Subscriber<BuyShop>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(BuyShop statusCode) {
            // Code 0 opens the returned H5 address in WebViewActivity. Any other code shows the
            // response message. Errors are ignored.
            if (statusCode.getCode() == 0) {
              WebViewActivity.showH5(mActivity, statusCode.getData().getH5());
            } else {
              ShowMessage.showToast(mActivity, statusCode.getMsg());
            }
          }
        });
        dismiss();
      }

      @Override
      protected void onClose() {

      }

      @Override
      protected void onGo() {
        dismiss();
      }
    };
    mDialog.show();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null checks cover the case where initViews did not get far enough to register the
    // receivers.
    if (paySuccessReceiver != null) {
      getActivity().unregisterReceiver(paySuccessReceiver);
    }
    if (payFailedReceiver != null) {
      getActivity().unregisterReceiver(payFailedReceiver);
    }
  }

  private class PaySuccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // A success broadcast reloads the first page.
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
}
