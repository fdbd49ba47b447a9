/*
 * Shows a paged two-column grid of tool templates, filtered through a horizontal tag bar, and lets
 * a logged-in user buy an item with WeChat Pay or Alipay. Every list load goes through
 * getDataFromServer, which reads the shared page, mId and enterType fields. A tag tap resets page
 * to 1, and load-more increments it. Buying first asks the server for an order, then opens a
 * bottom popup whose zhifu field picks the payment route. Success comes back as an Alipay result
 * posted to handler or as a broadcast, and both mark the item saved in goodsSearch1 at position1
 * as paid.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BeanInfo;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.adapter.ShopFreeTemplateAdapter1;
import com.norlabex.rabbit.ui.adapter.TagsAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.InputzhifuDialog;
import com.norlabex.rabbit.views.OneBtnFatDialog1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import rx.Subscriber;

/**
 * Description:找工具碎片
 */
public class RabbitToolFragment extends BaseFragment {

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycleTag)
    RecyclerView recycleTag;

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rabb_rl_view)
    RelativeLayout rabb_rl_view;

    @BindView(R.id.titleTV)
    TextView titleTV;

    private TagsAdapter mTagsAdapter;
    private List<CityBean> mCates;
    /**
     * Holds every loaded page in order; it is cleared only when a page-1 response arrives, and the
     * whole list is handed to the adapter each time.
     */
    private List<ShopTemplate.DataBean> goodsList = new ArrayList<>();
    private ShopFreeTemplateAdapter1 shopTemplateAdapter;
    private int is_full_pay = 1;
    private IWXAPI msgApi;
    private int mOrderids;
    /**
     * Payment route chosen in the popup: 1 is WeChat and 2 is Alipay; changeIcon resets it to 1
     * each time it builds a popup.
     */
    private int zhifu = 1;
    private TranslateAnimation animation;
    private PopupWindow popupWindow;
    private boolean mIsFirstIn = true;
    private OneBtnFatDialog1 mPaySuccessDialog;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;

    /**
     * Id sent with list requests; it starts from the "id" argument and is replaced by the id of
     * any tapped tag.
     */
    private int mId = 0;
    /**
     * 1-based page number; load-more increments it before the request and onError rolls it back,
     * so a retry asks for the same page.
     */
    private int page = 1;

    private int enterType;

    /**
     * Stores the values that initViews reads back; enterType 1 filters by category and 2 by index
     * id, as getDataFromServer shows.
     */
    public static RabbitToolFragment newInstance(int id, int enterType) {
        RabbitToolFragment fragment = new RabbitToolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("enter_type", enterType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        titleTV.setText("找工具");
        // Requires arguments set through newInstance; a fragment built any other way has null
        // arguments and fails here.
        mId = getArguments().getInt("id", 0);
        enterType = getArguments().getInt("enter_type", 0);
        // Adapters, the payment API and the receivers are set up before the first request, because
        // onNext writes into shopTemplateAdapter.
        initTag();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    //初始化订单支付成功的通知
    private void initPaySuccessReceiver() {
        // Registered on the host activity, so onDestroyView must unregister it; each view lifetime
        // registers one receiver of each kind.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService7");
        paySuccessReceiver = new PaySuccessReceiver();
        getActivity().registerReceiver(paySuccessReceiver, intentFilter);
    }

    //初始化订单支付失败的通知
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
    }

    //    上拉加载更多
    private void initRefreshLayout() {
        // The page is advanced before the call; a failed request decrements it again in onError.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    //    获取分类列表信息
    private void getCityList() {
        // Fetches the tag categories with type 1 and stores them in mCates; a null result keeps
        // the previous list.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi().toollist(params)
                .map(ApiClient::<List<CityBean>>map)
                .subscribe(cates -> {
                    if (cates != null) {
                        this.mCates = cates;
                    }
                }, e -> ShowMessage.showToast(mActivity, e.toString()));
    }

    //    初始化标签列表
    private void initTag() {
        mTagsAdapter = new TagsAdapter(mActivity, R.layout.item_tags, null);
        recycleTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recycleTag.setAdapter(mTagsAdapter);
        // A tap clears the selected flag of every tag in mCates, flips the tapped tag's flag, then
        // reloads page 1 filtered by that tag's id.
        mTagsAdapter.setOnItemClickListener((view, parent, holder, position, item) -> {
            initCateStatus();
            CityBean cates = item;
            cates.setSelected(!cates.isSelected());
            mTagsAdapter.notifyDataSetChanged();
            mId = cates.getId();
            page = 1;
            getDataFromServer();
        });
    }

    //    恢复初始状态
    private void initCateStatus() {
        // Needs mCates to be non-null; within this class only getCityList assigns it.
        for (CityBean cates : mCates) {
            cates.setSelected(false);
        }
    }

    /**
     * Closes any open payment popup first, so the confirmation dialog is not shown on top of it;
     * both dialog buttons only dismiss it.
     */
    private void SuccessDialog() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mPaySuccessDialog = new OneBtnFatDialog1(mActivity, "尊敬的用户，您已经成功购买资料，客服会在第一时间与您联系并发送资料，请保持电话畅通！", "我知道了") {
            @Override
            protected void onGo() {
                dismiss();
            }

            @Override
            protected void onClose() {
                mPaySuccessDialog.dismiss();
            }
        };
        mPaySuccessDialog.show();
    }

    //初始化模板列表
    private void initGoodsList() {
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        shopTemplateAdapter = new ShopFreeTemplateAdapter1(getContext(), null);
        rv.setAdapter(shopTemplateAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//显示或隐藏的具体动作
                if (dy > 0) {//上滑隐藏
                    EventBus.getDefault().post("gson");

                } else if (dy < 0) {//下滑显示

                    EventBus.getDefault().post("visible");
                }
            }
        });
        shopTemplateAdapter.setAddCartListener(new ShopFreeTemplateAdapter1.AddCartListener() {
            @Override
            public void addTocart(ShopTemplate.DataBean dataBean, TextView view, int position) {
                // The tapped item and its adapter position are kept in fields so the handler and
                // PaySuccessReceiver can mark it paid and refresh just that cell.
                goodsSearch1 = dataBean;
                position1 = position;
                // Three cases: an item already paid (payStatus 1) shows the confirmation again; a
                // logged-in user gets a new order; anyone else is sent to login.
                if (dataBean != null && dataBean.getPayStatus() == 1) {
                    SuccessDialog();
                } else if (mSesson.getUserLogin() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", dataBean.getId());
                    String time = getAuth();
                    map.put("time", time);
                    // The signed text joins id, a fixed key and time in that order; it is hashed
                    // with SHA-1, then MD5, then upper-cased, and time must be the same string put
                    // in the map.
                    String md5 = "id=" + dataBean.getId() + "&key=" + "SIGN_KEY_PLACEHOLDER" + "&time=" + time;
                    map.put("sign", MD5Utils.encode(SHA1.encode(md5)).toUpperCase());
                    ApiClient.getApi().toolordersn(map).subscribe(new Subscriber<Order>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Order order) {
                            // Code 0 means the order was created; its id and amount open the
                            // payment popup anchored to the tapped price view.
                            if (order.getCode() == 0) {
                                Log.e("确认订单", order.toString());
                                order_id = order.getData().getOrder_id();
                                changeIcon(order.getData().getOrder_id(), order.getData().getAmount(), null, view);
                            } else {
                                ShowMessage.showToast(getActivity(), order.getMsg());
                            }
                        }
                    });
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }
            }

        });
    }

    //    初始化微信支付
    private void registWx() {
        // msgApi is kept for wxPay, which sends the payment request through it.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    /**
     * Builds filters from enterType: 1 sends cate_id = mId; 2 sends cate_id 0 plus index_id only
     * when mId is non-zero; any other value sends only the page. Example: enterType 2, mId 0, page
     * 3 sends {cate_id: 0, page: 3}.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        if (enterType == 1) {
            params.put("cate_id", mId);
        } else if (enterType == 2) {
            if (mId != 0) {
                params.put("index_id", mId);
            }
            params.put("cate_id", 0);
        }

        params.put("page", page);
        ApiClient.getApi().getDrawListData(params)
                .subscribe(new Subscriber<ShopTemplate>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ShopFreeTemplate", e.getMessage());
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(ShopTemplate shopTemplate) {
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (shopTemplate.getData() != null && shopTemplate.getData().size() > 0) {
                            goodsList.addAll(shopTemplate.getData());
                            shopTemplateAdapter.setDatas(goodsList);
                            rv.setVisibility(View.VISIBLE);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page leaves the items already shown; only an empty
                            // first page swaps the grid for the empty view.
                            if (page == 1) {
                                rv.setVisibility(View.GONE);
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more stays enabled only while the last response had items, so the
                        // first empty page ends paging.
                        mallSRL.setEnableLoadMore(shopTemplate.getData() != null && shopTemplate.getData().size() > 0);
                    }
                });
    }

    //微信支付
    private void wxPay(int dataBean) {
        mOrderids = dataBean;
        Log.e("orderid", mOrderids + "");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", dataBean);
        map.put("type", 6);
        ApiClient.getApi().wxPayOrder(map)
                .map(ApiClient::map)
                .subscribe(s -> {
                    if (s != null) {
                        // The mapped response is a JSON string whose keys fill the PayReq fields
                        // one to one.
                        JSONObject object = JSONObject.parseObject(s);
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
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, e -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getContext(), "下单失败");
                });
    }

    //    支付宝支付
    private void aliPay(int dataBean) {
        mOrderids = dataBean;
        Log.e("orderid", mOrderids + "");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", dataBean);
        map.put("type", 6);
        ApiClient.getApi().aliPayOrder(map)
                .map(ApiClient::map)
                .subscribe(s -> {
                    if (s != null) {
                        ProgressUtils.dismiss();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(s, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        // 在子线程中调起支付，结果交给 handler 处理
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, e -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getContext(), "下单失败");
                });
    }

    private int orderId;

    /**
     * Builds a new bottom payment popup for one order: it shows the amount, defaults to WeChat,
     * lets the rows and icons switch zhifu between 1 and 2, and the pay button calls wxPay or
     * aliPay with this order id.
     */
    private void changeIcon(int orderId, String amount, String mSku, TextView view) {
        zhifu = 1;
        this.orderId = orderId;
        // An earlier popup is closed before the field is overwritten, since afterwards nothing
        // would refer to it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View vi = View.inflate(mActivity, R.layout.popwindow_zhifu, null);
        popupWindow = new PopupWindow(vi, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Slides the content up from one parent height below (y 1.0) to its place (y 0.0) over 200
        // ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        ImageView weixin = (ImageView) vi.findViewById(R.id.weixin);
        ImageView allPayIv = (ImageView) vi.findViewById(R.id.allPayIv);
        TextView tv_jiage = (TextView) vi.findViewById(R.id.tv_jiage);
        TextView deposit = (TextView) vi.findViewById(R.id.yajinTv);
        TextView preferential = vi.findViewById(R.id.preferential);
        TextView tv_jiage2 = vi.findViewById(R.id.tv_jine);
        TextView tanchuan = (TextView) vi.findViewById(R.id.tanchuan);
        TextView tvData = vi.findViewById(R.id.name);
        Button pay = vi.findViewById(R.id.pay);

        preferential.setVisibility(View.GONE);
        tv_jiage2.setText("全款金额");
        deposit.setVisibility(View.GONE);
        tvData.setText("在线支付");
        tv_jiage.setText("¥" + ConvertUtil.convertToFloat(amount, 1));

        // The close control opens a confirmation dialog; only its setNum callback closes the
        // popup.
        vi.findViewById(R.id.finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputzhifuDialog inputzhifuDialog = new InputzhifuDialog(mActivity) {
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
                inputzhifuDialog.show();
            }
        });

        // Each route has a row and an icon that do the same thing; the guard skips the icon swap
        // when that route is already chosen.
        vi.findViewById(R.id.weixinRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });
        vi.findViewById(R.id.zhifuRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 1) {
                    zhifu = 1;
                    weixin.setImageResource(R.mipmap.select);
                    allPayIv.setImageResource(R.mipmap.unselect);
                }
            }
        });
        allPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu != 2) {
                    zhifu = 2;
                    weixin.setImageResource(R.mipmap.unselect);
                    allPayIv.setImageResource(R.mipmap.select);
                }
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifu == 1) {
                    // Only the WeChat route stores "fig" = 7 in preferences before paying.
                    SPUtils.put(mActivity, "fig", 7);
                    wxPay(orderId);
                } else {
                    aliPay(orderId);
                }
            }
        });
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The tapped view supplies the window; the gravity places the popup at the bottom centre.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        vi.startAnimation(animation);
    }

    private int position1;
    private int order_id;
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String memo = result.get("memo");
                    // resultStatus 为 9000 表示支付成功
                    String resultStatus = result.get("resultStatus");
                    if ("9000".equals(resultStatus)) {
                        SuccessDialog();
                        goodsSearch1.setPayStatus(1);
                        shopTemplateAdapter.notifyItemChanged(position1);
                    } else {
                        ShowMessage.showToast(getContext(), memo);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Item from the last buy tap; read by handler and PaySuccessReceiver to mark it paid.
     */
    private ShopTemplate.DataBean goodsSearch1;

    /**
     * Current time in milliseconds as a decimal string, used as the signature timestamp.
     */
    public static synchronized String getAuth() {
        return "" + System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rabbit_tool;
    }

    @OnClick(R.id.backIV)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                Objects.requireNonNull(getActivity()).finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for an H5 link for the given order and opens it in WebViewActivity;
     * onCompleted also ends the refresh layout's loading state.
     */
    private void getDataFromServer1(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", id);
        ApiClient.getApi().tootsend(params)
                .subscribe(new Subscriber<BeanInfo>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BeanInfo beanInfo) {
                        String uri1 = beanInfo.getData().getH5();
                        WebViewActivity.showH5(mActivity, uri1);
                        dismissLoading();
                    }
                });

    }

    /**
     * Handles the payment-success broadcast: shows the dialog, marks the saved item paid and
     * refreshes its cell. It sets page back to 1 but starts no reload.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SuccessDialog();
            page = 1;
            goodsSearch1.setPayStatus(1);
            shopTemplateAdapter.notifyItemChanged(position1);
        }
    }

    /**
     * Handles the payment-failure broadcast by closing the popup and the progress indicator; the
     * item's status stays unchanged.
     */
    private class PayFailedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ProgressUtils.dismiss();
        }
    }

}
