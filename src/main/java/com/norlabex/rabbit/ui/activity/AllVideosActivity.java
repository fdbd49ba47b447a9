/*
 * Runs the short-video screen: a banner, a vertical list of marketing modules, and swipeable
 * category pages with a tab strip. initViews sets the title, stores the Session, and registers a
 * page listener. It then fires three independent requests: categories, banners of type 9 and
 * modules of type 9. Their results can arrive in any order, and each fills only its own views. The
 * category response builds the pager adapter and the tab navigator from one list and stores that
 * list in the Session, and every page change records the selected index there. Banner and module
 * errors are ignored, while a category error shows a toast.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.RecommandCateFragmentAdapter;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class AllVideosActivity extends BaseActivity {


    @BindView(R.id.contentViewPager1)
    CustomViewPager contentVp;
    /**
     * Created with no data in initMarketingRecyclerView and filled only when module data arrives.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allvideos;
    }
    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.tabStrip)
    MagicIndicator  pagerIndicator;

    /**
     * Assigned in initViews before the page listener and the category request are set up, because
     * both of their callbacks write to it.
     */
    protected Session mSesson;
    /**
     * Holds the tab titles, rebuilt on each non-empty category response. The navigator adapter
     * reads it each time it asks for the count or a title, so its size is the tab count.
     */
    List<String> tabList = new ArrayList<>();

    @BindView(R.id.banner_all_video)
    MZBannerView mBanner;

    @BindView(R.id.all_video_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("短视频");
        // Must precede initCateList and getMovieCate, whose callbacks use mSesson.
        mSesson=Session.getSession();
        initCateList();
        getMovieCate();
        getBannerData();

        // The adapter is created before the module request starts, so the adapter already exists
        // when onNext calls setDatas.
        initMarketingRecyclerView();
        getMarketingModuleData();


    }

    /**
     * Requests banners with type 9. ApiClient::map turns the response into the list handed to
     * onNext, and errors are swallowed.
     */
    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 9);
        ApiClient.getApi().getNewMainBannerData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        // A null or empty list hides the banner. A non-empty list shows it and
                        // loads the pages.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(homeBannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // Runs for both empty and non-empty results, but not on error or
                        // completion.
                        dismissLoading();
                    }
                });
    }

    /**
     * banner广告数据装载
     * @param homeBannerBeans
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        //指示器位置重设
        RelativeLayout relativeLayout= (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        // Resets the margins of the indicator container's parent to zero. The cast throws if that
        // parent is not a RelativeLayout.
        RelativeLayout.LayoutParams setparams= (RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();
        setparams.setMargins(0, 0, 0, 0);

        // The indicator starts hidden, and only the branch for two or more pages shows it again.
        mBanner.setIndicatorVisible(false);

        //轮播图数量大于1，设置轮播点有效且可以循环轮播
        if(homeBannerBeans.size()<=1){
            // With a single banner, no dots are shown and paging does not loop. For example, one
            // BannerBean gives a static banner.
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        }else{
            //banner点点图片
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator,R.mipmap.ic_new_main_white_indictor);
            // With two or more banners, the custom dot images are set and then shown. Looping is
            // left at the view's own setting.
            mBanner.setIndicatorVisible(true);
        }

        // The banner calls this creator for each holder it needs, and every holder receives the
        // full banner list and the label "type".
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext,homeBannerBeans,"type");
            }
        });
        // Starts the banner's automatic paging once the pages are set.
        mBanner.start();
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The adapter starts with null data and is filled later by setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * 获取营销模块数据
     */
    private void getMarketingModuleData(){
        // Uses the same type value, 9, as the banner request.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 9);
        ApiClient.getApi()
                .getContentModuleData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> list) {
                        // Only null hides the list. An empty list still shows the RecyclerView,
                        // with no rows.
                        if (list == null) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(list);
                        }
                    }
                });
    }


    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only the back image is wired to this method, and it closes the activity.
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    private void initCateList(){
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Records the index in the Session on every page change, including changes made by
                // tapping a tab, because the tab calls setCurrentItem.
                mSesson.setMainVideoCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private void getMovieCate() {

        // Takes no parameters, unlike the banner and module requests.
        ApiClient.getApi().getMovCateData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Shows the exception's text as a toast. The pager and tabs
                                   // stay as they were.
                                   ShowMessage.showToast(mContext, e.toString());
                               }

                               @Override
                               public void onNext(List<MovieCate> movieCates) {
                                   Log.e("Tag","onNext: "+movieCates);
                                   // A null or empty response leaves any existing pager, tabs and
                                   // Session list unchanged.
                                   if (movieCates != null && movieCates.size() > 0) {
                                       // Cleared first so a repeated response replaces the titles
                                       // instead of appending duplicates.
                                       tabList.clear();
                                       mSesson.setMoviCateList(movieCates);
                                       RecommandCateFragmentAdapter calendarFragmentAdapter =
                                               new RecommandCateFragmentAdapter(getSupportFragmentManager());
                                       // A new adapter is created per response and attached before
                                       // setData fills it with the categories. The second
                                       // argument, -1, is passed as given.
                                       contentVp.setAdapter(calendarFragmentAdapter);
                                       calendarFragmentAdapter.setData(movieCates, -1);
                                       // Titles are added in the same order as the pages, so tab i
                                       // always selects page i.
                                       for (MovieCate mb : movieCates) {
                                           tabList.add(mb.getName());
                                       }
                                       pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
                                       CommonNavigator commonNavigator = new CommonNavigator(mContext);
                                       commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                           @Override
                                           public int getCount() {
                                               // tabList is initialized where it is declared, so in
                                               // practice the count is its size.
                                               return tabList == null ? 0 : tabList.size();
                                           }

                                           @Override
                                           public IPagerTitleView getTitleView(Context context, final int index) {
                                               SimplePagerTitleView simplePagerTitleView =
                                                       new ScaleTransitionPagerTitleView(context);
                                               simplePagerTitleView.setText(tabList.get(index));
                                               simplePagerTitleView
                                                       .setWidth(DensityUtil.getScreenPixel(mContext)[0] / 4);
                                               simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                                               simplePagerTitleView.setSelectedColor(Color.parseColor("#FF282828"));

                                               simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                                               // Tapping a title moves the pager to the same index,
                                               // which then fires onPageSelected.
                                               simplePagerTitleView.setOnClickListener(view -> {
                                                   contentVp.setCurrentItem(index);
                                               });
                                               return simplePagerTitleView;
                                           }

                                           @Override
                                           public IPagerIndicator getIndicator(Context context) {
                                               CustomIndicator linePagerIndicator = new CustomIndicator(context);
                                               // MODE_EXACTLY gives the line the fixed 30 dp width
                                               // set below, rather than the width of the title. The
                                               // line is 3 dp high with a 2 dp corner radius.
                                               linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                               linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                                               linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                                               linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));

                                               return linePagerIndicator;
                                           }
                                       });
                                       // Keeps up to three pages on each side of the current one
                                       // alive.
                                       contentVp.setOffscreenPageLimit(3);
                                       pagerIndicator.setNavigator(commonNavigator);

                                       // The title container is read only after setNavigator has
                                       // attached the navigator.
                                       LinearLayout titleContainer = commonNavigator.getTitleContainer();
                                       titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                                       // Forwards the pager's scroll and selection events to the
                                       // indicator so the line and the titles follow swipes.
                                       ViewPagerHelper.bind(pagerIndicator, contentVp);

                                   }

                               }
                           }
                );


    }

}
