/*
 * Builds a channel screen from three independent network requests: a banner carousel, a vertical
 * list of marketing modules, and a paged content list with pull-to-refresh and load-more.
 * initViews prepares each view and adapter before starting the request that fills it. The banner
 * and module requests both send type 21. The content request sends the current page. The page
 * field is shared by the refresh listeners and the content callbacks: refresh resets it to 1,
 * load-more increments it, and a failed request rolls it back. Loaded items build up in
 * providerList, which is cleared whenever a page-1 response arrives.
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
import com.norlabex.rabbit.model.EducationChannelBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.EducationListAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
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

public class GuoXueChannelActivity extends BaseActivity {

    @BindView(R.id.banner_guoxue_channel)
    MZBannerView mBanner;
    @BindView(R.id.rv_guoxue_channel_marketing)
    RecyclerView mMarketingRecyclerView;
    private MarketingModuleAdapter mMarketingModuleAdapter;
    @BindView(R.id.srl_guoxue)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_guoxue_content)
    RecyclerView mContentRv;
    @BindView(R.id.titleTV)
    TextView titleTV;
    private EducationListAdapter providerListAdapter;
    /**
     * Backing list handed to providerListAdapter at construction. It holds every loaded page in
     * order until a page-1 response clears it.
     */
    private List<EducationChannelBean> providerList = new ArrayList<>();

    /**
     * One-based page of the content list. The listeners write it before each request, and the
     * callbacks read it when the response arrives to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guoxue_channel;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("国学频道");
        getBannerData();
        // Each adapter is created before its request starts, because the response callbacks call
        // setDatas on it.
        initMarketingRecyclerView();
        getMarketingModuleData();

        initRefreshLayout();
        initProviderList();
        getDataFromServer();
    }

    /**
     * A non-empty result shows the banner and fills it. A null or empty result hides the banner.
     * The loading indicator is dismissed only from onNext.
     */
    private void getBannerData() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 21);
        ApiClient.getApi()
                .getNewMainBannerData(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        if (bannerBeans != null && bannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(bannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }
                });
    }

    private void setBanner(List<BannerBean> homeBannerBeans) {
        ((RelativeLayout.LayoutParams) ((RelativeLayout) mBanner.getIndicatorContainer().getParent()).getLayoutParams()).setMargins(0, 0, 0, 0);

        // With zero or one page, the indicator is hidden and looping is turned off. With two or
        // more, the two indicator drawables are set and the indicator is shown.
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
                // Each page holder gets the full banner list plus the literal "type" string, so it
                // can work out its own item.
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with null data. getMarketingModuleData fills it once the response arrives.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 21);
        ApiClient.getApi().getContentModuleData(param)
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
                        // An empty module list hides the whole recycler, so no blank space is left
                        // on screen.
                        if (marketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh always restarts from page 1. The page-1 branch in onNext then replaces the
            // list instead of appending to it.
            page = 1;
            getDataFromServer();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // For example, on page 2 load-more requests page 3. If that request fails, onError
            // puts page back to 2.
            page = page + 1;
            getDataFromServer();
        });
    }

    private void initProviderList() {
        providerListAdapter = new EducationListAdapter(mContext, R.layout.item_education_list, providerList);
        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mContentRv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, View view, RecyclerView.ViewHolder viewHolder, int position, Object o) {
                // The adapter passes the clicked item as an Object, and it is cast back to
                // EducationChannelBean. The detail screen receives the item id and the constant 2.
                EducationChannelBean educationChannelBean = (EducationChannelBean) o;
                EducationDetailActivity.newInstance(mContext, educationChannelBean.getId(), 2);
            }
        });
    }

    private void getDataFromServer() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        ApiClient.getApi().getGuoXueListData(param).map(ApiClient::map).subscribe(new Subscriber<List<EducationChannelBean>>() {
            @Override
            public void onCompleted() {
                // Ends the refresh or load-more animation on success. onError does the same.
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back the increment from a failed load-more, so the next load-more asks for
                // the same page again. Page 1 is never decremented below 1.
                if (page > 1) {
                    page = page - 1;
                }
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onNext(List<EducationChannelBean> educationChannelBeans) {
                if (page == 1) {
                    // The adapter is reset even when the new page turns out to be empty, so a
                    // refresh that returns nothing leaves an empty list.
                    providerList.clear();
                    providerListAdapter.setDatas(providerList);
                }
                if (educationChannelBeans != null && educationChannelBeans.size() > 0) {
                    providerList.addAll(educationChannelBeans);
                    providerListAdapter.setDatas(providerList);
                }
                // Load-more stays on only while responses contain items. An empty or null page
                // turns it off until a later response has items again.
                mRefreshLayout.setEnableLoadMore(educationChannelBeans != null && educationChannelBeans.size() > 0);
            }
        });
    }


    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The only bound click is the back icon, which closes the screen.
            case R.id.backIV:
                finish();
                break;
            default:
                break;
        }
    }
}
