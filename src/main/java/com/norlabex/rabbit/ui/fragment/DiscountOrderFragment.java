/*
 * Shows coupons that can apply to an order and lets the user pick one. The coupon list comes from
 * a single signed coupon-list request. handleIntent reads the arguments stored by newInstance.
 * initContent then builds the adapter, and only after that does getDataFromServer fill it, because
 * onNext writes into that adapter. The selection lives in each coupon's select flag inside
 * providerList, which the adapter callbacks and the tag click both change. Every path here that
 * selects a coupon first clears all the flags. The chosen coupon is posted on the default
 * EventBus, or the string "location" when a coupon is deselected.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CouponInfo;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.DiscountListAdapter1;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class DiscountOrderFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRls)
    RelativeLayout emptyRl;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.gaga)
    TextView gaga;

    /**
     * Holds the list type from the "type" argument. It is sent as the type parameter and also
     * signed. Type 2 hides tag and rl as soon as the arguments are read.
     */
    private IndicatorType mData;
    /**
     * Nothing in this class changes this value, so it stays 1 and each response clears
     * providerList before adding the new coupons.
     */
    private int page = 1;
    private String auth;
    private CouponInfo mCouponList;
    private CouponInfo.DataBean.ListBean mCheckList;
    private List<CouponInfo.DataBean.ListBean> providerList = new ArrayList<>();
    private DiscountListAdapter1 mDiscountListAdapter;
    private String id = "";
    private boolean select;
    private String mPrices;
    private int checkboxPosition;
    /**
     * Set by the adapter's setonclide callback together with mPrices. The tag click posts this
     * coupon and shows that price.
     */
    private CouponInfo.DataBean.ListBean mSuggestedCoupon;
    /**
     * Coupon from the last checkbox callback. It is posted on the EventBus when that tap selects
     * it.
     */
    private CouponInfo.DataBean.ListBean mCheckedCoupon;
    private String pay_price = "";
    private int mCoupon_type;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing1;
    }

    /**
     * The bundle keys written here must match the ones handleIntent reads back: type, CouponList,
     * id, pay_price, coupon_type and data.
     */
    public static DiscountOrderFragment newInstance(IndicatorType noOpen, CouponInfo content,
                                                    String goodsInfoIds,
                                                    String payPrice,
                                                    CouponInfo.DataBean.ListBean lists,
                                                    int coupon_typer) {
        DiscountOrderFragment discountFragment = new DiscountOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", noOpen);
        bundle.putSerializable("CouponList", content);
        bundle.putString("id", goodsInfoIds);
        bundle.putString("pay_price", payPrice);
        bundle.putInt("coupon_type", coupon_typer);
        bundle.putSerializable("data", lists);
        discountFragment.setArguments(bundle);
        return discountFragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Arguments must be read first, because the request below signs and sends id, pay_price,
        // the coupon type and mData's type.
        handleIntent();
        // The timestamp is taken once, so the time parameter and the time inside the signature
        // string carry the same value.
        auth = getAuth();
        initContent();
        getDataFromServer();

        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All flags are cleared first, so the negation on the next line always sets the
                // first coupon to selected. For example, if coupon 0 was already true, it becomes
                // false here and then true again. This also needs providerList to hold at least
                // one coupon.
                initCateStatus();
                providerList.get(0).setSelect(!providerList.get(0).isSelect());
                tag.setVisibility(View.GONE);
                gaga.setText("您已选中优惠券1张,共抵扣");
                // mPrices comes from setonclide. An empty string shows a blank amount instead of a
                // lone currency sign.
                if (!mPrices.equals("")) {
                    tv_name.setText("￥" + mPrices);
                } else {
                    tv_name.setText("");
                }
                EventBus.getDefault().post(mSuggestedCoupon);
                mDiscountListAdapter.notifyDataSetChanged();
            }
        });
    }


    //接收传递过来的数据
    private void handleIntent() {
        mCheckList = (CouponInfo.DataBean.ListBean) getArguments().getSerializable("data");
        mCoupon_type = getArguments().getInt("coupon_type", 0);
        mData = (IndicatorType) getArguments().getSerializable("type");
        mCouponList = (CouponInfo) getArguments().getSerializable("CouponList");
        id = getArguments().getString("id");
        pay_price = getArguments().getString("pay_price");
        if (mData.getType() == 2) {
            tag.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    //请求接口
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", id);
        params.put("type", mData.getType());
        params.put("price", pay_price);
        params.put("coupon_type", mCoupon_type);
        params.put("time", auth);
        Log.e("typeeeeeeeeee", "onNext: " + mData.getType());
        // The signature base lists the fields in alphabetical key order, with a key segment
        // between goods_id and price. That string is SHA1-hashed, the digest is MD5-hashed, and
        // the result is uppercased to give sign. A value changed in params but not here stops sign
        // from matching what is sent.
        String str = SHA1.encode("coupon_type=" + mCoupon_type + "&goods_id=" + id + "&key=YOUR_SIGN_KEY&price=" + pay_price + "&time=" + auth + "&type=" + mData.getType());
        String ss = MD5Utils.encode(str);
        String upperCase = ss.toUpperCase();
        params.put("sign", upperCase);
        ApiClient.getApi().couponList(params)
                .subscribe(new Subscriber<CouponInfo>() {
                    @Override
                    public void onCompleted() {
                        // On completion the refresh layout goes to SmartRefreshLayoutUtils.onLoad.
                        // The error path calls cancelLoading instead.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        cancelLoading();
                    }

                    @Override
                    public void onNext(CouponInfo data) {
                        Log.e("成功回电", "onNext: " + data.toString());
                        if (page == 1) {
                            providerList.clear();
                        }
                        // A null or empty list hides rl and shows the empty view. Since
                        // providerList was already cleared for page 1, no coupons remain to
                        // select.
                        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(data.getData().getList());
                            // The adapter gets the same providerList instance, so the flag changes
                            // made by the click handlers show after notifyDataSetChanged.
                            mDiscountListAdapter.setDatas(providerList);
                            mDiscountListAdapter.setType(mData.getType());
                        } else {
                            rl.setVisibility(View.GONE);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //填充数据
    private void initContent() {
        // The adapter starts with no data and receives the coupon passed under "data". The rows
        // are supplied later by onNext.
        mDiscountListAdapter = new DiscountListAdapter1(mActivity, R.layout.item_discountonder_list, null, mCheckList);
        financingRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        financingRlv.setAdapter(mDiscountListAdapter);

        mDiscountListAdapter.setSetonClide(new DiscountListAdapter1.setonClide() {
            @Override
            public void setonclide(String prices, CouponInfo.DataBean.ListBean listBean, int mPosition) {
                mPrices = prices;
                mSuggestedCoupon = listBean;
                if (!prices.equals("")) {
                    tv_name.setText("￥" + prices);
                } else {
                    tv_name.setText("");
                }

            }

            @Override
            public void setonclideChebox(CouponInfo.DataBean.ListBean listBean, int position, String prices) {
                Log.e("cvv", "setonclideChebox: " + position);
                checkboxPosition = position;
                mCheckedCoupon = listBean;
                // Tapping a coupon that is already selected deselects it, asks the user to pick
                // one, shows tag again and posts "location". Tapping an unselected one clears
                // every flag, selects only this one and posts it.
                if (listBean.isSelect()) {
                    Log.e("asdas", "setonclideChebox: " + "未选中");
                    listBean.setSelect(!listBean.isSelect());
                    tv_name.setText("请选择优惠劵");
                    gaga.setText("");
                    tag.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post("location");
                } else {
                    initCateStatus();
                    listBean.setSelect(!listBean.isSelect());
                    tag.setVisibility(View.GONE);
                    gaga.setText("您已选中优惠券1张,共抵扣");
                    // When prices is empty, the label keeps whatever text it had before.
                    if (!prices.equals("")) {
                        tv_name.setText("￥" + prices);
                    }
                    EventBus.getDefault().post(mCheckedCoupon);
                }

                // This check runs after both branches. Any row other than position 0 makes tag
                // visible, even right after a selection hid it: selecting row 2 hides tag, and
                // this line shows it again.
                if (position != 0) {
                    tag.setVisibility(View.VISIBLE);
                }
                mDiscountListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets every coupon's select flag. Inside this loop the variable mData hides the
     * IndicatorType field of the same name.
     */
    private void initCateStatus() {
        for (CouponInfo.DataBean.ListBean mData : providerList) {
            mData.setSelect(false);
        }
    }

    /**
     * 以当前时间戳生成auth
     */
    public synchronized static String getAuth() {
        // Current epoch milliseconds as a decimal string, used as the request's time value.
        return System.currentTimeMillis() + "";
    }
}
