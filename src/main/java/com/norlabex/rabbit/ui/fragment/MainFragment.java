/*
 * Builds the home screen: a collapsing header whose title bar fades from transparent to white as
 * the banner scrolls away, a pop-up menu of work tools, and sections for the banner, entry grids,
 * category pages, service cards, hot movies, demand tabs and marketing modules. initViews creates
 * every adapter empty first, then either calls getDataFromServer or, with no network, reads back
 * the lists that earlier responses saved through SPUtils. getDataFromServer starts one request per
 * section, and each response fills only its own adapter or views, so responses may arrive in any
 * order. The same reload runs on pull-to-refresh and whenever the broadcast receiver registered in
 * onAttach fires. State shared with other screens goes through the Session object: login, base
 * config, money, the running project and the movie category list.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.Home;
import com.norlabex.rabbit.model.LabelType;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.MessageIsRead;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.Project;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AddIntegralActivity;
import com.norlabex.rabbit.ui.activity.AdiscountActivity;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.activity.AllVideosActivity;
import com.norlabex.rabbit.ui.activity.ChatActivity;
import com.norlabex.rabbit.ui.activity.ChoicenessActivity;
import com.norlabex.rabbit.ui.activity.CommonTabLayoutActivity;
import com.norlabex.rabbit.ui.activity.CommunityActivity;
import com.norlabex.rabbit.ui.activity.EnterpriseCertificationActivity;
import com.norlabex.rabbit.ui.activity.FinancingActivity;
import com.norlabex.rabbit.ui.activity.HotRequirementActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.LookLogActivity;
import com.norlabex.rabbit.ui.activity.MyBookActivity;
import com.norlabex.rabbit.ui.activity.MyProgrammActivity;
import com.norlabex.rabbit.ui.activity.MyVip;
import com.norlabex.rabbit.ui.activity.ProviderActivity;
import com.norlabex.rabbit.ui.activity.RabbitBarActivity2;
import com.norlabex.rabbit.ui.activity.SaveMoneyActivity;
import com.norlabex.rabbit.ui.activity.ServiceSearchActivity;
import com.norlabex.rabbit.ui.activity.ShopWebViewActivity;
import com.norlabex.rabbit.ui.activity.SwitchCityActivity;
import com.norlabex.rabbit.ui.activity.TaskActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.activity.WorkUpdateActivity;
import com.norlabex.rabbit.ui.activity.ZhaoShangActivity;
import com.norlabex.rabbit.ui.adapter.ActivityAdapter;
import com.norlabex.rabbit.ui.adapter.BannerViewHolder;
import com.norlabex.rabbit.ui.adapter.FirstCateFragmentAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderCateMianAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderServiceAdapter;
import com.norlabex.rabbit.ui.adapter.SonServiceAdapter;
import com.norlabex.rabbit.ui.adapter.TopActivityAdapter;
import com.norlabex.rabbit.utils.CityManager;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.NetworkUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.utils.ScreenUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.norlabex.rabbit.views.ProjectSpeedDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.jaeger.library.StatusBarUtil;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class MainFragment extends BaseFragment {

    /**
     * The fields below are injected by ButterKnife in onCreateView and released by the Unbinder in
     * onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.titleSearchLL)
    LinearLayout mSearchLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.backTV)
    TextView mBackTv;
    @BindView(R.id.banner)
    MZBannerView ads_banner;
    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.videoView)
    CardView videoView;
    @BindView(R.id.videoView1)
    ImageView videoView1;
    @BindView(R.id.fistLl)
    RelativeLayout fistLl;
    @BindView(R.id.scendLl)
    RelativeLayout scendLl;
    @BindView(R.id.threeLl)
    RelativeLayout threeLl;
    @BindView(R.id.fourLl)
    RelativeLayout fourLl;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.movieRl)
    LinearLayout movieRl;
    @BindView(R.id.videoView2)
    ImageView videoView2;
    @BindView(R.id.videoView3)
    ImageView videoView3;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.cardview2)
    CardView cardview2;
    @BindView(R.id.iv_search)
    ImageView Searchiv;
    @BindView(R.id.image_manage_stytem)
    ImageView StytemimageManage;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.descTv1)
    TextView descTv1;
    @BindView(R.id.descTv2)
    TextView descTv2;
    @BindView(R.id.descTv3)
    TextView descTv3;
    @BindView(R.id.ed_search)
    EditText Searched;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.topActivity)
    RecyclerView topActivityRl;
    @BindView(R.id.recycle_service)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycle_activity)
    RecyclerView recycle_activity;
    @BindView(R.id.tabStrip)
    MagicIndicator tabStrip;
    @BindView(R.id.requirementCateVp)
    ViewPager requirementCatePager;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.contentLL)
    RelativeLayout contentLL;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titlebarLl)
    RelativeLayout titlebarRL;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.back_arrow)
    ImageView back_arrow;
    @BindView(R.id.fragment_main_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    /**
     * Holds the most recent certification prompt built by ProvePop, so onDestroyView can dismiss
     * it if it is still on screen.
     */
    private TwoBtnFatDialog mDialog;

    private static final int OFFSET = 1;
    /**
     * Created empty in initMarketingRecyclerView; getMarketingModuleData later hands it the list
     * and toggles the list's visibility.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Mirrors which title bar style the offset listener last applied, true for the white collapsed
     * bar; onHiddenChanged reads it to restore the matching status bar look.
     */
    private boolean isTitleBarWhiteStyle;


    /**
     * Both parameters are ignored and the arguments bundle is left empty, so every instance starts
     * the same way.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Backs contentViewPager; initHotRequirent gives it the same list it uses to build the tab
     * titles, so tab i and page i always name the same category.
     */
    private ProviderCateMianAdapter mCateMianAdapter;

    private String mTodayTime;


    /**
     * The init calls must run before the offline branch below, because that branch pushes cached
     * lists straight into mAdapter, mServiceAdapter and mActivityAdapter, which exist only after
     * initActivity, initSoncate and initTopActivity.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Read once per view creation; later BaseConfigs responses write to mData and the session
        // but never to this field, which only the share button reads.
        mBaseConfig = mSesson.getBaseConfig();
        // Uses the child fragment manager because the pages of contentViewPager are fragments
        // nested inside this one.
        mCateMianAdapter = new ProviderCateMianAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(mCateMianAdapter);
        initTitleBar();
        initRefreshLayout();
        initRequrementCate();
        initSoncate();
        initActivity();
        initTopActivity();
        initAppbar();
        initMarketingRecyclerView();
        // The daily points request is sent only for a logged-in user; its answer lands in the
        // session, not in any view here.
        if (mSesson.getUserLogin() != null) {
            getIntegral();
        }
        // With a connection, the loading spinner is later dismissed by getHotEntrance or
        // getBanner, whichever answers first. Without one, each section is filled from the copy
        // saved under the same name and key pair its fetch method writes; a missing copy leaves
        // that section as laid out. Demand tabs and marketing modules keep no copy and stay empty
        // offline.
        if (NetworkUtils.isNetworkConnected()) {
            showLoading();
            getDataFromServer();
        } else {
            //无网络时使用缓存数据
            if (SPUtils.gets("main_banner", "banner") != null) {
                // Each cast assumes the stored object has the type its fetch method saved; the
                // category list is read back as an ArrayList because CateGorys takes that type.
                List<BannerBean> banner = (List<BannerBean>) SPUtils.gets("main_banner", "banner");
                setBanner(banner);
            }
            if (SPUtils.gets("hot_entance", "entrance") != null) {
                List<RequirementCate> entrance = (List<RequirementCate>) SPUtils.gets("hot_entance", "entrance");
                mAdapter.setDatas(entrance);
            }
            if (SPUtils.gets("soncate", "cate") != null) {
                List<RequirementCate> entrance = (List<RequirementCate>) SPUtils.gets("soncate", "cate");
                mServiceAdapter.setDatas(entrance);
            }
            if (SPUtils.gets("home", "homes") != null) {
                List<Home> homes = (List<Home>) SPUtils.gets("home", "homes");
                // setHome reads entries 0 to 3 and setMovInfo reads entries 0 to 2, so shorter
                // cached lists fail here just as they would online.
                setHome(homes);
            }
            if (SPUtils.gets("category", "cates") != null) {
                ArrayList<RequirementCate> cates = (ArrayList<RequirementCate>) SPUtils.gets("category", "cates");
                CateGorys(cates);
            }
            if (SPUtils.gets("movie", "mov") != null) {
                List<MovieListBean> hotmov = (List<MovieListBean>) SPUtils.gets("movie", "mov");
                setMovInfo(hotmov);
            }
            if (SPUtils.gets("top", "tops") != null) {
                List<RequirementCate> entrance = (List<RequirementCate>) SPUtils.gets("top", "tops");
                mActivityAdapter.setDatas(entrance);
            }
        }
    }

    /**
     * A vertical list whose item spacing comes from a decoration given 10 dp converted to pixels;
     * the adapter starts with no data.
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(getActivity(), R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.addItemDecoration(new LongitudinalItemDecoration(0, MyUiUtils.dip2Px(10), 0));
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * Returning true from canDrag lets the user drag the app bar itself, not only scroll it
     * through the content below. The cast requires the app bar's layout params to carry an
     * AppBarLayout.Behavior.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Asks the server to add the daily points. Errors and completion are ignored, so the session
     * flags stay as they were when the request fails.
     */
    private void getIntegral() {
        ApiClient
                .getApi()
                .dailyincrease()
                .subscribe(new Subscriber<BaseResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Code 0 stores the returned amount as money and clears the have-money
                        // flag; any other code only sets the flag to true.
                        if (response.getCode() == 0) {
                            mSesson.setMoney(response.getData());
                            mSesson.setHaveMoney(false);
                        } else {
                            mSesson.setHaveMoney(true);
                        }
                    }
                });

    }


    /**
     * Five-column grid of top activity entries; getTopActivity or the offline cache supplies its
     * data and click handling.
     */
    TopActivityAdapter mActivityAdapter;

    /**
     * Five columns, so for example ten entries form two rows of five.
     */
    private void initTopActivity() {
        mActivityAdapter = new TopActivityAdapter(getActivity(), R.layout.include_banner1, null);
        topActivityRl.setAdapter(mActivityAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        topActivityRl.setLayoutManager(gridLayoutManager);
    }

    /**
     * Horizontal list of hot entrances filled by getHotEntrance or the offline cache.
     */
    private ActivityAdapter mAdapter;


    /**
     * Items scroll sideways with a space decoration built with 8 between them.
     */
    private void initActivity() {
        mAdapter = new ActivityAdapter(mActivity, R.layout.item_activity, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_activity.setLayoutManager(linearLayoutManager);
        recycle_activity.setAdapter(mAdapter);
        recycle_activity.addItemDecoration(new SpaceItemDecoration(8));
    }


    /**
     * Pages of first-level categories; CateGorys fills it with firstCateList and attaches it to
     * requirementCatePager.
     */
    private FirstCateFragmentAdapter requiementCateFragmentAdapter;


    /**
     * Built with the activity's fragment manager rather than this fragment's child manager, unlike
     * mCateMianAdapter.
     */
    private void initRequrementCate() {
        requiementCateFragmentAdapter = new FirstCateFragmentAdapter(getActivity().getSupportFragmentManager());
    }

    /**
     * Pull-to-refresh only starts a reload here; the spinner is stopped solely by getBanner, whose
     * completion and error handlers call SmartRefreshLayoutUtils.onLoad.
     */
    private void initRefreshLayout() {
        mallSRL.setRefreshHeader(new ClassicsHeader(getContext()));
        mallSRL.setRefreshFooter(new ClassicsFooter(getContext()));
        mallSRL.setEnableNestedScroll(false);
        // A refresh reruns every section request, the same path as the first load and the
        // broadcast receiver.
        mallSRL.setOnRefreshListener(refreshLayout -> getDataFromServer());
        mallSRL.setReboundDuration(200);
        // The content cannot be touched while a refresh or load is running, so taps do not land on
        // lists that are about to be replaced.
        mallSRL.setDisableContentWhenRefresh(true);
        mallSRL.setDisableContentWhenLoading(true);
        mallSRL.setEnableOverScrollDrag(true);

    }

    /**
     * Starts with the white share and service icons that sit on the banner, then swaps the whole
     * title bar style whenever the header crosses full collapse.
     */
    private void initTitleBar() {
        shareIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share_white));
        kefu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_kefu_main_white));
        // The title bar's height is known only after layout, so the toolbar height is copied in a
        // posted task; the collapsed toolbar then matches the title bar it sits under.
        titlebarRL.post(() -> {
            toolbar.getLayoutParams().height = titlebarRL.getHeight();
        });
        // Runs on every app bar offset change and fades the title bar background from transparent
        // to white as the banner scrolls away.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int bannerHeight = image.getHeight();
            // The scroll distance is capped at the banner height and divided by it. With a 600 px
            // banner and an offset of -150, consume is 0.25 and white gets alpha 63; from -600
            // onward consume stays 1. A banner of zero height gives NaN, which changeAlpha turns
            // into alpha 0.
            float consume = (float) Math.min(Math.abs(verticalOffset), bannerHeight) / bannerHeight;
            titlebarRL.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), consume));
            // isbar makes each style swap run only once per crossing instead of on every offset.
            // Because isbar starts true, the first callback below full collapse applies the
            // transparent-header style with light text.
            if (consume == 1.0f && !isbar) {
                isbar = true;
                isTitleBarWhiteStyle = true;
                mSearchLayout.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_twoydp));
                back_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_arraw_black));
                mBackTv.setTextColor(getResources().getColor(R.color.font_gray));
                shareIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shop_sharetitle));
                kefu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_kefu_main_black));
                LightStatusBarUtils.setLightStatusBar(getActivity(), true);
            } else if (consume != 1.0f && isbar) {
                isbar = false;
                isTitleBarWhiteStyle = false;
                mSearchLayout.setBackground(getResources().getDrawable(R.drawable.shop_search_ba));
                back_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_arraw));
                mBackTv.setTextColor(Color.parseColor("#FCFAFA"));
                shareIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share_blacktitle));
                kefu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_kefu_main_white));
                StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            }


        });
    }

    /**
     * Shows the stored default city in the title bar. When none is stored, the service city list
     * is fetched and handed to CityManager, and the label is not touched in this call; errors are
     * dropped.
     */
    private void initDefaultCity() {
        City defaultCity = CityManager.getInstance().getDefaultCity();
        if (defaultCity == null) {
            ApiClient
                    .getApi()
                    .servicecity()
                    .map(ApiClient::map)
                    .subscribe(cities -> {
                        CityManager.getInstance().setDefaultCity(cities);
                    }, e -> {
                    });
        } else {
            mBackTv.setText(defaultCity.getName());
        }
    }


    private int page = 1;


    private BaseConfig mBaseConfig;

    private BaseConfig mData;

    /**
     * Fires all section requests at once with no ordering between them; each handler updates only
     * its own section. Called from initViews, pull-to-refresh and RefreshReceiver.
     */
    private void getDataFromServer() {
        getTopActivity();
        getCategory();
        getBanner();

        getHotEntrance();
        getMovieCate();//电影信息
        checkHasProject();//是否有正在服务的项目

        //服务精选
        getSonCate();
        getHome();
        getHotDemand();
        getMarketingModuleData();
    }

    /**
     * 获取营销模块数据
     */
    private void getMarketingModuleData() {
        // Asks for marketing modules with type 1 and a cateid parameter; errors are ignored, so
        // the list keeps its current data and visibility.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 1);
        paramsMap.put("cateid", "");
        ApiClient.getApi().marketingModule(paramsMap).map(ApiClient::map).subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                // An empty answer hides the whole marketing list instead of leaving a blank gap; a
                // later non-empty answer shows it again.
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
     * 获取热门需求
     */
    private void getHotDemand() {
        // Demand categories for the tab strip. Only code 0 builds the tabs; other codes and errors
        // leave the previous tabs in place.
        ApiClient
                .getApi()
                .hotDemand()
                .subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<List<RequirementCate>> response) {
                        if (response.getCode() == 0) {
                            initHotRequirent(response.getData());
                        }
                    }
                });
    }

    /**
     * 顶部活动入口
     */
    private void getTopActivity() {
        // Top activity entries: the list is cached and shown, and the click routing is attached.
        ApiClient.getApi().topActivity().subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<RequirementCate>> response) {
                // The list is saved and shown before any response code is read, so whatever data
                // the response carries replaces both the cache and the grid.
                SPUtils.save("top", "tops", response.getData());
                mActivityAdapter.setDatas(response.getData());
                // The listener is set again on every response and routes by location type: 1 opens
                // the discount screen, 2 the points screen, 3 the save-money screen, 4 hot
                // requirements, 5 the membership screen. Types 2 and 5 send logged-out users to
                // login; any other value does nothing.
                mActivityAdapter.setOnItemClickListener((itemView, view, holder, position, data) -> {
                    RequirementCate cate = data;
                    if (cate.getLocation_type() == 1) {
                        getActivity().startActivity(new Intent(getActivity(), AdiscountActivity.class));
                    }
                    if (cate.getLocation_type() == 2) {
                        if (mSesson.getUserLogin() != null) {
                            AddIntegralActivity.startAddIntegralActivity(mActivity);
                        } else {
                            LoginActivity.startLoginActivity(mActivity);
                        }
                    }
                    if (cate.getLocation_type() == 3) {
                        SaveMoneyActivity.startSaveMoneyActivity(mActivity);
                    }
                    if (cate.getLocation_type() == 4) {
                        HotRequirementActivity.startHotRequirementActivity(mActivity, 0, null);
                    }
                    if (cate.getLocation_type() == 5) {
                        if (mSesson.getUserLogin() != null) {
                            getActivity().startActivity(new Intent(getActivity(), MyVip.class));
                        } else {
                            LoginActivity.startLoginActivity(mActivity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Service cards for the four fixed slots; errors are only logged, so the cards keep their last
     * content.
     */
    private void getHome() {
        ApiClient.getApi().service().subscribe(new Subscriber<BaseResponse<List<Home>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<Home>> response) {
                // The cache is written before the code check, while the cards change only on code
                // 0.
                SPUtils.save("home", "homes", response.getData());
                if (response.getCode() == 0) {
                    List<Home> homes = response.getData();
                    setHome(homes);
                }
            }
        });
    }


    /**
     * Needs at least four entries. Entries 0–3 fill the four fixed service cards in order; the
     * online answer and the cached copy read offline both come here.
     */
    private void setHome(List<Home> homes) {
        title.setText(homes.get(0).getTitle());
        title1.setText(homes.get(1).getTitle());
        title2.setText(homes.get(2).getTitle());
        title3.setText(homes.get(3).getTitle());
        descTv.setText(homes.get(0).getDigest());
        descTv1.setText(homes.get(1).getDigest());
        descTv2.setText(homes.get(2).getDigest());
        descTv3.setText(homes.get(3).getDigest());
        Glide.with(mActivity).load(homes.get(0).getImage()).into(image1);
        Glide.with(mActivity).load(homes.get(1).getImage()).into(image2);
        Glide.with(mActivity).load(homes.get(2).getImage()).into(image3);
        Glide.with(mActivity).load(homes.get(3).getImage()).into(image4);
    }


    SonServiceAdapter mServiceAdapter;

    private ProviderServiceAdapter mProviderServiceAdapter;


    /**
     * Service selection grid. The mapped list is cached, shown, and given click routing; errors
     * are logged by message only.
     */
    private void getSonCate() {
        ApiClient
                .getApi()
                .sonCate()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<RequirementCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(MainFragment.class.getSimpleName(), e.getMessage());
                    }

                    @Override
                    public void onNext(List<RequirementCate> cates) {
                        SPUtils.save("soncate", "cate", cates);
                        mServiceAdapter.setDatas(cates);
                        // Routing by location type: 0 opens the tab screen for this category, 1
                        // the full category picker, 2 the item's URL in the web view, 3 the
                        // merchant screen; other values do nothing.
                        mServiceAdapter.setOnItemClickListener((itemView, view, holder, position, data) -> {
                            RequirementCate cate = data;
                            if (cate.getLocation_type() == 0) {
                                CommonTabLayoutActivity.startCommonTabLayoutActivity(mActivity, null, cate);
                            }
                            if (cate.getLocation_type() == 1) {
                                AllCategoryActivity.startSelectRequirementsActivity(mActivity);
                            }
                            if (cate.getLocation_type() == 2) {
                                ShopWebViewActivity.showH5(mActivity, cate.getUrl());
                            }
                            if (cate.getLocation_type() == 3) {
                                startActivity(new Intent(mActivity, ZhaoShangActivity.class));
                            }
                        });
                    }
                });
    }

    /**
     * Five-column grid created empty; its items and click listener arrive with getSonCate or from
     * the offline cache.
     */
    private void initSoncate() {
        mServiceAdapter = new SonServiceAdapter(getActivity(), R.layout.item_service, null);

        mRecyclerView.setAdapter(mServiceAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);

    }


    /**
     * Hot entrances for the horizontal list. Both outcomes dismiss the loading spinner, so one
     * failed request does not leave it on screen.
     */
    private void getHotEntrance() {
        ApiClient
                .getApi()
                .recommend()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<RequirementCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<RequirementCate> cates) {
                        // A null list still clears the spinner but leaves the previous entrances
                        // and cache untouched.
                        dismissLoading();
                        if (cates != null) {
                            mHotEntrances = cates;
                            SPUtils.save("hot_entance", "entrance", cates);
                            mAdapter.setDatas(cates);
                        }
                    }
                });
    }


    /**
     * Last hot entrance list received from the server; nothing in this class reads it back.
     */
    private List<RequirementCate> mHotEntrances;
    private LabelType type = LabelType.REQUIRE;

    /**
     * Rebuilds the tab strip from scratch on each call. Tab titles come from the category names,
     * and the same list feeds mCateMianAdapter, so indexes line up.
     */
    private void initHotRequirent(List<RequirementCate> cates) {
        List<String> string = new ArrayList<>();
        for (int i = 0; i < cates.size(); i++) {
            string.add(cates.get(i).getName());
        }
        mCateMianAdapter.setData(cates);
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Four or fewer titles are stretched evenly across the width; more become a scrollable
        // strip. With 3 categories adjust mode is on; with 6 it is off.
        if (string.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return string == null ? 0 : string.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(string.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the content pager to that index; ViewPagerHelper.bind
                // below moves the indicator the other way when the pager is swiped.
                simplePagerTitleView.setOnClickListener(view -> {

                    contentViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 30 dp wide, 3 dp thick line with 2 dp rounded ends, lifted 5 dp from the
                // bottom, regardless of the title width.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tabStrip.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binds the strip to contentViewPager so page scrolls drive the indicator and title
        // scaling.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
    }

    /**
     * Sends three requests: two store the movie category list in the session, and one loads the
     * hot movies shown on the home screen. All errors are ignored.
     */
    private void getMovieCate() {
        ApiClient
                .getApi()
                .movTypes()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Only a non-empty list replaces the session copy, so an empty answer keeps
                    // the categories already stored.
                    @Override
                    public void onNext(List<MovieCate> cates) {
                        if (cates != null && cates.size() > 0) {
                            mSesson.setMoviCateList(cates);
                        }
                    }
                });
        ApiClient
                .getApi()
                .hotMov()
                .subscribe(new Subscriber<BaseResponse<List<MovieListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MovieListBean>> response) {
                        // Only code 0 caches and shows the hot movies; setMovInfo needs at least
                        // three entries.
                        if (response.getCode() == 0) {
                            SPUtils.save("movie", "mov", response.getData());
                            setMovInfo(response.getData());
                        }
                    }


                });
        ApiClient
                .getApi()
                .movTypes()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MovieCate> cates) {
                        if (cates != null && cates.size() > 0) {
                            mSesson.setMoviCateList(cates);
                        }
                    }
                });

    }


    /**
     * Fills the three movie slots from entries 0 to 2 and wires each thumbnail to its own movie.
     * The click listeners capture this list, so each call replaces them with ones for the new
     * data.
     */
    private void setMovInfo(List<MovieListBean> hotmov) {
        tv_title1.setText(hotmov.get(0).getName());
        tv_title2.setText(hotmov.get(1).getName());
        tv_title3.setText(hotmov.get(2).getName());
        Glide
                .with(mActivity)
                .load(hotmov.get(0).getThumb_img())
                .into(videoView1);
        Glide
                .with(mActivity)
                .load(hotmov.get(1).getThumb_img())
                .into(videoView2);
        Glide
                .with(mActivity)
                .load(hotmov.get(2).getThumb_img())
                .into(videoView3);
        videoView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSesson = Session.getSession();
                // The movie's sort value is stored less one; a movie with sort 3 is stored as
                // position 2. The session is fetched again before the write, then the detail
                // screen opens for the movie's group.
                mSesson.setClickLitPos(hotmov.get(0).sort - 1);
                VideoDetailActivity.startVideoDetailActivity(getContext(), hotmov.get(0).getGroup_id(), 1);
            }
        });
        videoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSesson = Session.getSession();
                mSesson.setClickLitPos(hotmov.get(1).sort - 1);
                VideoDetailActivity.startVideoDetailActivity(getContext(), hotmov.get(1).getGroup_id(), 1);
            }
        });
        videoView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSesson = Session.getSession();
                mSesson.setClickLitPos(hotmov.get(2).sort - 1);
                VideoDetailActivity.startVideoDetailActivity(getContext(), hotmov.get(2).getGroup_id(), 1);
            }
        });
    }

    /**
     * Maps a page index of the category pager to the categories shown on that page; CateGorys
     * writes only page 0.
     */
    private Map<Integer, ArrayList<RequirementCate>> firstCateList = new HashMap<>();

    /**
     * First-level categories with type 1. The map is cleared before each answer is applied; an
     * empty or null list hides both the pager and its dots.
     */
    private void getCategory() {
        HashMap<String, Object> s = new HashMap<>();
        s.put("type", 1);
        ApiClient
                .getApi()
                .indexCate(s)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<RequirementCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @SuppressLint("UseSparseArrays")
                    @Override
                    public void onNext(ArrayList<RequirementCate> cates) {
                        firstCateList.clear();
                        if (cates != null && cates.size() > 0) {
                            SPUtils.save("category", "cates", cates);
                            CateGorys(cates);
                        } else {
                            requirementCatePager.setVisibility(View.GONE);
                            dotsIndicator.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * Puts at most five categories on page 0 and attaches the pager. Dots are hidden when the list
     * has fewer than five items or exactly five; larger lists keep them visible. The offline path
     * calls this without the clear done in getCategory, which is harmless because only key 0 is
     * written.
     */
    private void CateGorys(ArrayList<RequirementCate> cates) {
        requirementCatePager.setVisibility(View.VISIBLE);
        // i is the number of full groups of five and j the remainder. For 12 items, i is 2 and j
        // is 2, so page 0 gets items 0 to 4 and the dots stay visible; for 3 items, i is 0 and all
        // three go on page 0.
        int i = cates.size() / 5;
        int j = cates.size() % 5;
        if (i == 0) {
            dotsIndicator.setVisibility(View.GONE);
            firstCateList.put(0, cates);
        } else {
            if (i == 1 && j == 0) {
                dotsIndicator.setVisibility(View.GONE);
            }
            ArrayList<RequirementCate> requirementCate5 = new ArrayList<>();
            requirementCate5.addAll(cates.subList(0, 5));
            firstCateList.put(0, requirementCate5);
        }
        // The adapter is set again after its data changes so the pager rebuilds its pages, and the
        // dots are rebound to the new adapter.
        requiementCateFragmentAdapter.setData(firstCateList);
        requirementCatePager.setAdapter(requiementCateFragmentAdapter);
        dotsIndicator.setViewPager(requirementCatePager);

    }


    /**
     * Banner images with type 1. Both completion and error finish the pull-to-refresh spinner,
     * which is why a refresh ends when this request ends.
     */
    private void getBanner() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 1);

        ApiClient
                .getApi()
                .indexBanner(paramsMap)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<BannerBean> banners) {
                        dismissLoading();
                        // A detached fragment skips the cache write and the banner update, though
                        // the spinner has already been dismissed.
                        if (isDetached()) {
                            return;
                        }
                        // Only a non-empty list is saved and shown; an empty answer keeps the
                        // current banner.
                        if (banners != null && banners.size() > 0) {
                            SPUtils.save("main_banner", "banner", banners);
                            setBanner(banners);
                        }
                    }
                });
    }

    /**
     * Resets the indicator container's parent margins to zero, then sets the pages and starts
     * auto-scrolling.
     */
    private void setBanner(List<BannerBean> banners) {
        RelativeLayout parent = (RelativeLayout) ads_banner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // With zero or one banner, the indicator and looping are turned off; with more, the
        // indicator is shown, while looping is not turned back on here.
        if (banners.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Every holder receives the full banner list, so each page can look up its data by
                // position.
                return new BannerViewHolder(mActivity, banners);
            }
        });
        ads_banner.start();
    }

    /**
     * True while the collapsed, white title bar style is applied; the offset listener flips it
     * only when the header crosses full collapse.
     */
    private boolean isbar = true;
    private boolean PopIsShow = false;
    /**
     * Released in onDestroyView; the bound view fields must not be used after that.
     */
    private Unbinder mUnbinder;


    /**
     * Lets the base class inflate the layout, then binds the annotated view fields and click
     * handlers to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler for every clickable header and card view. The search field and search bar both
     * open the search screen, the four cards open their sections, and the menu icon opens the tool
     * pop-up.
     */
    @OnClick({R.id.ed_search, R.id.shareIv, R.id.image_manage_stytem, R.id.fistLl, R.id.scendLl, R.id.threeLl, R.id.fourLl, R.id.kefu, R.id.lineRls, R.id.moreTv,R.id.titleSearchLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_search:
                startActivity(new Intent(getActivity(), ServiceSearchActivity.class));
                break;
            case R.id.shareIv://分享
                // Without a snapshot from initViews, a new config request starts and the dialog is
                // built from mData, which only an earlier BaseConfigs answer fills; if mData is
                // still null, no dialog appears on this tap.
                if (mBaseConfig == null) {
                    BaseConfigs();
                    if (!isDetached() && mData != null) {
                        new ShareBottomDialog(getContext(), mData.getIndex_share_url(), "乐享通", "您的好友正在使用乐享通，邀请您也加入").show();
                    }
                    return;
                }
                new ShareBottomDialog(getContext(), mBaseConfig.getIndex_share_url(), "乐享通", "您的好友正在使用乐享通，邀请您也加入").show();
                break;
            case R.id.kefu:
                // The service icon opens its screen only for a logged-in user; everyone else goes
                // to login.
                if (mSesson.getUserLogin() != null) {
                    startActivity(new Intent(getActivity(),MainActivity1.class));
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }

                break;
            case R.id.image_manage_stytem:
                showPopwindow();
                break;
            // Switching cities also requires login; the new city appears in the label when
            // onResume calls initDefaultCity.
            case R.id.lineRls:
                if (mSesson.getUserLogin() != null) {
                    getActivity().startActivity(new Intent(getActivity(), SwitchCityActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }
                break;
            case R.id.fistLl:
                startActivity(new Intent(mActivity, RabbitBarActivity2.class));
                break;
            case R.id.scendLl:
                startActivity(new Intent(mActivity, CommunityActivity.class));
                break;
            case R.id.threeLl:
                FinancingActivity.stcartFinancingActivity(mActivity);
                break;
            case R.id.fourLl:
                ChoicenessActivity.startChoicenessActivity(mActivity);
                break;
            case R.id.moreTv:
                startActivity(new Intent(getActivity(), AllVideosActivity.class));
                break;
            case R.id.titleSearchLL:
                startActivity(new Intent(getActivity(), ServiceSearchActivity.class));

                break;
        }

    }

    /**
     * Fetches the base config into mData and the session. Runs on every onResume and from the
     * share button; errors are ignored and leave mData unchanged.
     */
    private void BaseConfigs() {
        ApiClient
                .getApi()
                .baseConfig()
                .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                        mData = baseConfigBaseResponse.getData();
                        mSesson.setBaseConfig(mData);
                    }
                });

    }

    /**
     * Login is judged only by whether the session holds a user login object.
     */
    private boolean checkLogin() {
        if (mSesson.getUserLogin() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The most recent tool pop-up; each showPopwindow call replaces it, and onDestroyView
     * dismisses whichever one is stored here.
     */
    PopupWindow mPopupWindow;

    @SuppressLint("Range")
    private void showPopwindow() {
        // The popup anchors on the first child of the content view, and MATCH_PARENT both ways
        // makes it fill the window. Clipping is off. When a navigation bar is shown, the popup is lifted by its
        // height.
        View rootview = ((ViewGroup) (getActivity().findViewById(android.R.id.content))).getChildAt(0);
        // The pop-up layout is inflated anew on each call, so the unread dot and click listeners
        // set below belong to this instance only.
        View view = View.inflate(getActivity(), R.layout.pop_manager_stytem, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside the content close the pop-up as well as the close button.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.update();
        mPopupWindow.setClippingEnabled(false);
        if (ScreenUtils.hasNavBar(mActivity) && ScreenUtils.isNavigationBarExist(mActivity)) {
            mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(mActivity));
        } else {
            mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        }
        // Reads notice states to show or hide the unread dot on the task item; errors leave the
        // dot as laid out.
        ApiClient
                .getApi()
                .noticeModule()
                .subscribe(new Subscriber<BaseResponse<List<MessageIsRead>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MessageIsRead>> listBaseResponse) {

                        List<MessageIsRead> healdesk = listBaseResponse.getData();
                        // Only entries whose type is 8 affect the dot; is_read 0 shows it and any
                        // other value hides it. If several such entries arrive, the last one
                        // decides.
                        for (int i = 0; i < healdesk.size(); i++) {
                            if (healdesk.get(i).getType() == 8) {
                                if (healdesk.get(i).getIs_read() == 0) {
                                    view.findViewById(R.id.dot_task).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.dot_task).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
        // Each tool item follows the same gate: login is required, and a user whose is_prove is 0
        // gets the certification prompt instead of the tool screen.
        view.findViewById(R.id.tv_writeLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    if (mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), WorkUpdateActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_lookLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    if (mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), LookLogActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });

        view.findViewById(R.id.tv_phonebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    if (mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), MyBookActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_project_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    if (mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        MyProgrammActivity.startProgrammActivity(getContext());
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });

        // The provider room needs only login; unlike the other tools it skips the certification
        // check.
        view.findViewById(R.id.tv_provider_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), ProviderActivity.class));
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });

        view.findViewById(R.id.tv_duty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    if (mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), TaskActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });

        // Closing checks isShowing first, so a second tap after dismissal does nothing.
        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Asks the user to certify the company. The go button opens the certification screen and
     * closes the dialog; the left button only closes it; the close callback does nothing.
     */
    private void ProvePop() {
        mDialog = new TwoBtnFatDialog(mActivity, "为了更好地为您提供企业服务，请您认证公司信息及姓名", "不了", "去认证") {
            @Override
            protected void onClose() {

            }

            @Override
            protected void onGo() {
                EnterpriseCertificationActivity.startApplyProviderActivity(mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }
        };
        mDialog.show();

    }

    /**
     * The status bar belongs to the activity window, so its style is reapplied from
     * isTitleBarWhiteStyle each time this fragment becomes visible again; the assignments inside
     * each branch leave the flag unchanged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (isTitleBarWhiteStyle) {
                isTitleBarWhiteStyle = true;
                LightStatusBarUtils.setLightStatusBar(getActivity(), true);
            } else {
                isTitleBarWhiteStyle = false;
                StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            }
        }
    }

    /**
     * Each return to this screen refreshes the base config and the city label.
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseConfigs();
        initDefaultCity();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Registered in onAttach and unregistered in onDetach, so the receiver lives exactly as long
     * as the fragment is attached.
     */
    private RefreshReceiver refreshReceiver;

    /**
     * Listens for the home refresh action on the attaching context, so a broadcast from elsewhere
     * in the app reloads every section.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.rabbit.main.refersh");

        refreshReceiver = new RefreshReceiver();
        context.registerReceiver(refreshReceiver, filter);
    }

    /**
     * Unregisters from the fragment's context so each registration in onAttach is matched by one
     * removal here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * The pop-up and dialog are dismissed before unbinding so their windows do not stay on screen
     * after this view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mUnbinder.unbind();
    }


    /**
     * Stores the running project in the session even when it is null, and shows the progress
     * dialog only for a non-null project; its action opens the project list. Errors are ignored.
     */
    private void checkHasProject() {
        ApiClient
                .getApi()
                .hasProject()
                .map(ApiClient::map)
                .subscribe(new Subscriber<Project>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Project project) {
                        mSesson.setHasProject(project);
                        if (project != null) {
                            new ProjectSpeedDialog(getContext(), project,
                                    () -> MyProgrammActivity.startProgrammActivity(getContext())).show();
                        }
                    }
                });
    }

    /**
     * Keeps the red, green and blue channels and scales only alpha, truncating toward zero. White
     * with fraction 0.5 gives alpha 127, since 255 times 0.5 is 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Opens the chat screen with an empty title and user nicknames shown when the chat client
     * reports an earlier login; otherwise it opens the login screen.
     */
    public void startChat(Context context) {
        Bundle bundle = new Bundle();
        if (ChatClient.getInstance().isLoggedInBefore()) {
            IntentBuilder intent = new IntentBuilder(context);
            intent.setTargetClass(ChatActivity.class)
                    .setTitleName("")
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setShowUserNick(true)
                    .setBundle(bundle);
            context.startActivity(intent.build());
        } else {
            Log.e("TAG", "11: q");
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * An inner, non-static receiver, so each broadcast it gets reruns getDataFromServer on this
     * fragment and reloads all sections.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getDataFromServer();
        }
    }


}
