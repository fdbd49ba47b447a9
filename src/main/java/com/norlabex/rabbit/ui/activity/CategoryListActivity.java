/*
 * A fragment for one service category. It takes the category from its arguments, shows its name,
 * and requests the subcategories, a banner and marketing modules through ApiClient, with each
 * callback filling its own views. The subcategory list feeds two places: a tab strip over
 * contentVp with one page per subcategory, and a dot-paged grid in cateVp that splits the list
 * into pages of ten. initViews reads the category before any request, because the requests use its
 * id, and it builds the adapters before the requests whose callbacks fill them. onDestroy cancels
 * the subcategory request, and the click handler routes to search, all categories, back, or
 * publishing a demand, which needs a logged-in session.
 */
package com.norlabex.rabbit.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.CompanyLevel;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderCateAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderCatesAdapter;
import com.norlabex.rabbit.ui.adapter.SecondCateFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jianke.ui.widget.banner.AdsLooper;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.Subscription;

public class CategoryListActivity extends BaseFragment {
    /**
     * newInstance stores the selected category under this arguments key, and handleIntent reads it
     * back.
     */
    public static final String EXTRA_SELECTED_CATEGORY = "extra_selected_category";
    private ObjectAnimator mAnimator1;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.cateVp)
    ViewPager cateVp;
    @BindView(R.id.cateNSl)
    NestedScrollView cateNSl;
    @BindView(R.id.recycle_cate)
    RecyclerView recycle_cate;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.publishRl)
    RelativeLayout publishRl;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.banner)
    MZBannerView ads_banner;
    @BindView(R.id.category_list_marketing_rv)
    RecyclerView mMarketingRecyclerView;
    private ProviderCatesAdapter mAdapter;
    private ProviderCateAdapter adapter;
    private SecondCateFragmentAdapter requiementCateFragmentAdapter;
    private RequirementCate category;
    private MarketingModuleAdapter mMarketingModuleAdapter;
    private ObjectAnimator mAnimator;
    private List<RequirementCate> categories;
    private ArrayList<RequirementCate> requirementCates1;
    private List<AdsLooper.AdsEntity> adsEntities;
    private CompanyLevel comLevel;
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ArrayList<RequirementCate>> firstCateList = new HashMap<>();
    protected Session mSesson;
    /**
     * Cleared after the publish button's first slide-out, so that animation starts only once.
     */
    private boolean isScrollow = true;
    /**
     * Holds the subcategory request so onDestroy can cancel it.
     */
    private Subscription mCateSubscription;


    /**
     * Passes the category in the fragment's arguments, which is where handleIntent looks for it.
     */
    public static CategoryListActivity newInstance(RequirementCate category) {
        CategoryListActivity fragment = new CategoryListActivity();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SELECTED_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_categoroy_list;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        mSesson = Session.getSession();
        // Loading stays visible until the subcategory request ends, and getCate's callbacks
        // dismiss it.
        showLoading();
        // Must run before getDataFromServer, because getCate reads category.getId().
        handleIntent();
        initCateList();
        initCategory();
        // Created before the request, because getCate's onNext calls adapter.setData on it.
        adapter = new ProviderCateAdapter(getChildFragmentManager());
        getDataFromServer();
        // On the first offset change away from 0, publishRl slides 180 px to the right over 2 s.
        // Once the flag is cleared, that same call and every later offset change also start a 1 s
        // slide from 180 back to 0.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                publishRl.getTranslationX();
                if (isScrollow && verticalOffset != 0) {
                    mAnimator = ObjectAnimator.ofFloat(publishRl, "translationX", new float[]{0.0f, 180.0f});
                    mAnimator.setDuration(2000L);
                    mAnimator.start();
                    isScrollow = false;
                }
                if (!isScrollow) {
                    mAnimator1 = ObjectAnimator.ofFloat(publishRl, "translationX", new float[]{180.0f, 0.0f});
                    mAnimator1.setDuration(1000L);
                    mAnimator1.start();
                }
            }
        });
        initBanner();
        initMarketingRecyclerView();
        getMarketingModuleData();
    }

    private void handleIntent() {
        if (getArguments() != null) {
            category = (RequirementCate) getArguments().getSerializable(EXTRA_SELECTED_CATEGORY);
        }
        titleTV.setText(category.getName());
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(getContext(), R.layout.item_marketing_module, null);
        // Adds a LongitudinalItemDecoration built with 20 dp converted to pixels.
        mMarketingRecyclerView.addItemDecoration(new LongitudinalItemDecoration(0, MyUiUtils.dip2Px(20), 0));
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void initBanner() {
        Map<String, Object> param = new HashMap<>();
        // The same type value, 17, is sent by getMarketingModuleData.
        param.put("type", 17);
        ApiClient.getApi().getNewMainBannerData(param).map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        // A null or empty list hides the banner. Otherwise the banner is shown and
                        // filled through setBanner.
                        if (bannerBeans == null || bannerBeans.size() <= 0) {
                            // 没有数据，隐藏不予显示
                            ads_banner.setVisibility(View.GONE);
                        } else {
                            ads_banner.setVisibility(View.VISIBLE);
                            setBanner(bannerBeans);
                        }
                    }
                });
    }

    private void getMarketingModuleData() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 17);
        ApiClient.getApi().getContentModuleData(param).map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> list) {
                        // An empty list hides the module list, and a non-empty one replaces the
                        // adapter's data. The adapter must exist already, so
                        // initMarketingRecyclerView runs first.
                        if (list.size() == 0) {
                            // 没有数据，隐藏不予显示
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(list);
                        }
                    }
                });
    }

    private void initCateList() {
        // The adapter starts with no data.
        mAdapter = new ProviderCatesAdapter(getContext(), R.layout.item_provider, null);
        recycle_cate.setAdapter(mAdapter);
        recycle_cate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void getDataFromServer() {
        getCate();
    }

    private void getCateLabel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", category.getId());
        ApiClient.getApi().cateLabel(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CateLabel>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<CateLabel> cateLabels) {
                        if (cateLabels != null) {
                            mAdapter.setDatas(cateLabels);
                        }
                        dismissLoading();
                    }
                });
    }

    private void initCompanyLevel(List<RequirementCate> list) {
        // contentVp gets its adapter here, once the subcategories are known.
        contentVp.setAdapter(adapter);
        // Titles are the subcategory names in list order, so title i matches page i of contentVp.
        List<Object> tabNames = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            tabNames.add(list.get(i).getName());
        }
        adapter.setData(list);
        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With four or fewer titles, adjust mode is on so the titles share the strip's width. With
        // more titles, adjust mode is off.
        if (tabNames.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabNames.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                // The size is 16sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                // Tapping a title moves contentVp to the matching page.
                simplePagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator customIndicator = new CustomIndicator(context);
                // The line is a fixed 30 dp wide and 3 dp tall, with a 5 dp vertical offset and a
                // 4 dp corner radius, each converted to pixels for the context.
                customIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                customIndicator.setLineWidth(UIUtil.dip2px(context, 30.0d));
                customIndicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
                customIndicator.setYOffset(UIUtil.dip2px(context, 5.0d));
                customIndicator.setRoundRadius(UIUtil.dip2px(context, 4.0d));
                return customIndicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(2);
        // Keeps the strip's selected title in step with contentVp paging.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    private void getCate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", category.getId());
        mCateSubscription = ApiClient.getApi().getEnterpriseServiceLevelTwoData(map).map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<RequirementCate>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is dismissed on completion, error and data alike, so a failed
                        // request does not leave it showing.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ArrayList<RequirementCate> cateList) {
                        dismissLoading();
                        // Clears the tab adapter's previous data before the new list is applied.
                        adapter.setData(null);
                        // 每页10个分类，没有数据时隐藏cateVp
                        if (cateList != null && cateList.size() > 0) {
                            // The same list drives the tabs and the grid pages.
                            initCompanyLevel(cateList);
                            cateVp.setVisibility(View.VISIBLE);
                            // page counts the full pages of ten and page2 is the remainder. For
                            // example, 23 items give page 2 and page2 3.
                            int page = cateList.size() / 10;
                            int page2 = cateList.size() % 10;
                            // Fewer than ten items go on one page at key 0, holding the whole
                            // list, with no dots.
                            if (page == 0) {
                                // 少于10
                                dotsIndicator.setVisibility(View.GONE);
                                firstCateList.put(0, cateList);
                            } else if (page == 1 && page2 == 0) {
                                // 正好10个，只有一页
                                dotsIndicator.setVisibility(View.GONE);
                                // Exactly ten items: page drops to 0, so the loop runs once and
                                // stores items 0 to 9 at key 0.
                                if (page2 == 0) {
                                    page--;
                                }
                                for (int index = 0; index < page + 1; index++) {
                                    if (index == page) {
                                        ArrayList<RequirementCate> pageCateList = new ArrayList<>();
                                        pageCateList.addAll(cateList.subList(index * 10, cateList.size()));
                                        firstCateList.put(index, pageCateList);
                                    } else {
                                        ArrayList<RequirementCate> pageCateList = new ArrayList<>();
                                        pageCateList.addAll(cateList.subList(index * 10, index * 10 + 10));
                                        firstCateList.put(index, pageCateList);
                                    }
                                }
                            } else {
                                // More than ten items: the dots are shown.
                                dotsIndicator.setVisibility(View.VISIBLE);
                                // When the count divides evenly, the last full page is the final
                                // one. 20 items give page 1 after the decrement, with items 0–9 at
                                // key 0 and 10–19 at key 1. 23 items keep page 2, and key 2 holds
                                // items 20–22.
                                if (page2 == 0) {
                                    page--;
                                }
                                for (int index = 0; index < page + 1; index++) {
                                    // The final index takes the tail up to the list's end, which
                                    // can hold fewer than ten items. Every earlier index takes
                                    // exactly ten.
                                    if (index == page) {
                                        ArrayList<RequirementCate> pageCateList = new ArrayList<>();
                                        pageCateList.addAll(cateList.subList(index * 10, cateList.size()));
                                        firstCateList.put(index, pageCateList);
                                    } else {
                                        ArrayList<RequirementCate> pageCateList = new ArrayList<>();
                                        pageCateList.addAll(cateList.subList(index * 10, index * 10 + 10));
                                        firstCateList.put(index, pageCateList);
                                    }
                                }
                            }
                            requiementCateFragmentAdapter.setData(firstCateList, 2);

                            // A single page with five or fewer items gets a 92 dp tall container,
                            // and anything more gets 162 dp.
                            if (firstCateList.size() > 0) {
                                if (firstCateList.size() == 1 && firstCateList.get(0).size() <= 5) {
                                    cateNSl.getLayoutParams().height = DensityUtil.dip2px(Objects.requireNonNull(getContext()), 92.0f);
                                } else {
                                    cateNSl.getLayoutParams().height = DensityUtil.dip2px(Objects.requireNonNull(getContext()), 162.0f);
                                }
                            }
                            // Setting the adapter again and rebinding the dots makes both pick up
                            // the new page count.
                            cateVp.setAdapter(requiementCateFragmentAdapter);
                            dotsIndicator.setViewPager(cateVp);
                        } else {
                            // With no subcategories, both the grid and its dots are hidden.
                            cateVp.setVisibility(View.GONE);
                            dotsIndicator.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setBanner(List<BannerBean> bannerBeans) {
        // Zeroes the margins of the indicator container's parent layout.
        RelativeLayout rl_banner_indicator_layout = (RelativeLayout) ads_banner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams bannerLayoutParam = (RelativeLayout.LayoutParams) rl_banner_indicator_layout.getLayoutParams();
        bannerLayoutParam.setMargins(0, 0, 0, 0);
        // With zero or one banner there is no indicator and no looping. With more, the indicator
        // is shown.
        if (bannerBeans.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each holder gets mActivity and the full banner list.
                return new BannerViewHolder(mActivity, bannerBeans, "type");
            }
        });
        ads_banner.start();
    }

    private void initCategory() {
        // Created empty so cateVp and the dots are bound before getCate fills the adapter, and
        // getCate's onNext depends on it existing.
        requiementCateFragmentAdapter = new SecondCateFragmentAdapter(getChildFragmentManager());
        cateVp.setAdapter(requiementCateFragmentAdapter);
        dotsIndicator.setViewPager(cateVp);
    }

    @Override
    public void onDestroy() {
        // Cancelling the request keeps its callbacks from touching the views of a destroyed
        // fragment.
        if (mCateSubscription != null) {
            mCateSubscription.unsubscribe();
        }
        super.onDestroy();
        firstCateList = null;
    }

    @OnClick({R.id.nextIV, R.id.SenextTV, R.id.backIV, R.id.publishRl})
    public void onClick(View view) {
        // This intent is only launched in the publishRl branch.
        Intent intent = new Intent(getContext(), PublishDemandActivity.class);
        switch (view.getId()) {
            case R.id.nextIV:
                startActivity(new Intent(getContext(), ServiceSearchActivity.class));
                break;
            case R.id.SenextTV:
                AllCategoryActivity.startSelectRequirementsActivity(getContext());
                break;
            case R.id.backIV:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.publishRl:
                // Publishing needs a logged-in user, and the category name goes along as "title".
                // Without a login, the login screen opens instead.
                if (mSesson.getUserLogin() != null) {
                    intent.putExtra("title", category.getName());
                    startActivity(intent);
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
                break;
        }
    }
}
