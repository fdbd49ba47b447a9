/*
 * Builds the tab strip for the provider pager: one scaling title per name in tabList, each jumping
 * the fragment's ViewPager to its index when tapped, and a fixed-size rounded underline indicator.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class ProviderListTitleAdapter extends CommonNavigatorAdapter {
    private final ProviderListTest fragment;
    private final List tabList;

    ProviderListTitleAdapter(ProviderListTest fragment, List tabList) {
        this.fragment = fragment;
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return tabList == null ? 0 : tabList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simpleTitleView = new ScaleTransitionPagerTitleView(context);
        simpleTitleView.setText(tabList.get(index).toString());
        simpleTitleView.setNormalColor(Color.parseColor("#333333"));
        simpleTitleView.setSelectedColor(Color.parseColor("#333330"));
        simpleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Tapping a title moves the fragment's pager directly to that page.
        simpleTitleView.setOnClickListener(view -> fragment.contentViewPager.setCurrentItem(index));
        return simpleTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        CustomIndicator indicator = new CustomIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 30 dp width below instead of the title's width;
        // the height, offset and corner radius are also converted from dp.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setYOffset(UIUtil.dip2px(context, 5));
        indicator.setRoundRadius(UIUtil.dip2px(context, 4));
        return indicator;
    }
}
