/*
 * Shows the local features screen with two fixed tabs, food and specialties, each backed by a
 * pager page built from a LocalFeatureType entry. The title bar shows the current city, taken from
 * the session when the screen starts. Tapping the city name opens SwitchCityActivity for a result,
 * and the returned city replaces the stored one and redraws the title bar. The tab strip is bound
 * to the pager so tapping and swiping stay in step.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.LocalFeatureType;
import com.norlabex.rabbit.ui.adapter.LocalFeatureFragmentAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

public class LocalFeatureActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;

    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    @BindView(R.id.titleDividerView)
    View titleDividerView;

    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabStrip)
    MagicIndicator tabStrip;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;

    private LocalFeatureFragmentAdapter localFeatureFragmentAdapter;
    private City city;  //城市
    /**
     * Tags the city switch request so onActivityResult can pick out its reply.
     */
    private final static int REQUEST_CODE_SWITCH_CITY = 1;
    /**
     * Starts the screen without extras; the city comes from the session, not from the intent.
     */
    public static void startLocalFeatureActivity(Context context){
        context.startActivity(new Intent(context,LocalFeatureActivity.class));
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Must run before initTitleBar, which reads the city name and fails on a null city.
        city = mSession.getDefaultCity();
        initTitleBar();
        initIndicator();
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        // Label order must match the order of the data entries below: label 0 titles the first
        // page and label 1 the second.
        List<String> labelList = new ArrayList<>();
        labelList.add("美食");
        labelList.add("特产");

        List<LocalFeatureType> data = new ArrayList<>();
        LocalFeatureType localFeatureType = new LocalFeatureType();
        localFeatureType.setFood_type(1);
        localFeatureType.setType(1);
        LocalFeatureType localFeatureType1 = new LocalFeatureType();
        localFeatureType1.setType(2);
        localFeatureType1.setFood_type(11);

        data.add(localFeatureType);
        data.add(localFeatureType1);

        // Each entry in data becomes one pager page, passed to the adapter in list order.
        localFeatureFragmentAdapter = new LocalFeatureFragmentAdapter(getSupportFragmentManager());
        localFeatureFragmentAdapter.setData(data);
        contentViewPager.setAdapter(localFeatureFragmentAdapter);

        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labelList == null ? 0 : labelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labelList.get(index));
                // Each title gets an equal share of the first value returned by getScreenPixel.
                // With two labels and a value of 1080, each title is 540 pixels wide.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / labelList.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF282828"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                // Tapping a title selects the page at the same index.
                simplePagerTitleView.setOnClickListener(view -> contentViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tabStrip.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Keeps the underline and the selected title in step with pager swipes.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
    }

    private void initTitleBar() {
        titleTV.setText("本地特色");
        secondTitleTv.setText(city.getName());
        // Places a locate icon left of the city name and an arrow icon right of it, to show the
        // name can be tapped.
        secondTitleTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_locate_black), null, getResources().getDrawable(R.mipmap.icon_address_arraw_black), null);

    }

    /**
     * 点击
     */
    @OnClick({R.id.backIV,R.id.secondTitleTv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.secondTitleTv://切换城市
                Intent intent = new Intent(this, SwitchCityActivity.class);
                // Tells SwitchCityActivity why it was opened, using the key "source" with the
                // value "switch_city".
                intent.putExtra("source", "switch_city");
                startActivityForResult(intent, REQUEST_CODE_SWITCH_CITY);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; a reply without data leaves the
        // current city unchanged.
        if (requestCode == REQUEST_CODE_SWITCH_CITY && data != null) {
            // Replaces the city with the serialized City from the reply; initTitleBar then shows
            // its name.
            city = (City) data.getSerializableExtra("city");
            initTitleBar();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_feature;
    }
}
