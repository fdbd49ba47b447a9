/*
 * Shows a "my projects" screen: a title bar with a search icon and a two-tab pager, "我参与的" and
 * "我收起的", with a MagicIndicator tab strip. initViews sets up the title bar and the tabs, then
 * registers RefreshReceiver for the action "com.norlabex.programref1". Each such broadcast stores
 * the int extra "nam" in type and runs initIndicator again, which builds a new adapter and
 * navigator and, when type is 1, selects the first tab. onDestroy unregisters the receiver, so it
 * is active between initViews and destruction.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.adapter.ProgramFragmentAdapter;
import com.norlabex.rabbit.views.CustomIndicators;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * "My projects" screen with two tabs and a search button. It rebuilds its tabs whenever the
 * broadcast "com.norlabex.programref1" arrives.
 */
public class MyProgrammActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    /**
     * Written only by the receiver and 0 until the first broadcast; initIndicator acts only on the
     * value 1.
     */
    private int type;

    public static void startProgrammActivity(Context context) {
        context.startActivity(new Intent(context, MyProgrammActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_programm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initIndicator();
        //刷新广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.programref1");
        refreshReceiver = new RefreshReceiver();
        // The receiver is kept in a field so that onDestroy can unregister the same instance.
        registerReceiver(refreshReceiver, intentFilter);
    }

    private void initIndicator() {
        List<IndicatorType> list = new ArrayList<>();
        IndicatorType type1 = new IndicatorType();
        type1.setType(1);
        type1.setName("我参与的");
        IndicatorType type2 = new IndicatorType();
        type2.setType(2);
        type2.setName("我收起的");
        list.add(type1);
        list.add(type2);
        // Every call makes a new adapter and a new navigator and sets them on the same pager and
        // indicator, replacing those from earlier calls.
        ProgramFragmentAdapter adapter = new ProgramFragmentAdapter(getSupportFragmentManager());
        adapter.setData(list);
        contentVp.setAdapter(adapter);
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(list.get(position).getName());
                // Each title gets half of the first value from DensityUtil.getScreenPixel, e.g.
                // 1080 / 2 = 540 px.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // A tapped title moves the pager to its page.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators indicator = new CustomIndicators(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line spans half the screen width, e.g. 540 px on a 1080 px screen, so it
                // matches the width of one of the two titles.
                indicator.setLineWidth(UIUtil.getScreenWidth(context) / 2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 11));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // After a broadcast with nam = 1, the pager is set to page 0 and the indicator is told
        // directly, because the pager binding is only set up on the line after this block. Any
        // other value leaves the page choice to the pager.
        if (type == 1) {
            contentVp.setCurrentItem(0);
            indicator.onPageSelected(0);
        }
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Bound last, after the navigator is set, so pager events reach the new navigator.
        ViewPagerHelper.bind(indicator, contentVp);
    }

    private void initTitleBar() {
        titleTV.setText("我的项目");
        nextIV.setImageResource(R.mipmap.search);
        nextIV.setVisibility(View.VISIBLE);
        // The existing params object is changed in place to 21 by 20 dp, converted to pixels for
        // this screen's density.
        ViewGroup.LayoutParams params2 = nextIV.getLayoutParams();
        params2.width = DensityUtil.dip2px(this, 21);
        params2.height = DensityUtil.dip2px(this, 20);
        nextIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleDividerView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.backIV, R.id.nextIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextIV:
                // The search icon opens the project search screen and keeps this one on the back
                // stack.
                ProgrammSearchActivity.startProgrammSearchActivity(this);
                break;
        }
    }

    /**
     * Null until initViews registers the receiver.
     */
    private RefreshReceiver refreshReceiver;

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action before acting, so the receiver responds only to the refresh
            // action.
            if ("com.norlabex.programref1".equals(intent.getAction())){
                // A broadcast with no "nam" extra yields 0, which rebuilds the tabs without
                // choosing a page.
                type = intent.getIntExtra("nam", 0);
                initIndicator();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when no receiver was ever registered.
        if (null!=refreshReceiver){
            unregisterReceiver(refreshReceiver);
        }
    }
}
