/*
 * A fragment that shows a category tab strip over a view pager whose pages come from a
 * RecommandCateFragmentAdapter. Its arguments carry an id and an entry type. Type 1 hides the tab
 * strip and loads nothing. Any other type registers a page listener that records the selected page
 * in the shared Session, then requests the category list. Arriving categories are stored in the
 * Session and passed with the id to a new adapter, and their names are copied into tabList, which
 * the navigator adapter reads for its count and titles. The request's subscription is kept so
 * onDestroyView can cancel it.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.RecommandCateFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.Subscription;

public class FoundVideosFragment extends BaseFragment {

    /**
     * Tab titles, one per category in response order; rebuilt on each non-empty category response
     * and read by the navigator adapter when it builds titles.
     */
    List<String> tabList = new ArrayList<>();

    /**
     * Arguments should be set through here, because initViews reads find_id and enter_type from
     * getArguments and fails if no arguments bundle was set.
     */
    public static FoundVideosFragment newInstance(int id, int type) {
        FoundVideosFragment fragment = new FoundVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("find_id", id);
        bundle.putInt("enter_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;

    @BindView(R.id.contentViewPager1)
    CustomViewPager contentVp;

    protected Session mSesson;

    /**
     * Held so onDestroyView can cancel a category request still in flight, since its callback
     * writes to contentVp and pagerIndicator.
     */
    private Subscription mCateSubscription;

    @Override
    public void onDestroyView() {
        // Null when type 1 skipped the request.
        if (mCateSubscription != null) {
            mCateSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        mSesson = Session.getSession();
        int id = getArguments().getInt("find_id");
        int type = getArguments().getInt("enter_type");
        // Type 1 hides the strip and never fetches categories, so no pager adapter is set in that
        // case.
        if (type == 1) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            pagerIndicator.setVisibility(View.VISIBLE);
            initCateList();
            getMovieCate(id);
        }


    }

    private void initCateList() {
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected index in the shared Session so the current category page can
                // be read from there.
                mSesson.setMainVideoCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getMovieCate(int id) {
        //获取分类
        mCateSubscription = ApiClient.getApi().getMovCateData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mActivity, e.toString());
                    }

                    @Override
                    public void onNext(List<MovieCate> movieCates) {
                        // Null or empty responses leave the pager and tabs as they were.
                        if (movieCates != null && movieCates.size() > 0) {
                            tabList.clear();
                            mSesson.setMoviCateList(movieCates);
                            // A fresh adapter is made for each response and set on the pager
                            // before setData gives it the categories and the id.
                            RecommandCateFragmentAdapter adapter = new RecommandCateFragmentAdapter(getChildFragmentManager());
                            contentVp.setAdapter(adapter);
                            adapter.setData(movieCates, id);
                            for (MovieCate cate : movieCates) {
                                tabList.add(cate.getName());
                            }
                            pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
                            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
                            // With three or fewer tabs, adjust mode spreads them over the full
                            // width; more than three keep their own width and the strip scrolls,
                            // e.g. 5 categories give a scrollable strip.
                            if (movieCates.size() <= 3) {
                                commonNavigator.setAdjustMode(true);
                            } else {
                                commonNavigator.setAdjustMode(false);
                            }
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return tabList == null ? 0 : tabList.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, int index) {
                                    // Each title scales between its normal and selected state;
                                    // clicking it moves the pager to that tab's index.
                                    SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

                                    titleView.setText(tabList.get(index));
                                    titleView.setNormalColor(Color.parseColor("#FF333333"));
                                    titleView.setSelectedColor(Color.parseColor("#FF282828"));
                                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                                    return titleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    // Returning null means no indicator line is drawn under the
                                    // selected title.
                                    return null;
                                }

                            });

                            // Keeps up to three pages on each side of the current one alive
                            // instead of recreating them while swiping.
                            contentVp.setOffscreenPageLimit(3);
                            pagerIndicator.setNavigator(commonNavigator);
                            LinearLayout titleContainer = commonNavigator.getTitleContainer();
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            // Links the strip to the pager so pager scrolling and page selection
                            // move the strip's highlight.
                            ViewPagerHelper.bind(pagerIndicator, contentVp);
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found_videos;
    }
}
