/*
 * Shows a four-tab screen made of a title bar with fixed text, a pager of four fragments, and a
 * tab strip that stays in step with the pager. initViews sets the title and then builds the tabs,
 * and tapping the back image finishes the activity. The title list and the fragment list are
 * parallel, so title i labels page i. getCount reads the fragment list while getTitleView reads
 * the titles, so both lists must keep the same length.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.adapter.TaskAdapter;
import com.norlabex.rabbit.ui.fragment.BusCollegeFragment;
import com.norlabex.rabbit.ui.fragment.RabbitPlanFragment;
import com.norlabex.rabbit.ui.fragment.RabbitToolFragment;
import com.norlabex.rabbit.ui.fragment.TabOneFragment;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import cn.jianke.api.utils.DensityUtil;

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

public class RabbitBarActivity extends BaseActivity{

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.indicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;

    /**
     * Starts the activity from any context with an intent that carries no extras.
     */
    public static void stcartRabbitBarActivity(Context context) {
        Intent intent = new Intent(context, RabbitBarActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rabbit_bar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading state covers both setup steps and is dismissed at the end of initTablayout.
        showLoading();
        initTitleBar();
        initTablayout();
    }
    private void initTablayout() {
        // Tab labels; each one must sit at the same position as its fragment in the list below.
        final List<String> titles = new ArrayList<>();
        titles.add("商学院");
        titles.add("工具站");
        titles.add("策划站");
        titles.add("求助站");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BusCollegeFragment());
        fragments.add(new RabbitToolFragment());
        fragments.add(new RabbitPlanFragment());
        fragments.add(new TabOneFragment());

        TaskAdapter adapter = new TaskAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, which is 4 here.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView titleView;
                titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                // Each tab gets an equal share of the first value from getScreenPixel, less 30 dp.
                // For example, 1080 px at 3x density gives (1080 - 90) / 4 = 247 px, because
                // integer division drops the .5.
                int width = (DensityUtil.getScreenPixel(context)[0] - DensityUtil.dip2px(RabbitBarActivity.this.mContext, 30)) / titles.size();
                titleView.setWidth(width);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                // Same gray as the normal color but with alpha f0, so the selected label is drawn
                // slightly translucent.
                titleView.setSelectedColor(Color.parseColor("#f0333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the helper binding made later in
                        // initTablayout then moves the indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }


        });

        pagerIndicator.setNavigator(commonNavigator);
        mViewPager.setScanScroll(false);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Feeds pager scroll and selection events to the indicator, so the line follows swipes as
        // well as taps.
        ViewPagerHelper.bind(pagerIndicator, mViewPager);
        dismissLoading();
    }

    private void initTitleBar() {
        titleTV.setText("兔家创吧");
    }
    @OnClick(R.id.backIV)
    public void onClick(View v) {
        // Only the back image is bound to this handler, so in practice the check always matches
        // and the activity closes.
        if (v.getId() ==R.id.backIV) {
            finish();
        }
    }
}
