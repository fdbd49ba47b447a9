/*
 * Shows a two-tab screen: a ViewPager with a MagicIndicator tab strip above it, both fed from one
 * local list of two titles. initViews builds that list, hands it to the pager adapter, then gives
 * the strip a CommonNavigator whose adapter draws a scaling title for each entry and a fixed-width
 * underline. ViewPagerHelper.bind makes the strip's selection and underline follow pager swipes,
 * and tapping a title moves the pager. The back icon closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.adapter.ProviderCateMianAdapter1;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ChoicenessActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.tabStrip)
    MagicIndicator tabStrip;
    @BindView(R.id.viewpager)
    ViewPager contentViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choiceness;
    }

    /**
     * Starts the screen with a bare intent; the activity reads no extras.
     */
    public static void startChoicenessActivity(Context context) {
        Intent intent = new Intent(context, ChoicenessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills backIV, tabStrip and contentViewPager from the layout and routes back-icon taps to
        // onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initHotRequirent();
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            finish();
        }
    }

    /**
     * The same list goes to the pager adapter and, through getCount and getTitleView below, to the
     * tab strip.
     */
    private void initHotRequirent() {
        List<String> list = new ArrayList<>();
        list.add("发现");
        list.add("视频");
        ProviderCateMianAdapter1 providerCateMianAdapter = new ProviderCateMianAdapter1(getSupportFragmentManager());
        contentViewPager.setAdapter(providerCateMianAdapter);
        providerCateMianAdapter.setData(list);
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // list is a local that is never null here, so the count is always 2.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(list.get(index).toString());

                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // A tap jumps the pager straight to this tab's page, and the strip then follows
                // through the ViewPagerHelper binding.
                titleView.setOnClickListener((v) -> {
                    contentViewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next rather than at the
                // title's text width. dip2px converts dp to pixels, so on a density-3 screen the
                // line is about 90 by 9 px, with a 15 px bottom offset.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonAdapter);
        tabStrip.setNavigator(commonNavigator);
        // Middle dividers go only between title views, so with two titles there is at most one,
        // drawn only if the container has a divider drawable.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's page-scroll and page-selected events to the strip, so the underline
        // slides along with swipes.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
    }
}
