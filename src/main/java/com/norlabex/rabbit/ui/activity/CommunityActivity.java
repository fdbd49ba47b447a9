/*
 * Shows a screen with a back icon, a fixed title, and two pages in a ViewPager whose swiping is
 * turned off. The user moves between the pages by tapping a MagicIndicator tab strip. initViews
 * sets up the title bar, then getData builds the label list, hands it to the pager adapter, builds
 * the tab strip from the same list and binds the strip to the pager so they stay in step.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.adapter.MyPagerAdapter1;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 兔家大院界面
 */

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;//兔家大院tab
    @BindView(R.id.contentViewPager1)
    CustomViewPager contentVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        getData();
    }

    private void initTitleBar() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText("兔家大院");
    }

    /**
     * Only the back icon is bound, so any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    private void getData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("热议");
        list.add("求职");

        // The adapter is attached before setData, and the same two-entry list drives both the
        // adapter and the tab titles, so tab i is meant to select page i.
        MyPagerAdapter1 adpater = new MyPagerAdapter1(getSupportFragmentManager());
        contentVp.setAdapter(adpater);
        adpater.setData(list);

        //兔家大院标签
        CommonNavigator newsTabNavigator = new CommonNavigator(this);
        newsTabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                // Each title gets an equal share of index 0 of getScreenPixel; with 2 labels and a
                // value of 1080 that is 540 each.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title is the only way to change pages, because swiping is disabled
                // below.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator customIndicator = new CustomIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below instead of
                // matching the title's width.
                customIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                customIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                customIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                customIndicator.setYOffset(UIUtil.dip2px(context, 0));
                // The 2dp radius rounds the ends of the 3dp-high line.
                customIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return customIndicator;
            }
        });
        pagerIndicator.setNavigator(newsTabNavigator);
        contentVp.setScanScroll(false);//设置不允许滑动
        //设置导航栏分割线
        newsTabNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        //配置导航栏和ViewPager联动效果
        ViewPagerHelper.bind(pagerIndicator, contentVp);

    }
}
