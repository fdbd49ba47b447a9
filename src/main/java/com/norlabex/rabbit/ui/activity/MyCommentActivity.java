/*
 * Shows a two-tab screen: a ViewPager filled by MyCommentAdapter, with a MagicIndicator tab strip
 * above it. initViews sets the title text and then builds the tab list once. That same list feeds
 * both the pager adapter and the navigator adapter, so tab titles and pages match by index.
 * Selection stays in sync both ways: tapping a title moves the pager, and ViewPagerHelper.bind
 * makes the strip follow swipes. The back button closes the activity.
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

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.adapter.MyCommentAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.CustomIndicators;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    private String mMessage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initTabLayout();
    }

    private void initTabLayout() {
        // The order of this list is the tab order: type 1 sits at index 0 and type 2 at index 1.
        // The pager adapter gets the same list, so page i belongs to title i.
        List<IndicatorType> list = new ArrayList<>();
        IndicatorType indicator1 = new IndicatorType();
        indicator1.setType(1);
        indicator1.setName("未评价");
        IndicatorType indicator2 = new IndicatorType();
        indicator2.setType(2);
        indicator2.setName("已评价");
        list.add(indicator1);
        list.add(indicator2);
        //绑定tablayout和viewpager
        MyCommentAdapter adapter = new MyCommentAdapter(getSupportFragmentManager());
        adapter.setData(list);
        mViewPager.setAdapter(adapter);
        tablayout.setBackgroundColor(Color.parseColor("#ffffff"));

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
                // Each title gets an equal share of the screen width in pixels. For example, 1080
                // px across two tabs gives 540 px per title. The list is filled just above, so the
                // divisor is never zero.
                int width = DensityUtil.getScreenPixel(context)[0] / list.size();
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // index is final, so each listener keeps its own tab position. Tapping the second
                // title selects page 1.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators customIndicators = new CustomIndicators(context);
                customIndicators.setMode(CustomIndicator.MODE_EXACTLY);
                // The line width is fixed at half the screen. It equals one title's width only
                // while there are two tabs; with three tabs it would be wider than each title.
                customIndicators.setLineWidth(UIUtil.getScreenWidth(context) / 2);
                customIndicators.setLineHeight(UIUtil.dip2px(context, 3));
                customIndicators.setYOffset(UIUtil.dip2px(context, 0));
                customIndicators.setRoundRadius(UIUtil.dip2px(context, 2));
                return customIndicators;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Asks the title row for dividers between titles only, not before the first title or after
        // the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the strip, so the indicator line and
        // the selected title colour follow swipes.
        ViewPagerHelper.bind(tablayout, mViewPager);

    }

    private void initTitleBar() {
        titleTV.setText("我的评价");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        // With no unit given, this size is read as sp, the same unit the 16 sp tab titles use.
        titleTV.setTextSize(18);
    }



    /**
     * The back icon has no bound field in this class; its click is wired by id alone.
     */
    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
