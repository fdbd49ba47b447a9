/*
 * Shows a points detail screen with a title, the total passed in by the starter, and a pager with
 * two tabs, "收入" (income) and "支出" (expense). initViews sets the title and the total, then
 * initContent builds the pages. One local tab list feeds both the fragment adapter and the
 * tab-strip adapter, so page count and order match in both. A MagicIndicator strip is tied to the
 * ViewPager, so a swipe moves the highlight and a tapped title moves the pager. The back button is
 * the only click handled, and it closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.adapter.PointsListFragmentAdapter;
import com.norlabex.rabbit.views.OrderListIndicator;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPointsActivity extends BaseActivity {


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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.countPointTv)
    TextView countPointTv;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;


    /**
     * Passes the user's current total as "point", which initViews shows.
     */
    public static void startMyPointsActivity(Context context, String point) {
        // The total travels as a string extra, and nothing here checks that it is numeric.
        Intent intent = new Intent(context, MyPointsActivity.class);
        intent.putExtra("point", point);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("积分明细");
        // Fake bold makes the title text draw thicker through the paint, without switching the
        // typeface.
        titleTV.getPaint().setFakeBoldText(true);
        // Shows the total handed on, or "0" when the screen is opened without one. The text is
        // displayed as given, with no formatting.
        String point = getIntent().getStringExtra("point");
        initPoints(TextUtils.isEmpty(point) ? "0" : point);
        initContent();
    }

    /**
     * Public, so a caller holding this activity can replace the total after start-up; the text is
     * shown unchanged.
     */
    public void initPoints(String point){
        countPointTv.setText(point);
    }


    private void initContent() {
        // List order fixes the page index: type 1 (income) is page 0 and type 2 (expense) is page
        // 1.
        List<IndicatorType> list = new ArrayList<>();
        IndicatorType type1 = new IndicatorType();
        type1.setType(1);
        type1.setName("收入");
        IndicatorType type2 = new IndicatorType();
        type2.setType(2);
        type2.setName("支出");
        list.add(type1);
        list.add(type2);
        // Uses the support fragment manager, so the page fragments belong to this activity.
        PointsListFragmentAdapter adapter = new PointsListFragmentAdapter(getSupportFragmentManager());
        adapter.setData(list);
        contentVp.setAdapter(adapter);
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        // The navigator draws the tab titles and the underline, and its adapter below reads the
        // same list as the pager.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The title text at each position comes from the same list entry as the pager page
                // at that position, which keeps the labels in line with the pages.
                simplePagerTitleView.setText(list.get(position).getName());
                // Each title gets an equal share: the first value from DensityUtil.getScreenPixel
                // divided by the tab count, e.g. 1080 / 2 = 540 px per tab.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // A tapped title sends the pager to its page, and the bind call below then moves
                // the highlight.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                OrderListIndicator indicator = new OrderListIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the width of
                // the title text: 15 dp long, 3 dp thick, 5 dp above the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Shows the container's divider only between titles, not at the start or end.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and page-select events to the indicator, so the title colors
        // and the line follow swipes.
        ViewPagerHelper.bind(indicator, contentVp);

    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        // Only backIV is wired to this handler, so the id check matches on every call.
        if (v.getId() == R.id.backIV) {
            finish();
        }
    }

}
