/*
 * Builds a screen with a banner carousel, a list of marketing modules and a paged content list,
 * and initViews starts a separate request for each. The banner and module requests both send type
 * 3, and each hides its view when the reply is empty. The content list keeps a page counter that
 * the load-more listener and the content request share. Load-more raises the counter before
 * fetching, a failed fetch steps it back, page 1 replaces the accumulated providerList, and later
 * pages append to it. Tapping a content item opens its article details by id.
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
 * 一带一路
 */
public class TheBeltAndRoadActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_the_belt_and_road)
    MZBannerView mBanner;
    @BindView(R.id.the_belt_and_road_marketing_rv)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    @BindView(R.id.srl_the_belt_and_road)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page number sent with each content request; it starts at 1, moves forward only through
     * load-more and moves back only on a failed request above page 1.
     */
    private int page = 1;
    /**
     * Items from every page loaded so far; the whole list goes to the adapter after each non-empty
     * page, so the adapter shows everything accumulated rather than the latest page alone.
     */
    private List<TheBeltAndRoadListBean> providerList = new ArrayList<>();
    private TheBeltAndRoadAdapter mAdapter;
    private MarketingModuleAdapter mMarketingModuleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_belt_and_road;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("一带一路");
        // Each init call runs before its matching fetch so that the adapter already exists when
        // the reply arrives; the banner needs no adapter and is fetched first.
        getBannerData();
        initRefreshLayout();
        initMarketingRecyclerView();
        getMarketingModuleData();
        initRecyclerView();
        getContentData();
    }

    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        ApiClient.getApi().getNewMainBannerData(map).map(ApiClient::map).subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<BannerBean> response) {
                // A null or empty reply hides the banner instead of showing an empty carousel;
                // dismissLoading runs in both cases.
                if (response != null && response.size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    setBanner(response);
                } else {
                    mBanner.setVisibility(View.GONE);
                }
                dismissLoading();
            }
        });
    }

    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // Clears the margins of the indicator container's parent; the casts assume that parent is
        // a RelativeLayout placed inside another RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((RelativeLayout) mBanner.getIndicatorContainer().getParent()).getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        // With zero or one banner there is nothing to page through, so the indicator is hidden and
        // looping is turned off; two or more banners get the indicator drawables.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each page holder receives the whole banner list, not just its own item.
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    private void initRefreshLayout() {
        // Load-more raises the page before fetching, so getContentData always requests the stored
        // page; from page 2, for example, a pull asks for page 3.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentData();
        });
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        ApiClient.getApi().getContentModuleData(map).map(ApiClient::map).subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MarketingModuleBean> response) {
                // An empty module list hides the section; otherwise the reply replaces the
                // adapter's data.
                if (response.size() == 0) {
                    mMarketingRecyclerView.setVisibility(View.GONE);
                } else {
                    mMarketingRecyclerView.setVisibility(View.VISIBLE);
                    mMarketingModuleAdapter.setDatas(response);
                }
            }
        });
    }

    private void initRecyclerView() {
        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TheBeltAndRoadAdapter(this, R.layout.item_the_belt_and_road, null);
        mContentRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View parentView, View v, RecyclerView.ViewHolder holder, int position, Object o) {
                // The clicked object is cast to TheBeltAndRoadListBean, so the adapter's data must
                // hold only that type; its id picks the article to open.
                TheBeltAndRoadListBean bean = (TheBeltAndRoadListBean) o;
                ArticleDetailsActivity.newInstance(mContext, bean.getId(), 2);
            }
        });
    }

    private void getContentData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().getTheBeltAndRoadListData(map).map(ApiClient::map).subscribe(new Subscriber<List<TheBeltAndRoadListBean>>() {
            @Override
            public void onCompleted() {
                // Runs on completion; onError ends the load on its own.
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls the page back so the next load-more retries the same page, and page 1
                // never drops below 1. For example, a failure on page 3 leaves page at 2, and the
                // next pull asks for 3 again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onNext(List<TheBeltAndRoadListBean> response) {
                // Page 1 means a fresh load, so earlier items are dropped before the reply is
                // added.
                if (page == 1) {
                    providerList.clear();
                }
                if (response != null && response.size() > 0) {
                    providerList.addAll(response);
                    mAdapter.setDatas(providerList);
                }
                // Load-more stays enabled only while the last page returned items; a null or empty
                // page ends paging, so page 4 returning nothing turns it off.
                mRefreshLayout.setEnableLoadMore(response != null && response.size() > 0);
            }
        });
    }

    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backIV) {
            finish();
        }
    }
}
