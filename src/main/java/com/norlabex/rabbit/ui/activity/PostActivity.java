/*
 * Shows a three-tab pager under a title bar with a back button: a ViewPager filled by
 * MyPagerAdapter3 and a MagicIndicator tab strip kept in step with it. initViews sets the title.
 * getData then builds the tab titles and their matching ids, hands both to the adapter, and
 * creates a CommonNavigator whose adapter produces one scaling title per tab and a short rounded
 * indicator line. ViewPagerHelper links the strip and the pager so that moving one updates the
 * other.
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
import com.norlabex.rabbit.ui.adapter.MyPagerAdapter3;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PostActivity extends BaseActivity {

    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager1)
    ViewPager contentVp;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitbleBar();
        initRefreshLayout();
        initRecyclerView();
        getData(0);
    }

    private void getData(int currentPos) {
        ArrayList<String> strlist = new ArrayList<>();
        strlist.add("帖子");
        strlist.add("回复");
        strlist.add("赞");
        // The ids run parallel to the titles, so index 0 pairs the first title with 1, and so on;
        // MyPagerAdapter3 receives both lists together.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        ids.add(3);
        //初始化fragment
        MyPagerAdapter3 myPagerAdapter = new MyPagerAdapter3(getSupportFragmentManager());
        contentVp.setAdapter(myPagerAdapter);
        // The adapter is attached to the pager first and then given the titles and ids that define
        // its pages.
        myPagerAdapter.setData(strlist, ids);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, so the titles and ids must keep the same
                // length.
                return strlist == null ? 0 : strlist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strlist.get(index));
                // Each title gets an equal share of the first value from
                // DensityUtil.getScreenPixel, for example 1080 / 3 = 360 px per tab.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / strlist.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager to that tab, and the indicator follows through
                // the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator customIndicator = new CustomIndicator(context);
                customIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                // The indicator is a fixed 16 dp by 3 dp line with 2 dp rounded corners and no
                // vertical offset.
                customIndicator.setLineWidth(UIUtil.dip2px(context, 16f));
                customIndicator.setLineHeight(UIUtil.dip2px(context, 3f));
                customIndicator.setYOffset(UIUtil.dip2px(context, 0f));
                customIndicator.setRoundRadius(UIUtil.dip2px(context, 2f));
                return customIndicator;
            }

        });
        pagerIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the tab strip so that the
        // highlighted title tracks swipes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
        // A limit of 3 with only three pages keeps every page alive once it is created, so
        // switching tabs does not rebuild them.
        contentVp.setOffscreenPageLimit(3);
    }

    private void initRecyclerView() {

    }

    private void initRefreshLayout() {

    }

    private void initTitbleBar() {
        backIV.setVisibility(View.VISIBLE);
        // The title text is fixed here rather than taken from the intent.
        titleTV.setText("我的帖子");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backIV) {
            finish();
        }
    }

    private void showPopwindow() {

    }

}
