/*
 * Shows three fixed tabs in a pager, with a tab strip that moves and a second tab bar that appears
 * as the app bar collapses. initViews registers the collapse listener, fills the fixed labels,
 * then builds the pager adapter and the title navigator from them and binds the two together.
 * Nothing is fetched here, so the loading indicator is dismissed as soon as the tabs are built.
 * Back press and both back buttons send the same broadcast and pop the activity's fragment back
 * stack.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.AllRabbitClassActivity;
import com.norlabex.rabbit.ui.adapter.RabbitClassAdapter1;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.UiUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AllRabbitClassFragment extends BaseFragment {
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    CustomViewPager contentVp;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    private boolean isTitleBarWhiteStyle;
    private List<String> mCates;
    /**
     * Static helper that only starts AllRabbitClassActivity; it uses no state of this fragment.
     */
    public static void startAllRabbitClassActivity(Context context) {
        context.startActivity(new Intent(context, AllRabbitClassActivity.class));
    }



    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // getTag1 must run before initTablayout, which reads mCates. The final
        // setIndicatorLocation(15) sets the strip's offset for the expanded app bar.
        showLoading();
        initTitleBar();
        getTag1();
        initTablayout();
        setIndicatorLocation(15);
    }

    /**
     * The labels are fixed here, so the pager always has exactly three pages.
     */
    private void getTag1() {
        mCates = new ArrayList<>();
        mCates.add("阅读榜");
        mCates.add("热门榜");
        mCates.add("收藏榜");
    }

    private void initTablayout() {
        // A copy of the labels for the title navigator; the pager adapter gets mCates itself, so
        // both hold the same three entries.
        List<String> list = new ArrayList<>();
        for(String a :mCates){
            list.add(a);
        }
        RabbitClassAdapter1 mznyFragmentPagerAdapter = new RabbitClassAdapter1(getChildFragmentManager());
        contentVp.setAdapter(mznyFragmentPagerAdapter);
        mznyFragmentPagerAdapter.setData(mCates);
        CommonNavigator mznyCommonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // them scroll.
        mznyCommonNavigator.setAdjustMode(true);
        mznyCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(list.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#f0333333"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // A title tap moves the pager; ViewPagerHelper.bind below covers the other
                // direction.
                colorTransitionPagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width whatever the width of the
                // title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(mznyCommonNavigator);

        LinearLayout titleContainer = mznyCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // styles follow swipes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
        dismissLoading();
    }



    private void initTitleBar() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            // show the second tab bar only once the app bar is fully collapsed
            if (verticalOffset + appBarLayout1.getTotalScrollRange() != 0) {
                setIndicatorLocation(15);
                tab2.setVisibility(View.GONE);
            }else{
                setIndicatorLocation(0);
                tab2.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * A negative top margin pulls the strip up, so 15 lifts it by 15dp and 0 removes the overlap.
     * The cast requires the strip's parent to be a LinearLayout.
     */
    public void setIndicatorLocation(int dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pagerIndicator.getLayoutParams();
        lp.topMargin = -UiUtils.dip2px(dp);
        pagerIndicator.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_rabbit_class;
    }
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
     * Sends the "com.norlabex.backfinsh" broadcast before popping. requireNonNull throws if the
     * fragment is no longer attached to an activity.
     */
    @Override
    public boolean onBackPressed() {
        // 广播
        Intent intent = new Intent("com.norlabex.backfinsh");
        mActivity.sendBroadcast(intent);
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();

        return true;
    }

    /**
     * Both back buttons take the same path as onBackPressed: broadcast, then pop the back stack.
     */
    @OnClick({R.id.rabbit_mine_back, R.id.rabbit_mine_back1})
    public void onClick(View view) {
        Intent intent = new Intent("com.norlabex.backfinsh");
        switch (view.getId()) {
            case R.id.rabbit_mine_back:
                mActivity.sendBroadcast(intent);
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
                case R.id.rabbit_mine_back1:
                mActivity.sendBroadcast(intent);
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
