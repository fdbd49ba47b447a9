/*
 * Shows a paged list of entries for one type, fetched with shopcouponList, and lets the user claim
 * an entry with receiveCoupon. newInstance stores the type in the arguments, and initViews reads
 * it back, builds the list and the refresh layout, then loads the first page. The fields page and
 * providerList are shared by the refresh, load-more, response and claim paths. Page 1 replaces
 * providerList and later pages append to it. A successful claim edits one entry locally, then
 * reloads from page 1. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AdiscounfBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.adapter.AdiscountAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AdiscountFragment extends BaseFragment {
    private Unbinder mUnbinder;
    private AdiscountAdapter mAdiscountAdapter;
    @BindView(R.id.goodsOrderRV)
    RecyclerView recyclelist;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Type read from the arguments, sent as "type" on every list request; it stays 0 when there
     * are no arguments.
     */
    private int position;
    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout mallSRL;
    /**
     * 1-based page number sent to the server; page 1 means the list is rebuilt rather than
     * extended.
     */
    private int page =1;
    /**
     * Holds every loaded page in display order and is the list handed to the adapter, so the
     * adapter position given by a click indexes straight into it.
     */
    private List<AdiscounfBean.DataBean> providerList = new ArrayList<>();

    /**
     * The type is stored under the key "position", which is the key initViews reads back.
     */
    public static AdiscountFragment newInstance(int type) {
        AdiscountFragment listFragment = new AdiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            Log.e("cvxvxcxvc", "initViews: "+position );
        }
        // initList must run before getDataFromServer, because the response handler writes into
        // mAdiscountAdapter.
        initList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // Resetting to page 1 makes the response handler clear providerList before adding, so a
        // refresh never duplicates rows.
        mallSRL.setOnRefreshListener((refreshLayout) -> {
            page =1;
            getDataFromServer();
        });
        // The page is advanced before the request, and onError undoes the increment if the request
        // fails.
        mallSRL.setOnLoadMoreListener((refreshLayout) -> {
            page ++;
            getDataFromServer();
        });
    }

    /**
     * Each call sends the current type and page. The response is handled asynchronously, so page
     * may change again before an earlier response arrives.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", position);
        map.put("page", page);
        ApiClient.getApi().shopcouponList( map)
                .subscribe(new Subscriber<AdiscounfBean>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Rolls back the load-more increment so the next attempt asks for the same
                        // page, e.g. a failed request for page 3 leaves page at 2. Page never
                        // drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(AdiscounfBean customerHomeMainBean) {
                        dismissLoading();
                        // Code 0 means success; any other code only shows the server's message and
                        // leaves the list and page as they are.
                        if (customerHomeMainBean.getCode() == 0 ) {
                            if (page == 1) {
                                providerList.clear();
                            }
                            // A non-empty page is appended and the whole accumulated list is
                            // passed to the adapter again.
                            if (customerHomeMainBean.getData()  != null && customerHomeMainBean.getData() .size() >0) {
                                emptyRl.setVisibility(View.GONE);
                                providerList.addAll(customerHomeMainBean.getData() );
                                mAdiscountAdapter.setDatas(providerList);
                            } else {
                                emptyRl.setVisibility(View.GONE);
                                // An empty first page clears the adapter and shows the empty view;
                                // an empty later page keeps the rows already shown.
                                if (page == 1) {
                                    mAdiscountAdapter.setDatas(null);
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }
                            // Load-more stays on only while the last response carried at least one
                            // item, so an empty page stops further paging until a later response
                            // brings data.
                            mallSRL.setEnableLoadMore(customerHomeMainBean == null || customerHomeMainBean.getData() == null ? false : customerHomeMainBean.getData().size() > 0);

                        } else {
                            ShowMessage.showToast(mActivity, customerHomeMainBean.getMsg());
                        }
                    }
                });
    }
    private void initList() {
        // The adapter starts with no data and gets providerList once the first page arrives.
        mAdiscountAdapter = new AdiscountAdapter(mActivity, R.layout.item_adiscountlist, null);
        LinearLayoutManager layoutManaging = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclelist.setLayoutManager(layoutManaging);
        recyclelist.setAdapter(mAdiscountAdapter);
        recyclelist.addItemDecoration(new SpacesItemDecoration(0, 30));
        // The callback passes the entry's server id and its adapter position, which is also its
        // index in providerList.
        mAdiscountAdapter.setSetOnclide(new AdiscountAdapter.SetOnclide() {
            @Override
            public void setOnClide(int id, int position, TextView shopce, ImageView image, TextView quan) {
                // Without a logged-in user no request is sent and the login screen opens instead.
                if (mSesson.getUserLogin() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    ApiClient.getApi().receiveCoupon(map).subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("zxccxzc", "onError: "+e.toString());
                        }

                        @Override
                        public void onNext(BaseResponse<String> customerHomeMainBean) {
                            Log.e("czxczxczx", "onNext: "+customerHomeMainBean.toString());
                            if (customerHomeMainBean.getCode() == 0) {
                                ToastUtil.showToast(mActivity,customerHomeMainBean.getMsg());
                                //领取数量加1,不可用变可用
                                providerList.get(position).setStatus(2);
                                // Example: with total 5 and receive 4, a claim raises receive to
                                // 5, which equals total, so the status becomes 3 instead of 2.
                                int recive = providerList.get(position).getReceive();
                                providerList.get(position).setReceive(recive+1);
                                if (providerList.get(position).getReceive() == providerList.get(position).getTotal())
                                    //未领取的领光变已领光
                                    providerList.get(position).setStatus(3);
                                mAdiscountAdapter.notifyItemChanged(position);
                                mAdiscountAdapter.notifyDataSetChanged();
                                // This reloads from the first page, so the server's figures
                                // replace the local ones.
                                page = 1;
                                getDataFromServer();
                            } else {
                                ToastUtil.showToast(mActivity,customerHomeMainBean.getMsg());

                            }
                        }
                    });


                } else {
                    // The claim is not retried after login; the user has to tap again.
                    LoginActivity.startLoginActivity(mActivity);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view and keeps the Unbinder so onDestroyView
        // can release them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so no code may touch them once the view
        // is destroyed.
        mUnbinder.unbind();
    }
}
