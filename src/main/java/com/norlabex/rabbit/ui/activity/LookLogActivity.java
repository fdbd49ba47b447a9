/*
 * Shows a two-tab log screen: a title bar, a ViewPager filled by LookLogAdapter with two fixed
 * IndicatorType entries, and a MagicIndicator tab strip kept in step with the pager. initViews
 * reads the optional "message" extra first and then builds the title bar and the tabs. The tab
 * setup reads that extra to choose the starting page. Tapping a tab title moves the pager, and
 * swiping the pager moves the indicator through ViewPagerHelper.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.adapter.LookLogAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.CustomIndicators;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import cn.jianke.api.utils.DensityUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LookLogActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    /**
     * Holds the "message" intent extra. Only whether it is null matters: a non-null value opens
     * the second tab.
     */
    private String mMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_log;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before initTabLayout, which reads mMessage to pick the starting page.
        mMessage = getIntent().getStringExtra("message");
        initTitleBar();
        initTabLayout();
    }

    private void initTabLayout() {
        // Two fixed tabs: type 1 at page 0 and type 2 at page 1. The order of the add calls sets
        // the page order.
        List<IndicatorType> list = new ArrayList<>();
        IndicatorType indicatorType = new IndicatorType();
        indicatorType.setType(1);
        indicatorType.setName("我发出的");
        IndicatorType indicatorType2 = new IndicatorType();
        indicatorType2.setType(2);
        indicatorType2.setName("抄送我的");
        list.add(indicatorType);
        list.add(indicatorType2);
        // The same list feeds both this pager adapter and the navigator adapter below, so a page
        // index and a tab index always refer to the same entry.
        LookLogAdapter mTabAdapter = new LookLogAdapter(getSupportFragmentManager());
        mTabAdapter.setData(list);
        mViewPager.setAdapter(mTabAdapter);
        tablayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index).getName());
                // Each title gets an equal share of the screen width in pixels. On a 1080 px wide
                // screen with two entries, each title is 540 px wide.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // index is captured per title, so tapping the second title selects page 1.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators linePagerIndicator = new CustomIndicators(context);
                linePagerIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                // Half the screen width matches one of the two equal-width titles, so the line
                // spans a whole tab.
                linePagerIndicator.setLineWidth(UIUtil.getScreenWidth(context) / 2);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });

        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Asks for dividers only between titles, not at the ends; with two tabs that is a single
        // gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Selecting the page after the bind call lets the indicator hear the selection and start
        // on that page along with the pager.
        ViewPagerHelper.bind(tablayout, mViewPager);
        // Any non-null message, even an empty one, opens the type-2 tab. Otherwise the pager stays
        // on page 0.
        if (mMessage != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    private void initTitleBar() {
        titleTV.setText("看日志");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);//加粗
        titleTV.setTextSize(18);
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
