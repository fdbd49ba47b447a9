/*
 * Shows a screen made of a banner, a list of marketing modules and a paged content list, each
 * filled by its own API request started from initViews. The banner and module requests both send
 * type 5 and hide their view when the result is empty. The content request sends the shared page
 * counter: load-more increments it and a failed load rolls it back. Content pages accumulate in
 * providerList, which is reset when page 1 arrives. Tapping a content item opens its article
 * details.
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

public class LocalHeadlinesActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_local_headlines)
    MZBannerView mBanner;
    @BindView(R.id.rv_local_headlines)
    RecyclerView mMarketingRecyclerView;
    /**
     * Marketing module adapter. It is created in initMarketingRecyclerView before the module
     * request starts, so it exists by the time a response can arrive.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;
    @BindView(R.id.srl_local_headlines)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    private TheBeltAndRoadAdapter mAdapter;
    /**
     * One-based page number for the content list. It is raised before each load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * All content items loaded so far, across pages. The adapter is handed this whole list after
     * each non-empty page.
     */
    private List<TheBeltAndRoadListBean> providerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_headlines;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("本地头条");
        getBannerData();
        initRefreshLayout();
        initMarketingRecyclerView();
        getMarketingModuleData();
        initRecyclerView();
        getContentData();
    }

    private void getBannerData() {
        Map<String, Object> options = new HashMap<>();
        options.put("type", 5);
        // ApiClient::map turns the raw response into the banner list. Errors are ignored, so the
        // banner keeps whatever visibility the layout gives it.
        ApiClient.getApi().getNewMainBannerData(options).map(ApiClient::map).subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BannerBean> homeBannerBeans) {
                // A null or empty list hides the banner. dismissLoading runs after any response,
                // whichever branch is taken.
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

    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // The indicator container's parent is cast to RelativeLayout so its layout params can be
        // changed, and all four margins are set to zero.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((RelativeLayout) mBanner.getIndicatorContainer().getParent()).getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        // Only non-empty lists reach this point. A single banner hides the indicator and turns
        // looping off, while two or more show the indicator with its two drawables.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        // Every holder the creator builds receives the full banner list and the key "type".
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    private void initRefreshLayout() {
        // Only load-more is wired here. The page is advanced first so that getContentData asks for
        // the next page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ++page;
            getContentData();
        });
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module
                , null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }
    private void getMarketingModuleData() {
        Map<String, Object> options = new HashMap<>();
        options.put("type", 5);
        ApiClient.getApi().getContentModuleData(options).map(ApiClient::map).subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                // An empty list hides the module list. Otherwise the list is shown and the adapter
                // gets the modules.
                if (marketingModuleBeans.size() == 0) {
                    mMarketingRecyclerView.setVisibility(View.GONE);
                } else {
                    mMarketingRecyclerView.setVisibility(View.VISIBLE);
                    mMarketingModuleAdapter.setDatas(marketingModuleBeans);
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
            public void onItemClick(View parent, View itemView, RecyclerView.ViewHolder holder, int position, Object data) {
                // The click's data object is cast to the content bean. Its id, together with the
                // constant 4, is passed to ArticleDetailsActivity.newInstance.
                TheBeltAndRoadListBean beanInfo = (TheBeltAndRoadListBean) data;
                int id = beanInfo.getId();//内容id
                ArticleDetailsActivity.newInstance(mContext, id, 4);
            }
        });
    }

    private void getContentData() {
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        ApiClient.getApi().getLocalHeadlinesListData(options).map(ApiClient::map).subscribe(new Subscriber<List<TheBeltAndRoadListBean>>() {
            @Override
            public void onCompleted() {
                // onCompleted and onError both call SmartRefreshLayoutUtils.onLoad, so the
                // load-more state ends whether the page arrives or fails.
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Example: if a load-more for page 3 fails, page drops back to 2 and the next pull
                // asks for 3 again. Page 1 is never decremented.
                if (page > 1) {
                    --page;
                }
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onNext(List<TheBeltAndRoadListBean> list) {
                // A first-page response starts the accumulated list afresh.
                if (page == 1) {
                    providerList.clear();
                }
                if (list != null && list.size() > 0) {
                    providerList.addAll(list);
                    mAdapter.setDatas(providerList);
                }
                // A null or empty page turns load-more off, so no further pull is offered; any
                // non-empty page keeps it on.
                mRefreshLayout.setEnableLoadMore(list != null && list.size() > 0);
            }
        });
    }

    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // backIV is the only id bound to this method, and a click on it finishes the activity.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
