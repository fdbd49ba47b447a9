/*
 * A live-commerce screen with a title, a banner carousel, a vertical list of marketing modules and
 * a two-column grid of live entries with pull-to-refresh and load-more. initViews sends three
 * independent requests. The banner and module requests both carry type 10, and the list request
 * carries the page number. Each subscriber updates only its own views. The page counter is shared
 * by three parts: refresh resets it to 1, load-more raises it by one, and the list subscriber uses
 * it to choose between clearing and appending and lowers it again on error.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.EmptyDataLayoutWidget;
import com.norlabex.rabbit.live.LiveListBean;
import com.norlabex.rabbit.live.WeeklyLiveAdapter;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能：直播电商列表页面
 */
public class LiveElectricityActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_all_live)
    MZBannerView mBanner;
    @BindView(R.id.rv_all_live)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshSrl;
    @BindView(R.id.rv_live_list)
    RecyclerView mContentRv;
    @BindView(R.id.el_list_list_empty)
    EmptyDataLayoutWidget mEmptyLayout;

    /**
     * One-based page of the live list. It is read by onNext and changed by the refresh and
     * load-more listeners and by onError.
     */
    private int page = 1;
    /**
     * Backing list for the grid adapter. It is cleared on page 1 and extended on later pages.
     */
    private List<LiveListBean> mList = new ArrayList<>();
    private WeeklyLiveAdapter mLiveListAdapter;
    private MarketingModuleAdapter mMarketingModuleAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is set in code at startup.
        titleTV.setText("直播电商");
        // The banner request is sent before the recycler views are set up. Its callback only
        // touches mBanner, so this order is independent of them.
        this.getBannerData();
        this.initMarketingRecyclerView();
        this.getMarketingModuleData();
        this.initRecyclerView();
        this.getLiveListData();
        // The refresh and load-more listeners are attached after the first list request has
        // already been sent with page 1.
        this.initRefresh();
    }

    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        // The module request sends the same type value, 10.
        map.put("type", 10);
        ApiClient.getApi().getNewMainBannerData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        // A null or empty result hides the carousel. Otherwise it is shown and
                        // filled.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(homeBannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }
                });
    }

    private void setBanner(List<BannerBean> homeBannerBeans) {
        mBanner.setIndicatorVisible(false);
        // With zero or one banner, looping is turned off. For example, one banner gives
        // setCanLoop(false) and three give setCanLoop(true).
        if (homeBannerBeans.size() <= 1) {
            mBanner.setCanLoop(false);
        } else {
            mBanner.setCanLoop(true);
        }
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each holder receives the whole banner list and the string "type".
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });

        //开始自动翻页
        mBanner.start();
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data and is filled later through setDatas in
        // getMarketingModuleData.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 10);
        ApiClient.getApi().getContentModuleData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                        // Only the first module's info decides visibility. If it is null, the
                        // whole module list is hidden and no data is set.
                        if (marketingModuleBeans.get(0).getInfo() == null) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                });
    }

    private void initRefresh() {
        mRefreshSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so onNext replaces the grid contents rather than
                // adding to them.
                page = 1;
                getLiveListData();
            }
        });
        mRefreshSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page before requesting it. onError undoes this if the
                // request fails.
                page += 1;
                getLiveListData();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is given mList, the same list onNext clears and extends.
        mLiveListAdapter = new WeeklyLiveAdapter(mContext, R.layout.item_weekly_live, mList);
        mContentRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mContentRv.setAdapter(mLiveListAdapter);
    }

    /**
     * 获取直播列表
     */
    private void getLiveListData() {
        Map<String, Object> map = new HashMap<>();
        // Only the page is sent, while LiveListFragment also sends index_id.
        map.put("page", page);
        ApiClient.getApi().getLiveListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<LiveListBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mRefreshSrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page > 1) {
                            // Rolls back a failed later page, for example from 3 to 2, so the next
                            // load-more asks for 3 again. A failed page 1 stays at 1.
                            page -= 1;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshSrl);
                    }

                    @Override
                    public void onNext(List<LiveListBean> beans) {
                        if (page == 1) {
                            mList.clear();
                        }
                        if (beans != null && beans.size() > 0) {
                            // Each incoming item has setStart(false) applied before it joins the
                            // list.
                            for (int i = 0; i < beans.size(); i++) {
                                beans.get(i).setStart(false);
                            }
                            mList.addAll(beans);
                            mLiveListAdapter.setDatas(mList);
                            mContentRv.setVisibility(View.VISIBLE);
                        } else {
                            // An empty first page hides the grid, but an empty later page keeps
                            // the items already shown.
                            if (page == 1) {
                                mContentRv.setVisibility(View.GONE);
                            }
                        }
                        // Load-more stays enabled only while pages keep returning items.
                        mRefreshSrl.setEnableLoadMore(beans != null && beans.size() > 0);
                    }
                });
    }

    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only backIV is handled, and it closes the activity.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by the view fields above.
        return R.layout.activity_live_electricity;
    }
}
