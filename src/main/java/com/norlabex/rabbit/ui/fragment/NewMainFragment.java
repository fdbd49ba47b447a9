/*
 * Drives a home screen that fills five independent sections from the network: a banner carousel, a
 * five-column grid of entry icons, four fixed feature cards, a list of marketing modules, and
 * category tabs tied to a pager of child fragments. The same five requests run when the view is
 * set up, on pull-to-refresh, and when a city-choice event arrives over EventBus, and each
 * response only updates its own section. Adapters are created with no data before their requests
 * start, and the responses push data into them. Scrolling the app bar fades the title bar from
 * transparent to white and switches the address styling between light and dark. Only the category
 * request finishes the refresh spinner.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.MessageChoosCity;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AllVideosActivity;
import com.norlabex.rabbit.ui.activity.ApplyJobActivity;
import com.norlabex.rabbit.ui.activity.BusinessSchoolActivity;
import com.norlabex.rabbit.ui.activity.ChooseCityActivity;
import com.norlabex.rabbit.ui.activity.CorporateServiceActivity;
import com.norlabex.rabbit.ui.activity.EducationChannelActivity;
import com.norlabex.rabbit.ui.activity.GuoXueChannelActivity;
import com.norlabex.rabbit.ui.activity.HotRequirementActivity;
import com.norlabex.rabbit.ui.activity.InnovationAgriculturalActivity;
import com.norlabex.rabbit.ui.activity.IntegralStoreActivity;
import com.norlabex.rabbit.ui.activity.LiveElectricityActivity;
import com.norlabex.rabbit.ui.activity.LocalCommunityActivity;
import com.norlabex.rabbit.ui.activity.LocalHeadlinesActivity;
import com.norlabex.rabbit.ui.activity.MaterialLibraryActivity;
import com.norlabex.rabbit.ui.activity.ModelCorporateActivity;
import com.norlabex.rabbit.ui.activity.MoreFunctionActivity;
import com.norlabex.rabbit.ui.activity.NewVersionShopActivity;
import com.norlabex.rabbit.ui.activity.SecondReplacementActivity;
import com.norlabex.rabbit.ui.activity.TheBeltAndRoadActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.activity.ZhaoShangActivity;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderCateMianAdapter;
import com.norlabex.rabbit.ui.adapter.SonServiceAdapter;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class NewMainFragment extends BaseFragment {


    /**
     * The address text is the only click target handled here; its background and arrow are
     * restyled as the app bar collapses.
     */
    @BindView(R.id.tv_new_main_address)
    TextView mAddressTv;
    @BindView(R.id.iv_new_main_address)
    ImageView mAddressArrow;
    @BindView(R.id.tv_new_main_address_bg)
    TextView mAddressBg;

    /**
     * Each fixed card has a title, description, click target and cover, filled from index 0 to 3
     * of the fixed-content list in the order left-top, right-top, left-bottom, right-bottom.
     */
    @BindView(R.id.tv_left_top_title)
    TextView mFixedLeftTopTitle;
    @BindView(R.id.tv_left_top_desc)
    TextView mFixedLeftTopDesc;
    @BindView(R.id.tv_left_top_click)
    TextView mFixedLeftTopClick;
    @BindView(R.id.iv_left_top_cover)
    ImageView mFixedLeftTopCover;

    @BindView(R.id.tv_right_top_title)
    TextView mFixedRightTopTitle;
    @BindView(R.id.tv_right_top_desc)
    TextView mFixedRightTopDesc;
    @BindView(R.id.tv_right_top_click)
    TextView mFixedRightTopClick;
    @BindView(R.id.iv_right_top_cover)
    ImageView mFixedRightTopCover;

    @BindView(R.id.tv_left_bottom_title)
    TextView mFixedLeftBottomTitle;
    @BindView(R.id.tv_left_bottom_desc)
    TextView mFixedLeftBottomDesc;
    @BindView(R.id.tv_left_bottom_click)
    TextView mFixedLeftBottomClick;
    @BindView(R.id.iv_left_bottom_cover)
    ImageView mFixedLeftBottomCover;

    @BindView(R.id.tv_right_bottom_title)
    TextView mFixedRightBottomTitle;
    @BindView(R.id.tv_right_bottom_desc)
    TextView mFixedRightBottomDesc;
    @BindView(R.id.tv_right_bottom_click)
    TextView mFixedRightBottomClick;
    @BindView(R.id.iv_right_bottom_cover)
    ImageView mFixedRightBottomCover;

    /**
     * Hidden when the marketing response is empty, shown otherwise.
     */
    @BindView(R.id.fragment_new_main_marketing_rv)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.banner_new_mian)
    MZBannerView mBanner;

    /**
     * Created with null data in initMarketingRecyclerView and filled later by
     * getMarketingModuleData.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;

    @BindView(R.id.rv_secondary_entrance)
    RecyclerView mSecondaryEntranceRv;

    /**
     * Grid adapter for the entry icons; it receives the shared list field below on each non-empty
     * response.
     */
    private SonServiceAdapter mServiceAdapter;
    /**
     * Supplies one child page per category and gets its data from initIndicator.
     */
    private ProviderCateMianAdapter mCateMianAdapter;


    @BindView(R.id.mallSRL)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mi_new_main)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_content)
    QMUIViewPager mContentViewPager;
    @BindView(R.id.ll_new_main_title)
    LinearLayout mTitleBar;

    @BindView(R.id.card_banner)
    CardView mCardBanner;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Backing list for the entry grid, reused across refreshes: each response clears it and
     * refills it, and this same instance is handed to the adapter.
     */
    private List<RequirementCate> list = new ArrayList<RequirementCate>();
    /**
     * True while the title bar uses the light style (white text and arrow over the banner), false
     * once the app bar has scrolled past 200px. Checking it makes each style switch run once per
     * crossing instead of on every offset callback.
     */
    private boolean isbar = true;

    /**
     * Attaches an empty argument Bundle; nothing here reads arguments back.
     */
    public static NewMainFragment newInstance() {
        NewMainFragment fragment = new NewMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread for each MessageChoosCity posted while the fragment is registered.
     * It shows the event's city name and re-requests all five sections, the same set that
     * pull-to-refresh runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接收消息的方法，UI线程
    public void chooseCityRefreshMainData(MessageChoosCity city) {
        mAddressTv.setText(city.getCity_name());
        getBannerData();
        getSecondaryEntranceData();
        getFixedContentData();
        getMarketingModuleData();
        getIndicatorData();
    }


    /**
     * Only the address id is bound, so the default branch never runs as the code stands.
     */
    @OnClick({R.id.tv_new_main_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_main_address:
                startActivity(new Intent(mActivity, ChooseCityActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Registers with EventBus first, so a city change is handled from the moment the view exists.
     * Each init call that creates an adapter comes before the request that fills it, because the
     * response callbacks call straight into those adapters.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        mAddressTv.setText(mSesson.getCityName());
        initTitleBar();
        initRefreshLayout();
        getBannerData();
        initSecondaryEntranceRv();
        getSecondaryEntranceData();
        getFixedContentData();
        initMarketingRecyclerView();
        getMarketingModuleData();
        initViewPager();
        getIndicatorData();
    }


    private void initTitleBar() {
        // Posted so that it runs after layout, when the title bar has a measured height; the
        // toolbar is then given that same height.
        mTitleBar.post(() -> toolbar.getLayoutParams().height = mTitleBar.getHeight());
        // The bar starts fully transparent, that is alpha 0 on white, to match the expanded state.
        mTitleBar.setBackgroundColor(MyUiUtils.changeAlpha(getResources().getColor(R.color.white), 0));
        // Makes the status bar translucent with alpha 0 around the banner card, so the banner
        // shows behind the title area.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, mCardBanner);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The vertical offset i is 0 when fully expanded and grows negative as the bar
            // collapses. Its magnitude is capped at 200 and divided by 200 to give an alpha
            // between 0 and 1: i = -50 gives 0.25, and i = -300 gives 1.0.
            float offset = Math.min(Math.abs(i), 200) / (float) 200;
            // Fully expanded: restore white text, the white search background and the light arrow,
            // and make the bar transparent. isbar is left unchanged here.
            if (i == 0) {
                mAddressTv.setTextColor(Color.WHITE);
                mAddressBg.setBackgroundResource(R.drawable.shape_white_100dp_search);
                mTitleBar.setBackgroundColor(MyUiUtils.changeAlpha(getResources().getColor(R.color.white), 0));
                mAddressArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_arraw));

                StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            } else if (i > -200) {
                if (!isbar) {
                    isbar = true;
                    mAddressTv.setTextColor(Color.WHITE);
                    mAddressBg.setBackgroundResource(R.drawable.shape_white_100dp_search);
                    mAddressArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_arraw));
                }
                mTitleBar.setBackgroundColor(MyUiUtils.changeAlpha(getResources().getColor(R.color.white), offset));
            } else if (i < -200) {
                if (isbar) {
                    isbar = false;
                    mAddressTv.setTextColor(0xff000000);
                    mTitleBar.setBackgroundColor(MyUiUtils.changeAlpha(getResources().getColor(R.color.white), 1.0f));

                    mAddressBg.setBackgroundResource(R.drawable.shape_f0_100dp_search);
                    mAddressArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_arraw_black));
                    LightStatusBarUtils.setLightStatusBar(getActivity(), true);
                }
            }
        });
    }

    /**
     * Re-runs the same five requests as a city change; the spinner stops only when the category
     * request completes or fails.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBannerData();
                getSecondaryEntranceData();
                getFixedContentData();
                getMarketingModuleData();
                getIndicatorData();
            }
        });
    }

    /**
     * Requests banners with type 0. Errors are ignored, and an empty or null list leaves the
     * current banner in place. dismissLoading is called only from onNext, so a failed request does
     * not reach it.
     */
    private void getBannerData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", 0);
        ApiClient.getApi().getNewMainBannerData(maps)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            setBanner(homeBannerBeans);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * The first step clears the margins of the indicator container's parent view. With one page or
     * fewer, the indicator is hidden and looping is turned off; otherwise the two indicator images
     * are set and the indicator is shown. Every holder receives the full list and the literal key
     * "type". start() then begins autoplay.
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        RelativeLayout.LayoutParams lp;
        lp = (RelativeLayout.LayoutParams) ((RelativeLayout) mBanner.getIndicatorContainer()
                .getParent())
                .getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {

            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        mBanner.setPages(
                homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder(mActivity, homeBannerBeans, "type");
                    }
                });
        mBanner.start();
    }

    /**
     * Five columns; the adapter starts with null data until getSecondaryEntranceData responds.
     */
    private void initSecondaryEntranceRv() {
        mServiceAdapter = new SonServiceAdapter(getActivity(), R.layout.item_secondary_entrance, null);
        mSecondaryEntranceRv.setAdapter(mServiceAdapter);
        mSecondaryEntranceRv.setLayoutManager(new GridLayoutManager(mActivity, 5));
    }

    /**
     * Vertical list whose adapter starts with null data until getMarketingModuleData responds.
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(getActivity(), R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * Uses the child fragment manager because the pager's pages are fragments nested inside this
     * one.
     */
    private void initViewPager() {
        mCateMianAdapter = new ProviderCateMianAdapter(getChildFragmentManager());
        mContentViewPager.setAdapter(mCateMianAdapter);
    }

    /**
     * Unlike the other requests, this one reads the raw BaseResponse and checks the code itself,
     * so any code other than 200 leaves the tabs as they were. Both onCompleted and onError end
     * the refresh, which makes this the request that closes pull-to-refresh.
     */
    private void getIndicatorData() {
        ApiClient.getApi().getMainCateData().subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onNext(BaseResponse<List<RequirementCate>> listBaseResponse) {
                if (listBaseResponse.getCode() == 200 ) {
                    initIndicator(listBaseResponse.getData());
                }
            }
        });
    }

    /**
     * Tab titles, reused across refreshes and rebuilt from the category list each time.
     */
    private List<String> tabList = new ArrayList<>();

    /**
     * Rebuilds the titles, then keeps every page alive by setting the offscreen limit to size
     * minus one; for example, 5 categories give a limit of 4. It then resets to the first page,
     * hands the categories to the pager adapter, and builds a new navigator binding the titles to
     * the pager.
     */
    private void initIndicator(List<RequirementCate> list) {
        tabList.clear();
        for (int i = 0; i < list.size(); i++) {
            tabList.add(list.get(i).getTitle());
        }
        mContentViewPager.setOffscreenPageLimit(list.size() - 1);
        mContentViewPager.setCurrentItem(0);
        mCateMianAdapter.setData(list);
        new MagicIndicatorUtil(mActivity)
                .setList(tabList)
                .setAdjustNumber(4)
                .setLineHeight(3)
                .setLineWidth(30)
                .setLineYOffset(5)
                .setLineRoundRadius(2)
                .setCommonNavigator(mIndicator, mContentViewPager);
    }


    /**
     * Requests marketing modules with type 0. Errors are ignored and leave the list as it was; an
     * empty result hides the list, and a non-empty one shows it and replaces the adapter data.
     */
    private void getMarketingModuleData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", 0);
        ApiClient.getApi().getContentModuleData(maps)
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
     * 描述：获取三级入口数据
     */
    private void getSecondaryEntranceData() {
        // Errors are only logged, so the grid keeps its previous items. A non-empty result shows
        // the grid and installs the click routing again; an empty one hides it.
        ApiClient.getApi().getBusineData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<RequirementCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("MainFragment", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<RequirementCate> requirementCates) {
                        list.clear();
                        list.addAll(requirementCates);
                        if (null != list && list.size() > 0) {
                            mSecondaryEntranceRv.setVisibility(View.VISIBLE);
                            mServiceAdapter.setDatas(list);
                            setSecondarySkip();
                        } else {
                            mSecondaryEntranceRv.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * 描述：获取精选内容数据
     */
    private void getFixedContentData() {
        // Errors are ignored. The list size decides how many cards are filled: 1 to 4 items fill
        // that many cards in order, and for example 3 items fill left-top, right-top and
        // left-bottom. A size of 0, or more than 4, fills none. Cards that are not filled keep
        // whatever they showed before.
        ApiClient.getApi().getMainFixedContentData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<RequirementCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<RequirementCate> list) {
                        switch (list.size()) {
                            case 1:
                                setFixedLeftTopContent(list);
                                break;
                            case 2:
                                setFixedLeftTopContent(list);
                                setFixedRightTopContent(list);
                                break;
                            case 3:
                                setFixedLeftTopContent(list);
                                setFixedRightTopContent(list);
                                setFixedLeftBottomContent(list);
                                break;
                            case 4:
                                setFixedLeftTopContent(list);
                                setFixedRightTopContent(list);
                                setFixedLeftBottomContent(list);
                                setFixedRightBottomContent(list);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Fills the left-top card from item 0. The placeholder image is passed along with the cover,
     * and the click listener captures this list, so a tap opens item 0's URL from the latest
     * response in WebViewActivity.
     */
    private void setFixedLeftTopContent(List<RequirementCate> fixedList) {
        mFixedLeftTopTitle.setText(fixedList.get(0).getTitle());
        mFixedLeftTopDesc.setText(fixedList.get(0).getName());
        ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle,
                fixedList.get(0).getCover(), mFixedLeftTopCover);
        mFixedLeftTopClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.showH5(mActivity, fixedList.get(0).getUrl());
            }
        });
    }

    /**
     * Same as the left-top card, but for item 1; it is called only when the list has at least 2
     * items.
     */
    private void setFixedRightTopContent(List<RequirementCate> fixedList) {
        mFixedRightTopTitle.setText(fixedList.get(1).getTitle());
        mFixedRightTopDesc.setText(fixedList.get(1).getName());
        ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle,
                fixedList.get(1).getCover(), mFixedRightTopCover);
        mFixedRightTopClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.showH5(mActivity, fixedList.get(1).getUrl());
            }
        });
    }

    /**
     * Same as the left-top card, but for item 2; it is called only when the list has at least 3
     * items.
     */
    private void setFixedLeftBottomContent(List<RequirementCate> fixedList) {
        mFixedLeftBottomTitle.setText(fixedList.get(2).getTitle());
        mFixedLeftBottomDesc.setText(fixedList.get(2).getName());
        ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle,
                fixedList.get(2).getCover(), mFixedLeftBottomCover);
        mFixedLeftBottomClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.showH5(mActivity, fixedList.get(2).getUrl());
            }
        });
    }

    /**
     * Same as the left-top card, but for item 3; it is called only when the list has exactly 4
     * items.
     */
    private void setFixedRightBottomContent(List<RequirementCate> fixedList) {
        mFixedRightBottomTitle.setText(fixedList.get(3).getTitle());
        mFixedRightBottomDesc.setText(fixedList.get(3).getName());
        ShowImageUtils.showImageView(
                mActivity,
                R.mipmap.default_image_middle,
                fixedList.get(3).getCover(),
                mFixedRightBottomCover);
        mFixedRightBottomClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.showH5(mActivity, fixedList.get(3).getUrl());
            }
        });
    }

    /**
     * Routes a tapped grid item by its module_type. Types 1, 6, 7 and 16 all open the shop screen,
     * with arguments 3, 4, 2 and 1 respectively; the other numbered types from 2 to 22 each open
     * one screen, and any unknown type does nothing. Types 21 and 22 are started through the host
     * activity rather than this fragment.
     */
    private void setSecondarySkip() {
        mServiceAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            switch (item.getModule_type()) {
                case 1:
                    NewVersionShopActivity.newInstance(mActivity, 3);
                    break;
                case 2:
                    startActivity(new Intent(mActivity, ModelCorporateActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mActivity, TheBeltAndRoadActivity.class));
                    break;

                case 4:
                    startActivity(new Intent(mActivity, InnovationAgriculturalActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(mActivity, LocalHeadlinesActivity.class));
                    break;
                case 6:
                    NewVersionShopActivity.newInstance(mActivity, 4);
                    break;
                case 7:
                    NewVersionShopActivity.newInstance(mActivity, 2);
                    break;
                case 8:
                    startActivity(new Intent(mActivity, SecondReplacementActivity.class));
                    break;
                case 9:
                    startActivity(new Intent(mActivity, AllVideosActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(mActivity, LiveElectricityActivity.class));
                    break;
                case 11:
                    startActivity(new Intent(mActivity, BusinessSchoolActivity.class));
                    break;
                case 12:
                    startActivity(new Intent(mActivity, HotRequirementActivity.class));
                    break;
                case 13:
                    startActivity(new Intent(mActivity, ApplyJobActivity.class));
                    break;
                case 14:
                    startActivity(new Intent(mActivity, IntegralStoreActivity.class));
                    break;
                case 15:
                    startActivity(new Intent(mActivity, LocalCommunityActivity.class));
                    break;
                case 16:
                    NewVersionShopActivity.newInstance(mActivity, 1);
                    break;
                case 17:
                    startActivity(new Intent(mActivity, CorporateServiceActivity.class));
                    break;
                case 18:
                    startActivity(new Intent(mActivity, ZhaoShangActivity.class));
                    break;
                case 19:
                    startActivity(new Intent(mActivity, MaterialLibraryActivity.class));
                    break;
                case 20:
                    startActivity(new Intent(mActivity, MoreFunctionActivity.class));
                    break;
                case 21:
                    mActivity.startActivity(new Intent(mActivity, GuoXueChannelActivity.class));
                    break;
                case 22:
                    mActivity.startActivity(new Intent(mActivity, EducationChannelActivity.class));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Balances the register call in initViews, so city events stop arriving once the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_main;
    }

}
