/*
 * Shows second-level categories as swipeable pages with a tab strip of their names above them. The
 * child-category list arrives serialized in the arguments; initViews reads it and then builds the
 * pager and the tab strip. RunTwoAdapter supplies one page per child, and CommonNavigator builds
 * one title per child in the same order, so a tab index and a page index always refer to the same
 * category. When the list is null or empty, no adapter or navigator is set up.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SonCateBean;
import com.norlabex.rabbit.ui.adapter.RunTwoAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.io.Serializable;
import java.util.ArrayList;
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
 * 二级分类
 *
 */
public class RunShopFragment extends BaseFragment {
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.tabStrip) MagicIndicator indicator;

    /**
     * 二级分类adapter
     */
    private RunTwoAdapter mPlanTwoAdapter;

    private List<SonCateBean.ChildBean> mData;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as an
     * ArrayList, or the cast throws.
     */
    public static RunShopFragment newInstance(List<SonCateBean.ChildBean> data) {
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        RunShopFragment fragment = new RunShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    private void handleIntent() {
        // Unchecked cast back to the list type stored by newInstance.
        mData = (List<SonCateBean.ChildBean>) getArguments().getSerializable("data");
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initContentVp();
        initSelector();
    }

    /**
     * 初始化二级分类选择器
     */
    private void initSelector() {
        // Titles are collected in mData order, so title i names page i.
        List<String> data = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (SonCateBean.ChildBean bean : mData) {
                data.add(bean.getName());
            }
            mPlanTwoAdapter = new RunTwoAdapter(getChildFragmentManager());
            mPlanTwoAdapter.setData(mData);
            mViewPager.setAdapter(mPlanTwoAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // Adjust mode spreads three or fewer titles across the whole strip width; with four or
            // more it is off and the strip scrolls.
            if (data.size() <= 3) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // data is never null here, so this returns the number of titles.
                    return data == null ? 0 : data.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(data.get(index));
                    // Each title takes a quarter of the first value returned by getScreenPixel,
                    // e.g. 1080 gives 270 px, so about four titles fit side by side.
                    int width = DensityUtil.getScreenPixel(mActivity)[0] / 4;
                    simplePagerTitleView.setWidth(width);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#010101"));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // Tapping a title switches the pager to the page at the same index.
                    simplePagerTitleView.setOnClickListener(
                        v -> RunShopFragment.this.mViewPager.setCurrentItem(index));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CustomIndicator indicator = new CustomIndicator(context);
                    // The indicator line has a fixed size: 30 dp wide, 3 dp tall, 5 dp offset,
                    // with 2 dp rounded corners.
                    indicator.setMode(CustomIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setYOffset(UIUtil.dip2px(context, 5));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return indicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            // Dividers are drawn only between titles, not before the first or after the last.
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Binding links the two so swiping the pager moves the indicator and changes the
            // highlighted title.
            ViewPagerHelper.bind(indicator, mViewPager);
        }
    }

    private void initContentVp() {
    }
}
