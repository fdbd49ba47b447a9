/*
 * Builds a channel screen from three independent network requests: a banner carousel, a vertical
 * list of marketing modules, and a tabbed pager whose tabs come from a category list. initViews
 * creates the list and pager adapters before it starts the requests that fill them. Each
 * subscriber updates only its own view when its data arrives, so the three results may land in any
 * order. Only the banner request's callbacks dismiss the loading indicator. The category response
 * both feeds the pager adapter and builds the tab strip that is then bound to the pager.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.EducationChanneVpAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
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

import rx.Subscriber;

/**
 * 教育频道
 */
public class EducationChannelActivity extends BaseActivity {


    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.banner_education_channel)
    MZBannerView mBanner;

    @BindView(R.id.rv_education_channel_marketing)
    RecyclerView mMarketingRecyclerView;

    @BindView(R.id.mi_education_channel_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.vp_content)
    QMUIViewPager mContentViewPager;

    /**
     * Created with no data in initMarketingRecyclerView and filled only by the onNext of
     * getMarketingModuleData.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;

    /**
     * Created in initViewPager; it receives the category list in initIndicator, and tab index i
     * maps to page i of this adapter.
     */
    private EducationChanneVpAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_channel;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each init call comes before the request whose response uses it, so an adapter exists by
        // the time a response handler writes to it.
        setTitle();
        getBannerData();
        initMarketingRecyclerView();
        getMarketingModuleData();
        initViewPager();
        getIndicatorData();
    }

    private void setTitle() {
        titleTV.setText("教育频道");
    }

    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        // The banner and content module requests send the same type value.
        params.put("type", 22);
        // Each response passes through ApiClient.map before onNext receives the banner list.
        ApiClient.getApi().getNewMainBannerData(params).map(ApiClient::map).subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(List<BannerBean> homeBannerBeans) {
                // A null or empty list hides the banner. Any non-empty list shows it; with exactly
                // one item, setBanner also hides the indicator and turns looping off.
                if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    setBanner(homeBannerBeans);
                } else {
                    mBanner.setVisibility(View.GONE);
                }
                // Loading is dismissed here after a banner result arrives, or in onError on failure.
                dismissLoading();
            }
        });
    }

    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // Clears the margins of the layout that holds the indicator container. Both casts need
        // that layout and its own parent to be RelativeLayouts, or a ClassCastException is thrown.
        RelativeLayout parent = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        // One page gets no indicator and no looping. Two or more pages get the two indicator
        // images and a visible indicator.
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
                // Each page holder is given the whole banner list and the key "type", not a single
                // item.
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        // Starts the carousel only after the pages have been set.
        mBanner.start();
    }

    private void initMarketingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mMarketingRecyclerView.setLayoutManager(manager);
        // The adapter starts with null data and the item layout; the content module response
        // replaces the data through setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);

    }

    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 22);

        // Failures are ignored: onError leaves the list as it was and does not dismiss loading.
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
                    public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                        // An empty list hides the list view; otherwise the list is shown and the
                        // adapter's data is replaced.
                        if (marketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                });
    }

    private void initViewPager() {
        mAdapter = new EducationChanneVpAdapter(getSupportFragmentManager());
        mContentViewPager.setAdapter(mAdapter);
    }

    private void getIndicatorData() {
        // No parameters are sent. A failure shows the exception text as a toast, and a null list
        // leaves the tabs unbuilt.
        ApiClient.getApi().getEducationCateData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(List<CityBean> cityBeans) {
                        if (cityBeans != null) {
                            initIndicator(cityBeans);
                        }
                    }
                });
    }

    private void initIndicator(List<CityBean> cityBeans) {
        // Titles are collected in category order so that each tab lines up with the page at the
        // same index.
        final List<String> tabList = new ArrayList<>();
        for (int i = 0; i < cityBeans.size(); i++) {
            tabList.add(cityBeans.get(i).getName());
        }
        mAdapter.setData(cityBeans);
        // A limit of size minus one keeps every page alive. For 4 categories the limit is 3, so
        // switching tabs never destroys a page.
        mContentViewPager.setOffscreenPageLimit(cityBeans.size() - 1);

        //初始化 CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Five or fewer tabs use adjust mode, where the tabs share the strip's width; six or more
        // keep adjust mode off.
        if (tabList.size() <= 5) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabList.get(index).toString());
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                // Tapping a tab moves the pager to that index. The bind call at the end carries
                // pager movement back to the indicator.
                titleView.setOnClickListener(v -> mContentViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // The line has a fixed width of 30dp, a height of 3dp and corners rounded by 2dp,
                // and sits 5dp off the bottom. Each value is converted to pixels for the current
                // screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setYOffset(UIUtil.dip2px(context, 5.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Shows dividers only between tab titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mContentViewPager);
    }

    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.backIV})
    public void OnClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.backIV) {
            finish();
        }
    }

}
