/*
 * Runs a screen with three parts, each filled by its own API request: a banner carousel, a list of
 * marketing modules and a paged content list. initViews sets the title, creates the adapters and
 * starts the requests, and each subscriber writes its result into its view. The content list
 * shares the page counter and providerList between the load-more listener and getContentData. Page
 * 1 replaces the list, later pages append to it, and a failed request rolls the page back. Tapping
 * a content item opens its article details.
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

public class ModelCorporateActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_model_corporate)
    MZBannerView mBanner;
    @BindView(R.id.rv_model_corporate)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    @BindView(R.id.srl_model_corporate)
    SmartRefreshLayout mRefreshLayout;

    /**
     * One-based page number sent with the content request; load-more raises it before requesting
     * and onError lowers it again.
     */
    private int page=1;
    private MarketingModuleAdapter mMarketingModuleAdapter;
    /**
     * Items from every page loaded so far; the adapter is always handed this whole list, not just
     * the newest page.
     */
    private List<TheBeltAndRoadListBean> providerList = new ArrayList<>();
    private TheBeltAndRoadAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_corporate;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        titleTV.setText("模范企业");

        getBannerData();

        // Each adapter is created before its request starts because the request's onNext writes
        // straight into that adapter.
        initRefreshLayout();
        initMarketingRecyclerView();
        getMarketingModuleData();
        initRecyclerView();
        getContentData();

    }

    /**
     * 获取Banner数据
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        ApiClient.getApi().getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> result) {

                        // A null or empty result hides the banner, so no empty carousel takes up
                        // space.
                        if (result != null && result.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(result);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }
                });

    }

    /**
     * 配置Banner
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        // Clears the margins of the indicator container's parent. The cast throws
        // ClassCastException if that parent is not a RelativeLayout.
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) ((RelativeLayout) mBanner.getIndicatorContainer().getParent()).getLayoutParams();
        containerParams.setMargins(0, 0, 0, 0);

        // With zero or one banner there is nothing to page through, so the indicator is hidden and
        // looping is turned off.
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
                // Each holder gets the full banner list and the "type" string, not just its own
                // item.
                return new BannerViewHolder(mContext, homeBannerBeans,"type");
            }
        });

        // Autoplay starts only after the pages are set.
        mBanner.start();

    }

    private void initRefreshLayout() {
        // Raises the page before fetching, so after page 1 a load-more gesture requests page 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentData();
        });
    }
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; setDatas fills it when the module request returns.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }
    /**
     * 获取营销模块数据
     */
    private void getMarketingModuleData() {

        Map<String, Object> params = new HashMap<>();
        params.put("type",2);
        ApiClient.getApi().getContentModuleData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> result) {
                        // An empty module list hides the section instead of showing an empty list.
                        if (result.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(result);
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
            public void onItemClick(View itemView, View view, RecyclerView.ViewHolder holder, int position, Object item) {
                // The clicked item is cast to TheBeltAndRoadListBean, and its id is passed to
                // ArticleDetailsActivity.
                TheBeltAndRoadListBean bean=(TheBeltAndRoadListBean)item;
                ArticleDetailsActivity.newInstance(mContext,bean.getId(),1);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getContentData() {
        Map<String, Object> params = new HashMap<>();
        // Sends the page value current at call time, which the load-more listener has already
        // raised.
        params.put("page",page);
        ApiClient.getApi().getModelCorporateListData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<TheBeltAndRoadListBean>>() {
                    @Override
                    public void onCompleted() {

                        // Ends the load-more spinner once the request finishes.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again. For example, if page 3 fails, page goes back to 2 and the
                        // next load-more requests 3. Page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onNext(List<TheBeltAndRoadListBean> startStudyFreeLessBeans) {

                        // Page 1 replaces the list and later pages append. For example, 10 items
                        // on page 1 plus 5 on page 2 leave 15 in providerList.
                        if (page==1) {
                             providerList.clear();
                        }
                        if (startStudyFreeLessBeans != null && startStudyFreeLessBeans.size() > 0) {
                            for (TheBeltAndRoadListBean bean : startStudyFreeLessBeans)
                                providerList.add(bean);

                            mAdapter.setDatas(providerList);

                        } else {
                            if (page == 1) {

                            }
                        }
                        // Load-more stays on only while pages return items; a null or empty page
                        // turns it off.
                        mRefreshLayout.setEnableLoadMore(startStudyFreeLessBeans != null && startStudyFreeLessBeans.size() > 0 );
                    }
                });
    }

    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only the back button is bound here, and it closes the activity.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            default:
                break;
        }
    }
}
