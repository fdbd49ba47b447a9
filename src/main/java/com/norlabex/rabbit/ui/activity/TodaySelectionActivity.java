/*
 * Fetches the list of tabs for a module id, then fills a fragment pager and a tab strip bound to
 * it. initContentVp installs the fragment adapter before any data exists. The request's onNext
 * gives that adapter the same beans that supply the tab titles, so tab i and page i come from one
 * bean. A null or empty result shows the empty view instead, and an error leaves the screen
 * unchanged.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TodaySelectionTitleBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.TodaySelectionListFragmentAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class TodaySelectionActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private TodaySelectionListFragmentAdapter mAdapter;
    /**
     * Read from the "moduleId" extra, 2 when absent, and sent as "id" when fetching the tab
     * titles.
     */
    private int mModuleId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_selection;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar is made translucent with alpha 0.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mModuleId = getIntent().getIntExtra("moduleId",2);
        initContentVp();
        getIndicator();
    }

    private void initContentVp() {
        // The adapter starts without data; initTablayout later hands it the beans.
        mAdapter = new TodaySelectionListFragmentAdapter(getSupportFragmentManager());
        contentVp.setAdapter(mAdapter);
    }

    private void getIndicator() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mModuleId);
        ApiClient.getApi().getTodaySelectionTitle(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<TodaySelectionTitleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<TodaySelectionTitleBean> beans) {
                        // The response can arrive after the screen has started closing; returning
                        // early avoids touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        if (beans != null && beans.size() > 0) {
                              emptyRl.setVisibility(View.GONE);
                            initTablayout(beans);
                        }else {
                              emptyRl.setVisibility(View.VISIBLE);
                        }

                    }


                });
    }

    private void initTablayout(ArrayList<TodaySelectionTitleBean> beans) {
        List<String> titles = new ArrayList<>();
        // Titles are copied in bean order, so tab index i matches adapter page i.
        for (TodaySelectionTitleBean bean : beans) {
            titles.add(bean.getTitle());
        }
        mAdapter.setData(beans);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With three or fewer titles, adjust mode spreads the tabs across the strip; with more,
        // the tabs keep their own width.
        if (titles.size()<=3){
            commonNavigator.setAdjustMode(true);
        }else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFE"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager to that index; ViewPagerHelper.bind below keeps
                // the tab strip in step when the pager changes.
                simplePagerTitleView.setOnClickListener(v -> {
                    contentVp.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator uses MODE_EXACTLY, and its width, height, offset and corner radius
                // are all 0 dp.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, contentVp);
    }

    @OnClick({R.id.backIV, R.id.empty_backIV})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.empty_backIV:
                finish();
                break;

        }
    }

}
