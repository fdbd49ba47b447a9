/*
 * Shows a two-tab apartment listing for the session's default city. initViews reads the city,
 * fills the title bar, and builds a ViewPager of fragments with a MagicIndicator tab strip above
 * it. Each tab label is paired by position with a PartmentType (type 1, then 2) carrying the
 * city's id, which PartmentFragmentAdapter receives as page data. Tapping the city label opens
 * SwitchCityActivity; when it returns an Intent, the chosen city replaces the field and both the
 * title bar and the whole pager setup are rebuilt. initTitleBar and initIndicator both read the
 * city field, so it must be set before either runs.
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
import com.norlabex.rabbit.model.PartmentType;
import com.norlabex.rabbit.ui.adapter.PartmentFragmentAdapter;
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

public class GoodPartmentActivity extends BaseActivity {
    /**
     * Links the city picker started in onclick to its result in onActivityResult; results with any
     * other request code are ignored there.
     */
    private static final int REQUEST_CODE_SWITCH_CITY             = 1;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabStrip)
    MagicIndicator tabStrip;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.secondTitleTv)
    TextView         secondTitleTv;
    /**
     * Current city. It is null when the session has no default or the picker returned no city
     * extra; then the tabs carry no city id and the subtitle shows the fallback label.
     */
    private City                    city;
    private PartmentFragmentAdapter localFeatureFragmentAdapter;

    /**
     * Starts this screen with no extras; the city comes from the session, not the Intent.
     */
    public static void startLocalFeatureActivity(Context context) {
        Intent intent = new Intent(context, GoodPartmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        city = mSession.getDefaultCity();
        initTitleBar();

        initIndicator();
    }

    private void initIndicator() {
        // Tab labels; their order must match partmentTypeList, since tab index i selects pager
        // page i.
        final List<String> list = new ArrayList<>();
        list.add("短期租赁");
        list.add("长期公寓");

        List<PartmentType> partmentTypeList = new ArrayList<>();
        PartmentType partmentType1 = new PartmentType();
        partmentType1.setType(1);
        // Without a city the setter is skipped, so cityId keeps whatever default PartmentType
        // gives it.
        if (city != null) {
            partmentType1.setCityId(city.getId());
        }
        PartmentType partmentType2 = new PartmentType();
        partmentType2.setType(2);
        if (city != null) {
            partmentType2.setCityId(city.getId());
        }
        partmentTypeList.add(partmentType1);
        partmentTypeList.add(partmentType2);

        // Each call builds a new adapter and navigator, so a city change replaces the pages rather
        // than updating them in place.
        localFeatureFragmentAdapter = new PartmentFragmentAdapter(getSupportFragmentManager());
        localFeatureFragmentAdapter.setData(partmentTypeList);
        contentViewPager.setAdapter(localFeatureFragmentAdapter);

        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator mNavigator = new CommonNavigator(GoodPartmentActivity.this);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                // Splits the first value from DensityUtil.getScreenPixel evenly across the tabs.
                // With 1080 and two labels, each title is 540 px wide, so together they fill the
                // strip.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF282828"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                // The lambda captures index, so tapping a title moves the pager to that tab's
                // page.
                simplePagerTitleView.setOnClickListener(view -> {
                    contentViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a line fixed at 30 dp wide and 3 dp tall (MODE_EXACTLY), offset 5 dp with
                // a 2 dp corner radius; each size is converted to pixels for the current density.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tabStrip.setNavigator(mNavigator);
        // Runs after setNavigator, because the title container exists only once the navigator is
        // attached to tabStrip.
        mNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and page-change events to tabStrip so the indicator follows
        // swipes; tab taps go the other way through setCurrentItem.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
    }

    private void initTitleBar() {
        titleTV.setText("精品公寓");
        // The subtitle shows the city name, or a fixed fallback label when city is null; tapping
        // it opens the city picker.
        secondTitleTv.setText(city != null ? city.getName() : "全国");
        // Puts a locate icon on the left of the city label and an arrow on the right; the two null
        // slots leave top and bottom empty.
        secondTitleTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_locate_black), null, getResources().getDrawable(R.mipmap.icon_address_arraw_black), null);
    }

    /**
     * Both click sources share this handler and are told apart by view id.
     */
    @OnClick({R.id.backIV, R.id.secondTitleTv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.secondTitleTv:
                Intent intent = new Intent(this, SwitchCityActivity.class);
                // Passes "switch_city" as the source extra; the picker's answer returns under
                // REQUEST_CODE_SWITCH_CITY.
                intent.putExtra("source", "switch_city");
                startActivityForResult(intent, REQUEST_CODE_SWITCH_CITY);
                    break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_CITY:
                // Only the presence of an Intent decides here. A missing "city" extra makes city
                // null, which sends the subtitle to its fallback label.
                if (data != null) {
                    city = (City) data.getSerializableExtra("city");
                    // Re-runs both setup steps so the subtitle and the city id of the tab pages
                    // reflect the new city.
                    initTitleBar();
                    initIndicator();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_partment;
    }
}
