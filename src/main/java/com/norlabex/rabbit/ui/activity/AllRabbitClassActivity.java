/*
 * Shows a screen with three fixed tabs above a swipeable pager. initViews first shows the loading
 * indicator and makes the status bar translucent. getTag then fills mCates with the tab labels,
 * and initTablayout builds the page adapter and a MagicIndicator tab strip from that list.
 * ViewPagerHelper ties the tab strip to the pager, and the loading indicator is dismissed at the
 * end of setup. getTag must run before initTablayout, because initTablayout reads mCates.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.adapter.RabbitClassAdapter1;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jaeger.library.StatusBarUtil;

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

public class AllRabbitClassActivity extends BaseActivity {

    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    CustomViewPager contentVp;

    /**
     * Tab labels in display order; the index of each entry is both its tab index and its pager
     * page index.
     */
    private List<String> mCates;

    /**
     * Launches the screen with no extras, since all tab data is fixed in getTag.
     */
    public static void startAllRabbitClassActivity(Context context) {
        Intent intent = new Intent(context, AllRabbitClassActivity.class);
        context.startActivity(intent);
    }


    /**
     * getTag must come before initTablayout, which iterates mCates and would fail on a null list.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        initTitleBar();
        getTag();
        initTablayout();

    }

    private void getTag() {
        mCates = new ArrayList<>();
        mCates.add("阅读榜");
        mCates.add("热门榜");
        mCates.add("收藏榜");

    }

    /**
     * The title views read labels from names by the same index the pager uses, so tab i always
     * selects page i.
     */
    private void initTablayout() {
        List<String> names = new ArrayList<>();
        for (String name : mCates) {
            names.add(name);
        }
        RabbitClassAdapter1 adapter = new RabbitClassAdapter1(getSupportFragmentManager());
        contentVp.setAdapter(adapter);

        // The adapter receives the same label list, so it has one entry per tab title.
        adapter.setData(mCates);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names == null ? 0 : names.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(names.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f0333333"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                // Tapping a title jumps the pager to that title's index; the indicator then
                // follows through the binding set up below.
                simplePagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // Uses the library's exact mode, with a fixed 25dp line width rather than one that
                // follows the text, plus 3dp height, no vertical offset and 5dp rounded corners,
                // all converted to pixels by dip2px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));

                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator, which attaches the navigator to the indicator, so the title
        // container it configures already exists.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards pager scroll and selection events to the indicator, so the highlight follows
        // swipes as well as taps.
        ViewPagerHelper.bind(pagerIndicator, contentVp);

        // All data is local, so loading can be dismissed as soon as the tabs are built.
        dismissLoading();


    }


    private void initTitleBar() {
        // Makes the status bar fully transparent (alpha 0) with no view to offset below it.
        StatusBarUtil.setTranslucentForImageView(mContext, 0, null);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_rabbit_class;
    }

    /**
     * Only the back button is routed here; it closes the screen.
     */
    @OnClick({R.id.rabbit_mine_back})
    public void onClick(View v) {
        if (v.getId() == R.id.rabbit_mine_back) {
            finish();
        }
    }

}
