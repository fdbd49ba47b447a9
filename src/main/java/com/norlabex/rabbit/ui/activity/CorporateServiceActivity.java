/*
 * Builds the corporate service screen: a banner, a paged grid of first-level categories, a list of
 * marketing modules and a paginated provider list with load-more. initViews sets up each section's
 * adapter and then starts four independent requests, and each request's callback fills or hides
 * only its own section. The provider list depends on shared state: page is raised by the load-more
 * listener, sent by getDataFromServer, lowered again when a request fails, and a page-1 reply
 * clears providerList. The adapter renders that same providerList instance, so the list is changed
 * in place and then passed back to the adapter.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderListAdapter;
import com.norlabex.rabbit.ui.adapter.SecondCateFragmentAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Subscriber;

public class CorporateServiceActivity extends BaseActivity {

    @BindView(R.id.banner_corporate_service)
    MZBannerView mBanner;
    @BindView(R.id.rv_corporate_service_marketing)
    RecyclerView mMarketingRecyclerView;
    private MarketingModuleAdapter mMarketingModuleAdapter;
    @BindView(R.id.rv_corporate_service_content)
    RecyclerView mContentRv;
    @BindView(R.id.cateVp)
    ViewPager cateVp;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.cateNSl)
    NestedScrollView cateNSl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    private SecondCateFragmentAdapter requiementCateFragmentAdapter;//需求类目适配器
    /**
     * Maps a page index to at most ten categories, with keys 0..n-1 in order; entries are only
     * ever put, never removed.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ArrayList<RequirementCate>> firstCateList = new HashMap<>();
    /**
     * Starts at 1; the load-more listener raises it before each request.
     */
    private int page = 1;                                                                   //分页
    /**
     * Collects providers from every loaded page; the same instance is handed to
     * providerListAdapter.
     */
    private List<Provider> providerList = new ArrayList<>();

    private ProviderListAdapter providerListAdapter;

    /**
     * Holds the most recently created dialog, which its own button callbacks read.
     */
    private OneBtnFatDialog mDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_corporate_service;
    }

    /**
     * The binding class forwards clicks on these three ids here, so each case must match one of
     * the annotation's ids.
     */
    @OnClick({R.id.backIV, R.id.rl_category_search,R.id.SenextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_category_search:            //点击搜索
                startActivity(new Intent(mContext, ServiceSearchActivity.class));
                break;
            case R.id.SenextTV:                      //查看更多类目
                AllCategoryActivity.startSelectRequirementsActivity(mContext);
                break;
            default:
                break;
        }
    }


    /**
     * Each adapter is set up before the request that fills it, so callbacks always find a non-null
     * adapter.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        getBannerData();
        initCategory();
        initRefreshLayout();
        initProviderList();
        getLevelOneCateData();
        initMarketingRecyclerView();
        getMarketingModuleData();
        getDataFromServer();
    }


    /**
     * 初始化Banner数据
     */
    private void getBannerData() {
        // Sends the same type value, 17, as the marketing module request.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 17);
        ApiClient.getApi().getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the banner keeps its layout visibility and only the loading
                        // state ends.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        // A null or empty list hides the banner. dismissLoading runs here and in
                        // onError, so the loading state ends once the request finishes.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            //设置数据
                            setBanner(homeBannerBeans);
                        } else
                            mBanner.setVisibility(View.GONE);

                        dismissLoading();
                    }
                });
    }

    /**
     * banner item显示内容
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        // Removes the margins of the indicator container's parent; the casts require that parent
        // to be a RelativeLayout with RelativeLayout.LayoutParams.
        RelativeLayout relativeLayout = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        // With one banner or none, there is nothing to page through, so the indicator is hidden
        // and looping is turned off; two or more banners get the two indicator images.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        //设置图片加载器
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        //开始轮训
        mBanner.start();
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // Raising page before the request means getDataFromServer asks for the next page; onError
        // lowers it again if the request fails.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getDataFromServer();
        });
    }

    /**
     * 类目绑定数据
     */
    private void initCategory() {
        // The adapter starts with no data; getLevelOneCateData fills it later and sets it on the
        // pager again.
        requiementCateFragmentAdapter = new SecondCateFragmentAdapter(getSupportFragmentManager());
        cateVp.setAdapter(requiementCateFragmentAdapter);
        dotsIndicator.setViewPager(cateVp);
    }

    private void getLevelOneCateData() {
        ApiClient.getApi().getEnterpriseServiceLevelOneData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<RequirementCate>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<RequirementCate> requirementCate) {
                        //处理一级类目列表
                        if (requirementCate != null && requirementCate.size() > 0) {
                            //有数据，则显示类目及下标
                            cateVp.setVisibility(View.VISIBLE);

                            // Splits categories into pages of ten. For 23 items: fullPageCount 2,
                            // leftCount 3, dots shown, and pages 0 and 1 get ten items each while
                            // page 2 gets items 20..22. For 20 items, leftCount is 0, so
                            // fullPageCount drops to 1 and the loop makes two full pages.
                            int fullPageCount = requirementCate.size() / 10;
                            int leftCount = requirementCate.size() % 10;

                            // With fewer than ten items there is one page, and the response list
                            // itself is stored under key 0 without a copy.
                            if (fullPageCount == 0) { //少于10个
                                dotsIndicator.setVisibility(View.GONE);
                                firstCateList.put(0, requirementCate);
                            } else {
                                // Exactly ten items make a single full page, so the dots are
                                // hidden in that case too.
                                if (fullPageCount == 1 && leftCount == 0)
                                    dotsIndicator.setVisibility(View.GONE);
                                else
                                    dotsIndicator.setVisibility(View.VISIBLE);

                                if (leftCount == 0)
                                    fullPageCount -= 1;

                                for (int i = 0; i < fullPageCount + 1; i++) {
                                    //小于十个，或者多余满页
                                    if (i == fullPageCount) {
                                        // Copies each subList into a new list, because a subList
                                        // is a view that stays backed by the response list.
                                        ArrayList<RequirementCate> items = new ArrayList<>();
                                        items.addAll(requirementCate.subList(i * 10, requirementCate.size()));
                                        firstCateList.put(i, items);
                                    } else {
                                        ArrayList<RequirementCate> items = new ArrayList<>();
                                        items.addAll(requirementCate.subList(i * 10, i * 10 + 10));
                                        firstCateList.put(i, items);
                                    }
                                }
                            }

                            //列表赋值
                            requiementCateFragmentAdapter.setData(firstCateList, 1);

                            if (firstCateList.size() > 0) {
                                // A single page of five or fewer categories gets a 92dp-high
                                // scroll area; every other case gets 162dp.
                                if (firstCateList.size() == 1 && firstCateList.get(0).size() <= 5)
                                    cateNSl.getLayoutParams().height = DensityUtil.dip2px(Objects.requireNonNull(mContext), 92);
                                else
                                    cateNSl.getLayoutParams().height = DensityUtil.dip2px(Objects.requireNonNull(mContext), 162);
                            }

                            // Setting the adapter again and relinking the indicator makes the
                            // pager and dots show the new page count.
                            cateVp.setAdapter(requiementCateFragmentAdapter);
                            dotsIndicator.setViewPager(cateVp);
                        } else {
                            // A null or empty response hides both the pager and its dots.
                            cateVp.setVisibility(View.GONE);
                            dotsIndicator.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * 营销配置列表
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created with null data; getMarketingModuleData supplies the list later through setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * 获取营销配置列表
     */
    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 17);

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
                    public void onNext(List<MarketingModuleBean> data) {
                        // An empty list hides the section; otherwise the section is shown and the
                        // adapter gets the list.
                        if (data.size() == 0)
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(data);
                        }
                    }
                });
    }

    /**
     * 企业服务接口
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().getServiceListData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        // Both ways a request can end call onLoad on the refresh layout, so the
                        // load-more state ends whether the request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from the load-more listener so that a retry asks
                        // for the same page; page never drops below 1.
                        if (page > 1) page -= 1;
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<Provider> data) {
                        // A page-1 reply replaces the list, even when that reply is empty or null.
                        if (page == 1) providerList.clear();
                        if (data != null && data.size() > 0) {
                            providerList.addAll(data);
                            providerListAdapter.setDatas(providerList);
                        }

                        // Load-more stays on only while the last page returned items. For example,
                        // if page 3 comes back empty, load-more turns off and page stays at 3.
                        mallSRL.setEnableLoadMore(data != null && data.size() > 0);
                    }
                });
    }


    /**
     * 初始化接单商家列表
     */
    private void initProviderList() {
        // The adapter is given providerList itself, the same instance that getDataFromServer fills
        // and passes to setDatas.
        providerListAdapter = new ProviderListAdapter(mContext, R.layout.item_cate_provider, providerList);
        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mContentRv.setAdapter(providerListAdapter);
        providerListAdapter.setItemOnClick(new ProviderListAdapter.ItemOnClick() {
            @Override
            public void ItemClick(Provider myBean) {
                // An is_assure value of exactly 1 opens the provider's detail page by id; any
                // other value shows a one-button notice saying the provider is still under review
                // and details can't be viewed yet.
                if (myBean.getIs_assure() == 1) {
                    ProviderDetailActivity.startServiceDetailActivity(mContext, myBean.getId());
                } else {
                    //弹窗信息
                    mDialog = new OneBtnFatDialog(mContext, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
                        @Override
                        protected void onGo() {
                            // mDialog is assigned before show, so both button callbacks check and
                            // dismiss the dialog that was just shown.
                            if (mDialog.isShowing())
                                dismiss();

                        }

                        @Override
                        protected void onClose() {
                            if (mDialog.isShowing())
                                dismiss();
                        }
                    };
                    mDialog.show();
                }
            }
        });
    }

}
