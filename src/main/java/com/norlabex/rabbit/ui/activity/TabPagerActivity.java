/*
 * Builds a screen with a title bar, a row of tab titles and a swipeable set of fragment pages, and
 * leaves the title text, the tab labels and the fragments to subclasses through three abstract
 * hooks. initViews reads the hooks once, puts the fragments in a ViewPager, builds a
 * MagicIndicator navigator from the labels, and binds the two so that a tab tap or a swipe moves
 * both. Labels and fragments are paired by index and must have the same length, because the tab
 * row counts labels while the pager counts fragments.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.CustomIndicators;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题 + 顶部指示器 + 分页列表的页面（与我的评价页相同的结构），子类给出标题和各页
 */
public abstract class TabPagerActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;

    /**
     * Read once in initViews, and shown in bold on titleTV.
     */
    protected abstract String getScreenTitle();

    protected abstract List<String> getTabTitles();

    protected abstract List<Fragment> getTabFragments();

    /**
     * The layout must contain the titleTV, viewpager, tablayout and backIV ids that the binding
     * looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText(getScreenTitle());
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        List<String> titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        // Keeps every page alive: with 6 fragments, all 6 stay attached instead of being rebuilt
        // when swiped out of range.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With four tabs or fewer the tabs share the screen width evenly; with more, the row
        // scrolls.
        commonNavigator.setAdjustMode(titles.size() <= 4);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                if (titles.size() <= 4) {
                    // Gives each title an equal slice of the screen, so 3 titles on a
                    // 1080-pixel-wide screen get 360 pixels each.
                    titleView.setWidth(DensityUtil.getScreenPixel(context)[0] / titles.size());
                }
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#0092FF"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title selects the page at the same index, which is why labels and
                // fragments must line up.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators indicator = new CustomIndicators(context);
                indicator.setMode(CustomIndicators.MODE_EXACTLY);
                // The underline is one tab wide, the screen width divided by the tab count;
                // Math.max keeps the divisor at 1 or more.
                indicator.setLineWidth(UIUtil.getScreenWidth(context) / Math.max(titles.size(), 1));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // Keeps the indicator and the pager in step in both directions as the pages scroll.
        ViewPagerHelper.bind(tablayout, mViewPager);
    }

    /**
     * backIV closes the screen; the click arrives through the view binding.
     */
    @OnClick({R.id.backIV})
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            finish();
        }
    }
}
