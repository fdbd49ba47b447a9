/*
 * Shows a two-column list of used goods, with a banner and a list of marketing modules above it,
 * and lets the user re-sort the list by popularity, by newest or by price. initViews asks once for
 * the banner and the marketing modules, then loads the first page of goods. The sort tabs in
 * OnClick and the load-more listener both change the shared page and sortStr, and
 * getDataFromServer reads both each time it builds a request. A tab click sets page back to 1, so
 * onNext replaces the list, while load-more raises page and onNext appends to useGoodsList.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.UseGoodsBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.UseGoodsListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 热门、最新、价格排序
 */

public class SecondReplacementActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rv_replacement_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_replacement_hot)
    TextView mHotTv;
    @BindView(R.id.tv_replacement_newest)
    TextView mNewestTv;
    @BindView(R.id.tv_replacement_price)
    TextView mPriceTv;
    @BindView(R.id.iv_replacement_arrow)
    ImageView mArrowIv;
    @BindView(R.id.banner_second_replacement)
    MZBannerView mBanner;
    @BindView(R.id.rv_second_replacement_marketing)
    RecyclerView mMarketingRecyclerView;
    /**
     * A 1-based page number sent with each list request. On 1 the next response replaces the list
     * and on higher values it is appended, and onError steps it back after a failed load-more.
     */
    private int page = 1;
    private UseGoodsListAdapter mAdapter;
    /**
     * Holds every page loaded under the current sort, and the adapter is always handed this whole
     * list, not only the newest page.
     */
    private List<UseGoodsBean> useGoodsList = new ArrayList<>();
    //排序参数
    private String sortStr = "pv|desc";
    private MarketingModuleAdapter mMarketingModuleAdapter;
    //箭头 1:向下  2：向上
    private int arrowTag = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_replacement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("二手置换");
        getBannerData();
        initMarketingRecyclerView();
        getMarketingModuleData();
        // All tabs are blackened first and hot is then coloured orange, so the default sort shows
        // as selected.
        initState();
        mHotTv.setTextColor(getResources().getColor(R.color.orange));
        // The load-more listener and the adapter must exist before getDataFromServer, because its
        // onNext writes into mAdapter and mRefreshLayout.
        initRefreshLayout();
        initRecyclerView();
        getDataFromServer();

    }

    /**
     * Asks for banners with type 8. A non-empty result shows and fills the banner, while null or
     * an empty list hides it, and only onNext calls dismissLoading.
     */
    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 8);
        ApiClient.getApi()
                .getNewMainBannerData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(homeBannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // Sets the margins of the indicator container's parent to zero. The casts require that
        // parent to be a RelativeLayout whose params are RelativeLayout params, or a
        // ClassCastException is thrown.
        RelativeLayout relativeLayout = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        //当只有一个轮播图的时候，进行判断，需要不需要轮播
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);

        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);

        }
        // The creator is called for each banner page, and each holder gets the whole banner list
        // plus the literal string "type".
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    /**
     * Vertical list whose adapter starts with null data; getMarketingModuleData fills it later.
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * Uses the same type 8 as the banner. An empty result hides the module list, and otherwise the
     * list is shown with the new data.
     */
    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 8);
        ApiClient.getApi()
                .getContentModuleData(map)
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
                        if (marketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                });
    }

    /**
     * The three sort cases each set page to 1 before fetching, so the following onNext clears the
     * old goods instead of appending to them.
     */
    @OnClick({R.id.backIV, R.id.iv_replacement_publish, R.id.tv_replacement_hot, R.id.tv_replacement_newest, R.id.iv_replacement_arrow})
    public void OnClick(View vie) {
        switch (vie.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.iv_replacement_publish:
                startActivity(new Intent(this, ReplacementPublishActivity.class));
                break;
            case R.id.tv_replacement_hot:
                page = 1;
                sortStr = "pv|desc";
                initState();
                mHotTv.setTextColor(getResources().getColor(R.color.orange));
                getDataFromServer();
                break;
            case R.id.tv_replacement_newest:
                page = 1;
                sortStr = "created_at|desc";
                initState();
                mNewestTv.setTextColor(getResources().getColor(R.color.orange));
                getDataFromServer();
                break;
            // Only the arrow icon is bound to clicks, not the price text. Example: with arrowTag 1
            // a tap sends "price|asc", shows the up arrow and sets 2; the next tap sends
            // "price|desc", shows the down arrow and sets 1.
            case R.id.iv_replacement_arrow:
                page = 1;
                // initState puts the arrow back to its default icon, so it must run before the
                // inner switch sets the up or down icon.
                initState();
                mPriceTv.setTextColor(getResources().getColor(R.color.orange));
                switch (arrowTag){
                    case 1:
                        arrowTag = 2;
                        sortStr = "price|asc";
                        mArrowIv.setImageResource(R.mipmap.ic_two_arrow_up);
                        break;
                    case 2:
                        arrowTag = 1;
                        sortStr = "price|desc";
                        mArrowIv.setImageResource(R.mipmap.ic_two_arrow_down);
                        break;
                }
                getDataFromServer();
                break;
        }
    }

    /**
     * Blackens all three tab texts and resets the arrow icon. Picking hot or newest therefore also
     * leaves the arrow neutral.
     */
    private void initState() {
        mHotTv.setTextColor(getResources().getColor(R.color.text_black));
        mNewestTv.setTextColor(getResources().getColor(R.color.text_black));
        mPriceTv.setTextColor(getResources().getColor(R.color.text_black));
        mArrowIv.setImageResource(R.mipmap.ic_two_arrow_default);
    }

    /**
     * page is raised before the request; if the request fails, onError in getDataFromServer lowers
     * it again.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * Two staggered vertical columns. A tap on an item opens the used-goods detail screen for that
     * item's id.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new UseGoodsListAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            //二手详情
            UsedShopDetailsActivity.newInstance(SecondReplacementActivity.this, item.getId());
        });
    }

    /**
     * Sends the current sortStr and page. On page 1 the response replaces the list; on later pages
     * it is appended. Load-more stays on only while responses are non-empty, so an empty page ends
     * paging. Example: page 3 returns nothing, the list stays as it is and load-more is turned
     * off.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("sort", sortStr);
        map.put("page", page);
        ApiClient.getApi()
                .getUseGoodsListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<UseGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both call SmartRefreshLayoutUtils.onLoad, so the
                        // layout gets the same call whether the request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from load-more so the next try asks for the same
                        // page; page 1 is never lowered. Example: load-more from page 1 sets 2,
                        // the request fails, page returns to 1, and the next load-more asks for 2
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onNext(List<UseGoodsBean> useShopListBeans1) {
                        if (page == 1) {
                            useGoodsList.clear();
                        }
                        if (useShopListBeans1 != null && useShopListBeans1.size() > 0) {
                            useGoodsList.addAll(useShopListBeans1);
                            mAdapter.setDatas(useGoodsList);
                            // Shows the list again if an earlier empty first page had hidden it.
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (page == 1) {
                                // Only an empty first page hides the list; an empty later page
                                // keeps the goods already shown.
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                        mRefreshLayout.setEnableLoadMore(useShopListBeans1 != null && useShopListBeans1.size() > 0);
                        dismissLoading();
                    }
                });
    }
}
