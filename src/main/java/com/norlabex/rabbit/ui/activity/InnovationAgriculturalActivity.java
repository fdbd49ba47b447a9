/*
 * Builds a screen of three sections that load on their own: a top banner carousel, a vertical list
 * of marketing modules, and a paged article list inside a pull-to-load-more layout. initViews
 * first prepares each list's adapter and then fires one network request per section. Each
 * subscriber only changes the views of its own section. The article list keeps a page counter and
 * an accumulated row list that both the load-more listener and getContentData use, so the page
 * must be raised before a request and lowered again if that request fails. Tapping an article
 * opens its detail screen, and the back icon finishes the activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.TheBeltAndRoadListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.TheBeltAndRoadAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 创新农业
 */
public class InnovationAgriculturalActivity extends BaseActivity {

    @BindView(R.id.banner_innovation_agriculture)
    MZBannerView mBanner;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    @BindView(R.id.srl_innovation_agriculture)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_innovation_agriculture)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.titleTV)
    TextView titleTV;

    /**
     * Page number sent as the 'page' parameter, starting at 1. The load-more listener raises it
     * before each fetch and onError lowers it again, so a failed load-more is retried with the
     * same page.
     */
    private int page = 1;
    /**
     * All article rows loaded so far. It is cleared when page 1 arrives, grows by each later page,
     * and is handed whole to the adapter.
     */
    private List<TheBeltAndRoadListBean> providerList = new ArrayList<>();
    private TheBeltAndRoadAdapter mAdapter;
    private MarketingModuleAdapter mMarketingModuleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_innovation_agriculture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("创新农业");
        getBannerData();
        // Each init call creates the adapter that the following fetch writes into, so
        // initMarketingRecyclerView must run before getMarketingModuleData, and initRecyclerView
        // before getContentData.
        initMarketingRecyclerView();
        getMarketingModuleData();
        initRecyclerView();
        getContentData();
    }

    /**
     * 顶部轮播图
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // The same type value 4 is sent for the marketing modules below, so both sections request
        // data for this screen.
        params.put("type", 4);
        ApiClient.getApi()
                .getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final List<BannerBean> homeBannerBeans) {
                        // A null or empty list hides the carousel completely instead of showing an
                        // empty banner.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(homeBannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // The loading indicator is dismissed here, when banner results arrive,
                        // whichever branch ran.
                        dismissLoading();
                    }
                });
    }

    /**
     * 轮播图
     * @param homeBannerBeans
     */
    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // The cast requires the indicator container's parent to be a RelativeLayout, and its
        // margins are set to zero on all four sides.
        RelativeLayout mIndicatorLayout = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams mIndicatorLayoutParams = (RelativeLayout.LayoutParams) mIndicatorLayout.getLayoutParams();
        mIndicatorLayoutParams.setMargins(0, 0, 0, 0);

        // With a single banner there is nothing to page through, so the dots are hidden and
        // looping is turned off. Two or more banners get the two indicator images, one for the
        // selected dot and one for the others.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }

        // MZBannerView calls this factory to create page holders, and each holder is given the
        // whole banner list rather than a single item.
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        // start is called only after setPages, so the pages exist before the carousel begins
        // running.
        mBanner.start();
    }


    /**
     * 滚动模块数据
     */

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data, so rows appear only after getMarketingModuleData
        // passes a list to setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(InnovationAgriculturalActivity.this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        ApiClient
                .getApi()
                .getContentModuleData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<com.norlabex.rabbit.model.MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> mMarketingModuleBeans) {
                        // An empty list hides the whole module section; otherwise the list is
                        // passed to the adapter and the section is shown.
                        if (mMarketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(mMarketingModuleBeans);
                        }
                    }
                });
    }


    /**
     * 下方列表
     */
    private void initRecyclerView() {
        mContentRv.setLayoutManager(new LinearLayoutManager(InnovationAgriculturalActivity.this));
        // The adapter starts with null data and is filled from providerList once getContentData
        // receives a page.
        mAdapter = new TheBeltAndRoadAdapter(InnovationAgriculturalActivity.this, R.layout.item_the_belt_and_road, null);
        mContentRv.setAdapter(mAdapter);
        // The load-more listener raises page before fetching, because getContentData reads page
        // when it builds its parameters.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentData();
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View parent, View itemView, RecyclerView.ViewHolder viewHolder, int position, Object data) {
                // data is the bean of the tapped row; its id and the value 3 are passed to the
                // article detail screen.
                TheBeltAndRoadListBean bean = (TheBeltAndRoadListBean) data;
                ArticleDetailsActivity.newInstance(mContext,bean.getId(),3);
            }
        });
    }

    private void getContentData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi()
                .getAgriculturaListData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<TheBeltAndRoadListBean>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad is called on completion and on error alike, so the refresh layout
                        // is handled whichever way the request ends.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This undoes the increment made by the load-more listener, and page never
                        // drops below 1. For example, if page 3 fails, page returns to 2 and the
                        // next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onNext(List<TheBeltAndRoadListBean> datas) {
                        // A result for page 1 replaces the list instead of appending to it, so the
                        // first load starts from an empty list.
                        if (page == 1) {
                            providerList.clear();
                        }
                        // Appending and then handing the full list to the adapter keeps earlier
                        // pages visible. For example, 10 rows from page 1 plus 10 from page 2 give
                        // the adapter 20 rows.
                        if (datas != null && datas.size() > 0) {
                            providerList.addAll(datas);
                            mAdapter.setDatas(providerList);
                        }
                        // A null or empty page is treated as the end of the list and turns
                        // load-more off; any non-empty page turns it back on.
                        mRefreshLayout.setEnableLoadMore(datas != null && datas.size() > 0);
                    }
                });
    }

    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only the back icon is bound to this handler, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
