/*
 * Loads the movie categories from the server, builds one pager page and one tab title for each,
 * and records the selected page in the Session. initViews gets the session, registers the page
 * listener, then requests the categories. A non-empty response is stored in the session and handed
 * to a new pager adapter, and the tab navigator is built from the category names and bound to the
 * pager. The session is shared state: this fragment writes the category list and the selected page
 * into it and reads the page back after loading.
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
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.RecommandCateFragmentAdapter1;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.CustomIndicator;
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

import rx.Subscriber;

public class AllVideosFragment extends BaseFragment {
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager1)
    CustomViewPager contentVp;
    /**
     * Category names in pager order. It is refilled on each response, and the navigator adapter
     * reads it when it asks for its count and titles.
     */
    List<String> tabList = new ArrayList<>();
    /**
     * Assigned in initViews from Session.getSession(), before any listener or response can use it.
     */
    protected Session mSesson;

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        mSesson = Session.getSession();
        initTitleBar();
        initCateList();
        getMovieCate();
    }

    public static AllVideosFragment newInstance() {
        return new AllVideosFragment();
    }

    @OnClick({})
    public void OnClick(View view) {
        switch (view.getId()) {
        }
    }

    private void initCateList() {
        // Every page selection is saved to the session as the current page, including selections
        // made by tapping a title.
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSesson.setMainVideoCurrentPage1(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getMovieCate() {
        // ApiClient::map turns the raw response into the category list before the subscriber sees
        // it.
        ApiClient.getApi().rabmovTypes()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczxczc", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(List<MovieCate> mainBean) {
                        Log.e("zxczxczc", "onNext: " + mainBean.toString());
                        // A null or empty list leaves the pager and tabs unchanged.
                        if (mainBean != null && mainBean.size() > 0) {
                            // Clearing first keeps the titles from doubling if the categories are
                            // loaded again.
                            tabList.clear();
                            mSesson.setMoviCateList1(mainBean);
                            // A new adapter is created for each response, so each load rebuilds
                            // every page from the new list.
                            RecommandCateFragmentAdapter1 mznyFragmentPagerAdapter = new RecommandCateFragmentAdapter1(getChildFragmentManager());
                            contentVp.setAdapter(mznyFragmentPagerAdapter);
                            mznyFragmentPagerAdapter.setData(mainBean);
                            for (MovieCate cate : mainBean) {
                                tabList.add(cate.getName());
                            }
                            pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
                            CommonNavigator mznyCommonNavigator = new CommonNavigator(getActivity());
                            // Up to three titles are spread evenly; with more, the strip keeps
                            // each title's own width and scrolls, e.g. 5 categories give a
                            // scrolling row.
                            if (tabList.size() <= 3) {
                                mznyCommonNavigator.setAdjustMode(true);
                            } else {
                                mznyCommonNavigator.setAdjustMode(false);
                            }
                            mznyCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return tabList == null ? 0 : tabList.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, final int index) {
                                    ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                                    colorTransitionPagerTitleView.setText(tabList.get(index));
                                    // Each title is a quarter of the screen width, e.g. 270px on a
                                    // 1080px screen, so about four titles fit when the strip
                                    // scrolls.
                                    colorTransitionPagerTitleView.setWidth(DensityUtil.getScreenPixel(getActivity())[0] / 4);
                                    colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                                    colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    colorTransitionPagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                                    return colorTransitionPagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    CustomIndicator indicator = new CustomIndicator(context);
                                    // The indicator line is hidden, so the selected tab shows only
                                    // through its title's color and scale.
                                    indicator.setVisibility(View.GONE);
                                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                    return indicator;
                                }
                            });
                            // Keeps up to three pages on each side of the current one alive, so
                            // nearby category pages are not rebuilt on every swipe.
                            contentVp.setOffscreenPageLimit(3);
                            pagerIndicator.setNavigator(mznyCommonNavigator);
                            contentVp.setScanScroll(false);
                            LinearLayout titleContainer = mznyCommonNavigator.getTitleContainer();
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            // Binding after setNavigator lets the strip follow pager swipes as
                            // well as title taps.
                            ViewPagerHelper.bind(pagerIndicator, contentVp);
                            if (mSesson.getMainVideoCurrentPage1() == 0)
                                contentVp.setCurrentItem(mSesson.getMainVideoCurrentPage1());

                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_allvideos;
    }
    private void initTitleBar() {

    }
}
