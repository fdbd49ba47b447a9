/*
 * Builds a shop home screen whose content depends on a shop type passed in the arguments, 1 to 4,
 * which picks the endpoint or the "type" parameter for each request. With a network connection,
 * getDataFromServer fires separate requests for the banner, first-level categories, daily new
 * shops, four activity cards and marketing modules, and builds the tabbed goods pages locally.
 * Offline, only the banner and categories are restored, from the SPUtils cache that their
 * responses write. Every request goes into one CompositeSubscription, which onDestroyView clears
 * before releasing the ButterKnife bindings made in onCreateView.
 */
package com.norlabex.rabbit.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.HotCate;
import com.norlabex.rabbit.model.HotSearch;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.Shop;
import com.norlabex.rabbit.model.ShopActivityModuleBean;
import com.norlabex.rabbit.model.ShopsAdapter;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AllShopCateActivity;
import com.norlabex.rabbit.ui.activity.FoundGoodThingActivity;
import com.norlabex.rabbit.ui.activity.GoodsListActivity;
import com.norlabex.rabbit.ui.activity.LimitFreeActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.ShopActivity;
import com.norlabex.rabbit.ui.activity.ShopSeckillActivity;
import com.norlabex.rabbit.ui.activity.ShopWebViewActivity;
import com.norlabex.rabbit.ui.activity.TodaySelectionActivity;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ShopCateFragmentAdapter;
import com.norlabex.rabbit.ui.adapter.TaskAdapter;
import com.norlabex.rabbit.ui.adapter.TextAdapter;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.NetworkUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.utils.ScreenUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.utils.Tool;
import com.norlabex.rabbit.utils.WrapContentHeightViewPager;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.jianke.ui.widget.banner.AdsLooper;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.vp) ViewPager vp; //热门商品列表
    @BindView(R.id.pagerIndicator) TabLayout pagerIndicator;
    @BindView(R.id.four_title) TextView mFourTitle;
    @BindView(R.id.four_image) ImageView mFourImage;
    @BindView(R.id.four_disgest) TextView mFourDisgest;
    @BindView(R.id.hot_title) TextView hot_title;
    @BindView(R.id.hot_image) ImageView hot_image;
    @BindView(R.id.hot_disgest) TextView hot_disgest;
    @BindView(R.id.made_title) TextView made_title;
    @BindView(R.id.made_shop) ImageView made_shop;
    @BindView(R.id.made_disgest) TextView made_disgest;
    @BindView(R.id.shop_title) TextView shop_title;
    @BindView(R.id.shop_image) ImageView shop_image;
    @BindView(R.id.shop_disget) TextView shop_disget;
    @BindView(R.id.bestRl) LinearLayout bestRl;
    @BindView(R.id.num) TextView num;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Category pages for the category pager. The key is the page index from 0, and the value holds
     * up to ten categories for that page, as split by setCate.
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, ArrayList<CateBean>> cateMap = new HashMap<>();
    @BindView(R.id.shopRlv)
    RecyclerView shopRlv;
    @BindView(R.id.cateLl)
    RelativeLayout cateLl;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.cateVp)
    WrapContentHeightViewPager cateVp;

    //海报列表
    List<AdsLooper.AdsEntity> adsEntities = null;
    List<AdsLooper.AdsEntity> advertEntities = null;
    //广告海报
    @BindView(R.id.advertBanner)
    MZBannerView advertBanner;

    private boolean isbar = true;
    //标题栏背景状态
    private boolean isTitleBarWhiteStyle;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.cl_title_bar)
    LinearLayout mTitleBarCl;

    /**
     * Entries for the goods tabs, rebuilt by initHotCate from the two arrays below.
     */
    private List<HotCate> mHotCate = new ArrayList<>();
    /**
     * Titles and digests are read in pairs by the same index, and initHotCate's loop reads three
     * of each, so both arrays need at least three entries.
     */
    private String[] bottomCateTitleData = {"全部", "今日好货", "热卖爆款"};
    private String[] bottomCateDescData = {"猜你喜欢", "时节产品", "大家都在卖"};
    private List<Fragment> list = new ArrayList<>();

    /**
     * Created anew on each call to initEverydayNewShops, which replaces the list's adapter.
     */
    private ShopsAdapter mShopsAdapter;
    @BindView(R.id.rl_daily_new_Stores) RelativeLayout mDailyNewStoresRl;

    private TextAdapter mTextAdapter;
    private Unbinder mUnbinder;
    private int mShopType;
    @BindView(R.id.fragment_shop_marketing_rv) RecyclerView mMarketingRecyclerView;
    private MarketingModuleAdapter mMarketingModuleAdapter;
    /**
     * Activity modules from the last response with code 0. onClick reads the id of entry 0 for the
     * best card and entry 1 for the made card, so those taps do nothing while this is null.
     */
    private List<ShopActivityModuleBean> mModuleData;
    /**
     * Holds every request subscription so they can be cancelled together. clear() rather than
     * unsubscribe() keeps the composite usable if the view is created again.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Stores the shop type under "shop_type", the key handleBundle reads back. The type switches
     * below handle the values 1 to 4.
     */
    public static ShopFragment newInstance(int index) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_type", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @BindView(R.id.mallSRL) SmartRefreshLayout mallSRL;
    private ShopCateFragmentAdapter shopCateFragmentAdapter;

    /**
     * Order matters here. handleBundle must set mShopType before any request reads it, and the
     * category adapter and marketing list must exist before cached categories or responses are
     * shown.
     */
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {

        LightStatusBarUtils.setLightStatusBar(getActivity(), true);
        handleBundle();
        adsEntities = new ArrayList<>();
        initTitleBar();
        initCateList();
        initAppbar();
        initRefreshLayout();
        initMarketingRecyclerView();
        //网络判断是否可用
        if (NetworkUtils.isNetworkConnected()) {
            // The loading indicator is dismissed by the banner or category callbacks, whichever
            // runs first.
            showLoading();
            getDataFromServer(true);
        } else {
            //没网，使用缓存
            //海报
            if (SPUtils.gets("shop_banner", "banner") != null) {
                // The unchecked casts rely on the cache holding the same list types that getBanner
                // and getLevelOneCateList saved under these keys. No other section is filled
                // offline.
                setBanner((List<BannerBean>) SPUtils.gets("shop_banner", "banner"));
            }

            //分类
            if (SPUtils.gets("shop_cate", "cate") != null) {
                setCate((ArrayList<CateBean>) SPUtils.gets("shop_cate", "cate"));
            }
        }
    }


    private void handleBundle() {
        // Falls back to type 1 when the argument is missing.
        mShopType = getArguments().getInt("shop_type", 1);
    }

    /**
     * 初始化营销模块列表
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));


        // The adapter starts with no data; getMarketingModuleData fills it later.
        mMarketingModuleAdapter = new MarketingModuleAdapter(getActivity(), R.layout.item_marketing_module, null);
        mMarketingRecyclerView.addItemDecoration(new LongitudinalItemDecoration(0, MyUiUtils.dip2Px(20), 0));
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Returning true lets touches on the app bar drag it in every state, instead of leaving
        // the decision to the behaviour's default check.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void initEverydayNewShops() {

        // Adapter and layout manager are set before the type check, so the list is configured even
        // when its section is then hidden.
        mShopsAdapter = new ShopsAdapter(mActivity, R.layout.item_shops, null);
        shopRlv.setAdapter(mShopsAdapter);
        shopRlv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        Observable<BaseResponse<List<Shop>>> observable = null;

        // Types 2 and 4 hide the section and return before any request or click listener is
        // attached. Types 1 and 3 each have their own endpoint.
        if (mShopType == 2 || mShopType == 4) {
            // 如果是严选商城或上门服务商城，就不用请求接口了，也不用加载视图
            mDailyNewStoresRl.setVisibility(View.GONE);
            return;
        } else if (mShopType == 1) {
            observable = ApiClient.getApi().getShopDailyNewStoresData();
        } else if (mShopType == 3) {
            observable = ApiClient.getApi().getFeatureShopDailyNewStoresData();
        }

        // onError is empty, so a failed request leaves the horizontal list without items.
        mSubscriptions.add(observable.subscribe(new Subscriber<BaseResponse<List<Shop>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<Shop>> shopListBaseResponse) {
                // Replaces the adapter data with the response list as received.
                mShopsAdapter.setDatas(shopListBaseResponse.getData());
            }
        }));
        mShopsAdapter.setOnItemClickListener(new OnItemClickListener<Shop>() {
            @Override
            public void onItemClick(View parentView, View view, RecyclerView.ViewHolder viewHolder, int position, Shop item) {
                // Opens the shop page with the tapped shop's id and the shop type as a string.
                ShopActivity.startShopActivity(mActivity, item.getId(), String.valueOf(mShopType));
            }
        });
    }


    /**
     * Requests the advert banner with the fixed type 1 whatever the shop type is. A non-empty
     * result is cached under "shop_image" and shown, and loading is dismissed only from onNext,
     * not on error.
     */
    private void getAdvert() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        mSubscriptions.add(ApiClient.getApi().goodsActivity(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerBean> res) {

                        if (res != null && res.size() > 0) {
                            SPUtils.save("shop_image", "image", res);
                            setActivity(res);
                        }
                        dismissLoading();
                    }
                }));
    }

    private void setActivity(List<BannerBean> response) {

        // With zero or one page the indicator is hidden and looping turned off. With more pages
        // the indicator is shown and looping is left as configured.
        if (response.size() <= 1) {
            advertBanner.setIndicatorVisible(false);
            advertBanner.setCanLoop(false);
        } else {
            //其他情况默认轮播图指示器，均显示
            advertBanner.setIndicatorVisible(true);
        }
        // Each holder receives the whole response list.
        advertBanner.setPages(response, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mActivity, response, "type");
            }
        });
        advertBanner.start();
    }

    /**
     * True until showAndHiddenStickBtn has moved the button up, and true again once it has moved
     * it back.
     */
    private boolean isShowStickBtn = true;
    @BindView(R.id.stick_iv)
    ImageView mStickBtn;

    /**
     * Animates the button when the scroll distance crosses half the screen height, and the flag
     * makes each direction run once per crossing. On a 1920 px screen the threshold is 960: a
     * scrollY of -1000 with the flag set moves the button 70dp up from 0 and clears the flag. A
     * later scrollY of 500 moves it from its current offset to +70dp and sets the flag again. A
     * distance exactly at 960 triggers neither branch.
     */
    public void showAndHiddenStickBtn(int scrollY) {

        if (Math.abs(scrollY) > (int) (ScreenUtils.getScreenHeight(Objects.requireNonNull(getActivity())) / 2.0f) && isShowStickBtn) {

            isShowStickBtn = false;
            ObjectAnimator.ofFloat(mStickBtn, "translationY", 0, -UIUtil.dip2px(Objects.requireNonNull(getActivity()), 70))
                    .setDuration(500)
                    .start();
        } else if ((Math.abs(scrollY) < (int) (ScreenUtils.getScreenHeight(Objects.requireNonNull(getActivity())) / 2.0f)) && !isShowStickBtn) {

            isShowStickBtn = true;
            ObjectAnimator.ofFloat(mStickBtn, "translationY", mStickBtn.getTranslationY(), UIUtil.dip2px(Objects.requireNonNull(getActivity()), 70))
                    .setDuration(500)
                    .start();
        }
    }

    //一级分类
    private void initCateList() {
        // Uses the child manager, as the goods pages in initRecGoodsList do, so the category pages
        // live and go with this fragment's view.
        shopCateFragmentAdapter = new ShopCateFragmentAdapter(getChildFragmentManager());
    }
    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled. Its listener just finishes the refresh animation and
        // starts no request.
        mallSRL.setEnableLoadMore(false);
        mallSRL.setEnableRefresh(true);
        //下拉刷新
        mallSRL.setOnRefreshListener(refreshLayout -> {
            mallSRL.finishRefresh();
        });
    }

    private void getLevelOneCateList() {
        Observable<BaseResponse<ArrayList<CateBean>>> observable = null;
        // Each shop type has its own first-level category endpoint.
        switch (mShopType) {

            case 1:
                observable = ApiClient.getApi().getShopLevelOneCateData();
                break;
            case 2:
                observable = ApiClient.getApi().getStrictShopLevelOneCateData();
                break;
            case 3:
                observable = ApiClient.getApi().getFeatureShopLevelOneCateData();
                break;
            case 4:
                observable = ApiClient.getApi().getDoorServiceLevelOneCateData();
                break;
        }

        mSubscriptions.add(observable.map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<CateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ArrayList<CateBean> res) {
                        // Cleared before rebuilding so that pages from an earlier, longer response
                        // do not remain.
                        cateMap.clear();

                        // A null or empty result hides the whole category area, and the cache
                        // keeps the last non-empty list.
                        if (res != null && res.size() > 0) {
                            SPUtils.save("shop_cate", "cate", res);
                            setCate(res);
                        } else {
                            cateLl.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }
                }));
    }


    // 每页 10 个分类
    private void setCate(ArrayList<CateBean> res) {
        // page counts full groups of ten and pages holds the remainder. With 10 to 19 items page
        // is 1, so all of them, for example 15, go into a single page 0 and the dots are hidden.
        // Otherwise each page takes ten items and the last takes the rest. 25 items give pages
        // 0-9, 10-19 and 20-24. 20 items have no remainder, so page drops to 1 and two full pages
        // result. 7 items give one page. An empty list makes page -1 and adds nothing.
        int page = res.size() / 10;
        int pages = res.size() % 10;

        ArrayList<CateBean> cateL = new ArrayList<>();
        if (page == 1) {

            for (int k = 0; k < res.size(); k++) {

                dotsIndicator.setVisibility(View.GONE);

                cateL.add(res.get(k));
                cateMap.put(0, cateL);
            }
        } else {
            if (pages == 0) {
                page -= 1;
            }
            for (int j = 0; j < page + 1; j++) {
                cateL = new ArrayList<>();
                if (j == page) {
                    // The subList ranges are copied into new lists, so the pages do not depend on
                    // res afterwards.
                    cateL = new ArrayList<>(res.subList(j * 10, res.size()));
                    cateMap.put(j, cateL);
                } else {

                    cateL = new ArrayList<>(res.subList(j * 10, j * 10 + 10));
                    cateMap.put(j, cateL);
                }

            }

        }

        // The adapter gets the whole map and the shop type, and is then set on the pager so the
        // pager builds its pages from the current map.
        shopCateFragmentAdapter.setData(cateMap,mShopType);
        cateVp.setAdapter(shopCateFragmentAdapter);
    }


    private void getBanner() {
        Map<String, Object> param = new HashMap<>();
        // Maps each shop type to the banner type parameter; getMarketingModuleData uses the same
        // mapping.
        switch (mShopType) {
            case 1:
                param.put("type", 16);
                break;
            case 2:
                param.put("type", 7);
                break;
            case 3:
                param.put("type", 1);
                break;
            case 4:
                param.put("type", 6);
                break;

        }
        mSubscriptions.add(ApiClient.getApi().getNewMainBannerData(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh layout is finished on completion and on error.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> res) {

                        if (res != null && res.size() > 0) {
                            // Cached under the key that initViews reads back when there is no
                            // network.
                            SPUtils.save("shop_banner", "banner", res);
                            setBanner(res);
                        } else {
                            // An empty result hides the banner entirely.
                            mBanner.setVisibility(View.GONE);
                        }
                        // Whichever of the banner or category calls answers first, or fails
                        // first, closes the loading indicator.
                        dismissLoading();
                    }
                }));


    }

    @BindView(R.id.banner_shop)
    MZBannerView mBanner;

    private void setBanner(List<BannerBean> bannerBeans) {

        // The indicator container's parent must be a RelativeLayout whose own parent is a
        // RelativeLayout, or these casts throw; that parent's margins are then reset to zero.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                ((RelativeLayout) mBanner.getIndicatorContainer().getParent()).getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        // Same rule as setActivity, except that with more than one page custom indicator images
        // are set before the indicator is shown.
        if (bannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            //其他情况默认轮播图指示器，均显示
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        mBanner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mActivity, bannerBeans, null);
            }
        });

        mBanner.start();
    }

    private void initHotCate() {
        // Clearing first keeps repeated calls from stacking extra entries. Ids 0 to 2 follow the
        // array index.
        mHotCate.clear();
        for (int i = 0; i < 3; i++) {
            HotCate hotCate = new HotCate();
            hotCate.setId(i);
            hotCate.setTitle(bottomCateTitleData[i]);
            hotCate.setDigest(bottomCateDescData[i]);
            mHotCate.add(hotCate);
        }

        initRecGoodsList(mHotCate);

    }



    /**
     * Fills the four activity cards from entries 0 to 3 in fixed order: 0 goes to the hot card, 1
     * to the made card, 2 to the shop card and 3 to the fourth card. The list needs at least four
     * entries. Each colour must be a string Color.parseColor accepts, such as "#RRGGBB", or it
     * throws IllegalArgumentException. Each image shows the long default placeholder until Glide
     * has loaded it.
     */
    private void setHotCate(List<ShopActivityModuleBean> data) {

        hot_title.setText(data.get(0).getTitle());
        hot_disgest.setText(data.get(0).getDigest());
        hot_disgest.setTextColor(Color.parseColor(data.get(0).getColor()));
        Glide.with(mActivity)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(data.get(0).getImages())
                .into(hot_image);
        made_title.setText(data.get(1).getTitle());
        made_disgest.setText(data.get(1).getDigest());
        made_disgest.setTextColor(Color.parseColor(data.get(1).getColor()));
        Glide.with(mActivity)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(data.get(1).getImages())
                .into(made_shop);
        shop_title.setText(data.get(2).getTitle());
        shop_disget.setText(data.get(2).getDigest());
        shop_disget.setTextColor(Color.parseColor(data.get(2).getColor()));
        Glide.with(mActivity)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(data.get(2).getImages())
                .into(shop_image);
        mFourTitle.setText(data.get(3).getTitle());
        mFourDisgest.setText(data.get(3).getDigest());
        mFourDisgest.setTextColor(Color.parseColor(data.get(3).getColor()));
        Glide.with(mActivity)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(data.get(3).getImages())
                .into(mFourImage);
    }


    /**
     * Starts every network-backed section. The requests run independently, so their callbacks may
     * arrive in any order. initHotCate makes no request and builds the goods tabs from local data.
     */
    private void getDataFromServer(boolean isLoadInit) {
        getBanner();
        getLevelOneCateList();
        initEverydayNewShops();

        initHotCate();
        initActivityModule();
        getMarketingModuleData();

    }

    /**
     * Uses the same shop-type-to-parameter mapping as getBanner.
     */
    private void getMarketingModuleData() {
        Map<String, Object> param = new HashMap<>();
        switch (mShopType) {
            case 1:
                param.put("type", 16);
                break;
            case 2:
                param.put("type", 7);
                break;
            case 3:
                param.put("type", 1);
                break;
            case 4:
                param.put("type", 6);
                break;

        }

        mSubscriptions.add(ApiClient.getApi().getContentModuleData(param)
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

                        // Visibility is set in both branches, so a later non-empty response shows
                        // the list again after an empty one hid it.
                        if (marketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                }));
    }

    private void initActivityModule() {
        mSubscriptions.add(ApiClient.getApi().shopActivityModule()
                .subscribe(new Subscriber<BaseResponse<List<ShopActivityModuleBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<ShopActivityModuleBean>> res) {

                        // Only code 0 is used; other codes leave mModuleData and the cards as they
                        // were. The list is stored for onClick and cached under its own key, which
                        // initViews does not read offline.
                        if (res.getCode() == 0) {
                            mModuleData = res.getData();

                            SPUtils.save("shop_activity_module", "activitymodule", res.getData());
                            setHotCate(res.getData());
                        }
                    }
                }));
    }

    private void initTagList() {
    }

    /**
     * Requests hot search entries with type 2. On code 0 it hands them to mTextAdapter along with
     * a click handler that does nothing.
     */
    private void getTagList() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        mSubscriptions.add(ApiClient.getApi().hotSearch(params)
                .subscribe(new Subscriber<BaseResponse<List<HotSearch>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<HotSearch>> listBaseResponse) {

                        if (listBaseResponse.getCode() == 0) {
                            mTextAdapter.setDatas(listBaseResponse.getData());
                            mTextAdapter.setOnItemClickListener(new OnItemClickListener<HotSearch>() {

                                @Override
                                public void onItemClick(View parentView, View view, RecyclerView.ViewHolder viewHolder, int position, HotSearch item) {
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 1000 is handled. The host, cast to MainActivity, switches
        // its navigation to index 1, and the goods list activity is removed from the activity
        // stack.
        if (requestCode == 100 && resultCode == 1000) {
            ((MainActivity) getActivity()).onNavigationBarClick(1);
            ActivityManagerUtils.getInstance().popSpecialActivity(GoodsListActivity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields against the view built by the base class and keeps the
        // Unbinder for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared first, so pending callbacks are dropped before the bound view
        // references are released.
        mSubscriptions.clear();
        mUnbinder.unbind();
    }

    private void initTitleBar() {
    }

    @OnClick({2131297283, 2131296455, 2131297623, 2131298358, 2131297749, 2131296999, 2131298367, 2131298455,
            2131297405})
    public void onClick(View view) {
        Intent intent = new Intent(mActivity, ShopWebViewActivity.class);
        // Routes taps on the bound views: closing the activity, opening all categories, opening
        // module pages with ids from mModuleData, opening the limit-free and seckill pages, or
        // resetting the app bar.
        switch (view.getId()) {
            case R.id.iv_backIV:
                mActivity.finish();
                break;

            case R.id.iv_shop_fragment_all_categories:
                //全部分类
                AllShopCateActivity.startAllShopCateActivity(mActivity, new CateBean(), mShopType);
                break;

            case R.id.madeRl:

                // The size check guards the read of entry 1 below. Until the activity module
                // response arrives, the tap does nothing.
                if (mModuleData != null && mModuleData.size() > 1) {
                    Intent madeRl = new Intent(getActivity(), TodaySelectionActivity.class);
                    madeRl.putExtra("moduleId", mModuleData.get(1).getId());
                    startActivity(madeRl);
                }
                break;
            case R.id.fourLl:
                if (mHotCate != null) {
                    Intent fourLl = new Intent(getActivity(), LimitFreeActivity.class);
                    startActivity(fourLl);
                }
                break;

            case R.id.shopRl:
                if (mHotCate != null) {

                    Intent shopRl = new Intent(getActivity(), ShopSeckillActivity.class);
                    startActivity(shopRl);
                }
                break;

            case R.id.bestRl:
                if (mModuleData != null && mModuleData.size() > 0) {

                    Intent bestRl = new Intent(getActivity(), FoundGoodThingActivity.class);
                    bestRl.putExtra("moduleId", mModuleData.get(0).getId());
                    startActivity(bestRl);
                }
                break;
            case R.id.stick_iv:

                // 将 AppBarLayout 复位到顶部
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                // An offset of 0 is the fully expanded position. The instanceof check skips any
                // other behaviour, and the nonzero check avoids a needless write.
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {

                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {

                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initRecGoodsList(List<HotCate> data) {

        // One goods fragment per entry, each given the shop type. The first always gets category 0
        // and the rest get their entry id.
        List<Fragment> list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            pagerIndicator.addTab(pagerIndicator.newTab());

            if (i == 0) {
                list.add(ShangChengFragment.newInstance(0, mShopType));
            } else {
                list.add(ShangChengFragment.newInstance(data.get(i).getId(), mShopType));
            }
        }


        // The child fragment manager ties the goods pages to this fragment's lifecycle.
        TaskAdapter taskAdapter = new TaskAdapter(getChildFragmentManager());
        taskAdapter.setFragments(list);

        // Linking before setting the adapter means the adapter change repopulates the tabs from
        // the adapter. That is why the custom views below are attached afterwards, by index.
        pagerIndicator.setupWithViewPager(vp);
        vp.setAdapter(taskAdapter);
        // The TabLayout's first child is its tab strip. Dividers are drawn between tabs with 10dp
        // padding.
        LinearLayout linearLayout = (LinearLayout) pagerIndicator.getChildAt(0);

        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(Tool.dip2px(mActivity, 10));

        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mActivity, R.layout.item_viewpager, null);
            TextView text1 = view.findViewById(R.id.text1);
            TextView text2 = view.findViewById(R.id.text2);
            text1.setText(data.get(i).getTitle());
            text2.setText(data.get(i).getDigest());
            // The first tab is styled as selected by hand, because the listener added below reacts
            // only to later selection changes.
            if (i == 0) {
                setSelectTabEffect(text1, text2);
            } else {
                setUnSelectTabEffect(text1, text2);
            }
            pagerIndicator.getTabAt(i).setCustomView(view);

        }

        // Restyles each tab's custom view when the selection changes; reselecting a tab does
        // nothing.
        pagerIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView text1 = tab.getCustomView().findViewById(R.id.text1);
                TextView text2 = tab.getCustomView().findViewById(R.id.text2);
                setSelectTabEffect(text1, text2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text1 = tab.getCustomView().findViewById(R.id.text1);
                TextView text2 = tab.getCustomView().findViewById(R.id.text2);
                setUnSelectTabEffect(text1, text2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    //变为选中效果
    public void setSelectTabEffect(TextView text1, TextView text2) {

        // Selected style: a blue bold title and a white digest on a rounded background drawable.
        String colorStr = "#1F7CFE";
        int color = Color.parseColor(colorStr);

        text1.setTextColor(color);

        text2.setTextColor(getResources().getColor(R.color.white));
        text1.setTypeface(Typeface.DEFAULT_BOLD);
        text2.setBackgroundResource(R.drawable.orange_all_radius_100dp);
    }

    public void setUnSelectTabEffect(TextView text1, TextView text2) {

        // Undoes every change of the selected style: a dark regular title, a grey digest and no
        // background, since resource 0 clears it.
        String colorStr = "#333333";
        int color = Color.parseColor(colorStr);

        text1.setTextColor(color);
        String colorStr2 = "#999999";
        int color2 = Color.parseColor(colorStr2);
        text2.setTextColor(color2);
        text1.setTypeface(Typeface.DEFAULT);
        text2.setBackgroundResource(0);


    }

    public int changeAlpha(int color, float fraction) {


        // Keeps red, green and blue and scales only the alpha. The cast truncates, so alpha 255
        // with fraction 0.5 gives 127, and a fraction of 0 makes the colour fully transparent.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void setBannerHeight() {
    }

}
