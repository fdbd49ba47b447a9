/*
 * Hosts a tabbed pager whose pages come from a list of SonCateBean.ChildBean passed in the
 * arguments. initViews reads the list, attaches a PlanTwoAdapter to the ViewPager, then builds a
 * MagicIndicator navigator. The navigator has one title per child and a custom underline, and it
 * is bound to the pager so the tab and the page stay in step. If the list is null or empty, the
 * pager keeps an adapter that was never given data and no navigator is attached.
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
import com.norlabex.rabbit.ui.adapter.PlanTwoAdapter;
import com.norlabex.rabbit.views.CommonPagerTitleView;
import com.norlabex.rabbit.views.CommonScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.CustomIndicator;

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

public class PlanFragment extends BaseFragment {


    private List<SonCateBean.ChildBean> mData;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;
    private PlanTwoAdapter mPlanTwoAdapter;

    public static PlanFragment newInstance(List<SonCateBean.ChildBean> data) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable so it fits in the Bundle. The cast throws unless the
        // list's implementation is Serializable, as ArrayList is.
        bundle.putSerializable("data", (Serializable) data);
        PlanFragment financingFragment = new PlanFragment();
        financingFragment.setArguments(bundle);
        return financingFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    private void handleIntent() {
        // Unchecked cast back to the list type that newInstance stored.
        mData = (List<SonCateBean.ChildBean>) getArguments().getSerializable("data");
    }

    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        // The adapter must exist before initSelector passes it the data.
        initContentVp();
        initSelector();
    }

    private void initContentVp() {
        mPlanTwoAdapter = new PlanTwoAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPlanTwoAdapter);
    }


    private void initSelector() {
        if (mData != null && mData.size() > 0) {
            // Tab titles are the children's names in list order, so title i matches page i.
            List<String> list = new ArrayList<>();
            for (SonCateBean.ChildBean fundBean : mData) {
                list.add(fundBean.getName());
            }
            mPlanTwoAdapter.setData(mData);
            indicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            CommonNavigator navigator = new CommonNavigator(getContext());
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return list == null ? 0 : list.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonScaleTransitionPagerTitleView(context);
                    commonPagerTitleView.setText(list.get(index));
                    // Each title's width is the first value from DensityUtil.getScreenPixel plus
                    // 45, divided by the number of titles. With 1080 and three titles, each is
                    // (1080 + 45) / 3 = 375 pixels.
                    commonPagerTitleView.setWidth((DensityUtil.getScreenPixel(mActivity)[0] + 45) / list.size());
                    commonPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    commonPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                    commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // Tapping a title moves the pager to the same index.
                    commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CustomIndicator indicator = new CustomIndicator(context);
                    // MODE_EXACTLY with a 30 dp line width gives a fixed-width underline that is 3
                    // dp tall, raised 5 dp, with 2 dp rounded corners.
                    indicator.setMode(CustomIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setYOffset(UIUtil.dip2px(context, 5));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return indicator;
                }
            });

            indicator.setNavigator(navigator);
            LinearLayout titleContainer = navigator.getTitleContainer();
            // Dividers are drawn only between titles, not before the first or after the last.
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // ViewPagerHelper.bind passes the pager's scroll and selection events to the
            // indicator, so the underline follows swipes.
            ViewPagerHelper.bind(indicator, mViewPager);
        }
    }

}
