/*
 * Builds the material library screen: a banner carousel, a vertical list of content modules and a
 * tabbed pager of material categories. initViews sets up the list and pager adapters and fires the
 * network requests. Each response then fills its own view when it arrives. The banner response
 * also dismisses the loading state, and the category response builds the tab strip and binds it to
 * the pager.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.MaterialLibraryVpAdapter;
import com.norlabex.rabbit.utils.Log;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

/**
 * 素材库列表界面
 */

public class MaterialLibraryActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_material_library)
    MZBannerView mBanner;
    @BindView(R.id.material_library_marketing_rv)
    RecyclerView mMarketingRecyclerView; // 模块展示
    private MarketingModuleAdapter mMarketingModuleAdapter;
    @BindView(R.id.mi_material_library_indicator)
    MagicIndicator mIndicator; // 导航栏
    @BindView(R.id.vp_content)
    QMUIViewPager mContentViewPager; // 内容列表
    private MaterialLibraryVpAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_library;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("素材库");
        // The requests run asynchronously, so the adapters created by the next calls exist before
        // any response can use them.
        getBannerData(); // 获取轮播图
        initMarketingRecyclerView(); // 不同版块的初始化
        getMarketingModuleData(); // 获取不同版块的数据
        initViewPager(); // 素材库内容初始化
        getIndicatorData(); // 获取素材库内容
    }

    /**
     * 返回点击事件
     */
    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        int i = view.getId();
        if (i == R.id.backIV) {
            finish();
        }
    }

    /**
     * 获取轮播图
     */
    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        // Type 19 is sent for both the banner and the module requests.
        map.put("type", 19);
        ApiClient.getApi().getNewMainBannerData(map)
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
                        // The banner is shown only when the list is non-empty; null or empty hides
                        // it.
                        if (null != bannerBeans && bannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(bannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // 轮播图设置结束  关闭加载中
                        dismissLoading();
                    }
                });
    }

    /**
     * 设置轮播图
     *
     * @param homeBannerBeans 轮播图集合
     */
    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // 轮播图相关处理
        RelativeLayout inner = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inner.getLayoutParams();
        // Zeroes the margins of the indicator container's parent layout.
        params.setMargins(0,0,0,0);
        // A single banner gets no indicator and no looping. Two or more banners get the two
        // indicator images and keep their looping setting.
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
                // Every holder receives the whole banner list and the string "type".
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    /**
     * 初始化版块RecyclerView
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data; setDatas fills it when the module request returns.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * 获取版块内容列表
     */
    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 19);
        ApiClient.getApi().getContentModuleData(map)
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
                        // An empty module list hides the list view; otherwise the data replaces
                        // the adapter's content.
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
     * 初始化下部内容ViewPager
     */
    private void initViewPager() {
        mAdapter = new MaterialLibraryVpAdapter(getSupportFragmentManager());
        mContentViewPager.setAdapter(mAdapter);
    }

    /**
     * 从后台获取素材分类选项卡
     * Indicator加载
     */
    private void getIndicatorData() {
        ApiClient.getApi().getDrawCateData()
                .map(ApiClient::map)
                .subscribe(data -> {
                    if (data != null) {
                        initIndicator(data);
                    }
                }, e -> ShowMessage.showToast(this, e.toString()));

        // This second request only logs errors; its result is not used.
        ApiClient.getApi().hotDemand().subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<RequirementCate>> data) {

            }
        });
    }

    /**
     * 初始化Indicator
     *
     * @param data 后台传过来的数据集合
     */
    private void initIndicator(List<CityBean> data) {
        // 设置预加载
        mContentViewPager.setOffscreenPageLimit(data.size() - 1);
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titles.add(data.get(i).getName());
        }
        // The pager adapter receives the same list the titles came from, so tab index i matches
        // page i.
        mAdapter.setData(data);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With four or fewer titles the tabs stretch to fill the width. With five or more they
        // keep their natural width and scroll.
        if (titles.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a tab moves the pager to that index; ViewPagerHelper.bind below moves
                // the indicator as the pager scrolls.
                simplePagerTitleView.setOnClickListener(view -> mContentViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // Fixed-size underline: 30dp wide, 3dp tall, raised 5dp, with corners rounded at
                // 2dp.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Ties indicator scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(mIndicator, mContentViewPager);
    }
}
