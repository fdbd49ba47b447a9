/*
 * Builds the local community screen from three independent API requests started in initViews: a
 * banner list, a list of marketing modules and a list of community categories. Each Rx subscriber
 * fills or hides its own view when its response arrives. The category list drives both the pager
 * pages and the tab titles. Each adapter is created before the request that feeds it is issued,
 * because the success callbacks write into mMarketingModuleAdapter and mAdapter without null
 * checks.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.norlabex.rabbit.ui.adapter.LocalCommunityVpAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class LocalCommunityActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    QMUIViewPager mContentViewPager;

    @BindView(R.id.mi_local_community_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.local_community_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    @BindView(R.id.banner_local_community)
    MZBannerView mBanner;

    @BindView(R.id.titleTV)
    TextView titleTV;

    private LocalCommunityVpAdapter mAdapter;

    private MarketingModuleAdapter mMarketingModuleAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("本地社区");
        getBannerData();
        // The marketing adapter must exist before getMarketingModuleData runs, since its onNext
        // calls setDatas on it.
        initMarketingRecyclerView();
        getMarketingModuleData();
        // Runs before getIndicatorData so that initIndicator finds mAdapter already attached to
        // the pager.
        initViewPager();
        getIndicatorData();
    }

    private void getBannerData(){
        Map<String, Object> params = new HashMap<>();
        // Same type value as the marketing module request in getMarketingModuleData.
        params.put("type", 15);
        ApiClient.getApi().getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        // A null or empty response hides the banner entirely instead of showing an
                        // empty carousel.
                        if(bannerBeans != null && bannerBeans.size() > 0){
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(bannerBeans);
                        }else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // The loading dialog is dismissed only from the banner callbacks.
                        dismissLoading();
                    }
                });


    }

    private void setBanner(List<BannerBean> homeBannerBeans){
        // The indicator container's parent is the banner's bottom bar; its margins are zeroed so
        // the dots sit flush against the banner's bottom edge.
        RelativeLayout bannerRlBottom = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) bannerRlBottom.getLayoutParams();
        // This cast assumes the bar sits inside a RelativeLayout; other layout params would throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) margin;
        layoutParams.setMargins(0,0,0,0);
        // With zero or one page there is nothing to page through, so the dots are hidden and
        // looping is off. With three pages, looping stays as set elsewhere and two custom dot
        // images are shown.
        if(homeBannerBeans.size() <= 1){
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        }else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator,R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Every holder receives the whole list plus the literal string "type", not a
                // single item.
                return new BannerViewHolder(mContext, homeBannerBeans,"type");
            }
        });
        // Starts automatic paging once the pages are in place.
        mBanner.start();
    }

    private void initMarketingRecyclerView(){
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Starts with no data; rows appear only when setDatas is called from the module request.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }
    /**
     * 获取模块数据
     */
    private void getMarketingModuleData(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 15);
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
                        // An empty list collapses the section so it takes no space.
                        if(marketingModuleBeans.size() == 0){
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        }else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }
                    }
                });

    }

    private void initViewPager() {
        mAdapter = new LocalCommunityVpAdapter(getSupportFragmentManager());
        mContentViewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby categories does not recreate their fragments.
        mContentViewPager.setOffscreenPageLimit(3);
    }

    /**
     * 获取社区分类接口
     */
    private void getIndicatorData() {
        ApiClient.getApi().getCommunityCateData().map(ApiClient::map).subscribe(new Subscriber<List<CityBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext,e.toString());
            }

            @Override
            public void onNext(List<CityBean> cityBeans) {
                // On a null list neither the pager data nor the tabs are built, leaving the pager
                // empty.
                if (cityBeans != null) {
                    initIndicator(cityBeans);
                }
            }
        });
    }

    /**
     * 初始化indicator
     */
    private void initIndicator(List<CityBean> list) {
        // Names are copied in list order, so tab i and pager page i always refer to the same
        // category.
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getName());
        }
        // The pager gets its pages before the navigator is bound, so the tab count and page count
        // agree.
        mAdapter.setData(list);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With four or fewer categories the tabs share the full width evenly. With five or more
        // they keep their natural width and the strip scrolls; for example, six categories scroll
        // and three stretch.
        if (list1.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list1 == null ? 0 : list1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list1.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a tab jumps the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener(view -> mContentViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // Exact mode draws the line at the fixed 30dp width below, whatever the title
                // width.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator so swiping moves the
        // underline and highlights the title.
        ViewPagerHelper.bind(mIndicator, mContentViewPager);
    }

    @OnClick(R.id.backIV)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_community;
    }
}
