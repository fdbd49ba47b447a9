/*
 * Coupon screen with a banner carousel at the top and a two-tab pager, "商品券" and "服务券", whose
 * pages get types 1 and 2. initViews shows the loading indicator, sets the title, starts the
 * banner request and builds the tabs. The indicator is dismissed by the banner callbacks and also
 * at the end of getData, whichever comes first. ViewPagerHelper links the tab strip and the pager,
 * so swiping moves the indicator, and tapping a title changes the page through its click listener.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BannerViewHolder;
import com.norlabex.rabbit.ui.adapter.MyAdiscountPagerAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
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
 * 优惠券
 */
public class AdiscountActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager contentVp;
    @BindView(R.id.banner)
    MZBannerView ads_banner;


    /**
     * Filled from Session.getSession in ininTitlebar.
     */
    private Session mSession;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adiscount;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        ininTitlebar();
        getBanner();
        getData();
    }
    /**
     * 获取轮播图
     */
    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        // The banner request sends type 5.
        map.put("type", 5);
        ApiClient.getApi().indexBanner(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading indicator is dismissed and the banner stays
                        // empty.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        dismissLoading();
                        // A null or empty list leaves the banner untouched.
                        if (null != bannerBeans && bannerBeans.size() > 0) {
                            // With a single banner, the dots are hidden and looping is turned off.
                            // With two or more, the dots are shown and looping keeps its default.
                            if (bannerBeans.size() <=1){
                                ads_banner.setIndicatorVisible(false);
                                ads_banner.setCanLoop(false);
                            }else{
                                ads_banner.setIndicatorVisible(true);
                            }
                            ads_banner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    // Every holder gets the full banner list.
                                    return new BannerViewHolder(mContext,bannerBeans);
                                }
                            });
                            // Auto-play starts only after the pages are set.
                            ads_banner.start();
                        }
                    }
                });
    }


    private void ininTitlebar() {
        mSession = Session.getSession();
        titleTV.setText("领优惠");
        titleTV.getPaint().setFakeBoldText(true);
    }

    private void getData() {
        final ArrayList<String> titles = new ArrayList<>();
        titles.add("商品券");
        titles.add("服务券");

        // Runs in parallel with titles: index 0 pairs "商品券" with type 1, and index 1 pairs "服务券"
        // with type 2.
        final ArrayList<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(2);
        MyAdiscountPagerAdapter myHomePagerAdapter = new MyAdiscountPagerAdapter(getSupportFragmentManager());
        contentVp.setAdapter(myHomePagerAdapter);
        myHomePagerAdapter.setData(titles, types);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is a final local list that is never null, so this returns 2.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Each title takes an equal share of the screen width. On a 1080 px wide screen
                // with 2 titles, each is 540 px.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0]/titles.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title switches the pager to that index.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // exact line width mode
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                // The indicator is a 30 dp wide, 3 dp high line with 2 dp rounded corners and no
                // vertical offset.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws dividers only between titles, not at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(pagerIndicator, contentVp);
        // A limit of 3 is above the page count of 2, so both coupon pages stay alive while
        // switching tabs.
        contentVp.setOffscreenPageLimit(3);
        // Dismissed here without waiting for the banner request, which may still be running.
        dismissLoading();
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
