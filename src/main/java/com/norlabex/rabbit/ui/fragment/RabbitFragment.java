/*
 * Builds a business-school home screen. initViews sets up a banner, several RecyclerViews, a
 * five-column category grid and a tabbed ViewPager, then starts Rx requests whose callbacks fill
 * those adapters. Every request is held in one CompositeSubscription, which is cleared in
 * onDestroyView along with the local receiver and the ButterKnife bindings. Navigation inside the
 * screen goes through replaceFragment, which stacks the target fragment over this one. Most of
 * those paths also send the global broadcast held in intent, and a LocalBroadcastManager receiver
 * opens a detail fragment chosen from a LiveArticle's type, payment and free flags.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.RabbSearchActivity;
import com.norlabex.rabbit.ui.adapter.DesignAdapter;
import com.norlabex.rabbit.ui.adapter.LearningAdapter;
import com.norlabex.rabbit.ui.adapter.LessonAdapter1;
import com.norlabex.rabbit.ui.adapter.RabbTheListAdapter;
import com.norlabex.rabbit.ui.adapter.RabbitClassAdapter;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 商学院
 */
public class RabbitFragment extends BaseFragment {
    /**
     * Shown only when getBanner receives a non-empty list and hidden otherwise; its pages are set
     * up in setBanner.
     */
    @BindView(R.id.banner)
    MZBannerView       ads_banner;
    @BindView(R.id.recycle_activity)
    RecyclerView       recycleActivity;
    @BindView(R.id.recycleType)
    RecyclerView       recycleType;
    @BindView(R.id.classRlv)
    RecyclerView       classRlv;
    @BindView(R.id.videoView1)
    ImageView          videoView1;
    @BindView(R.id.cardview31)
    ImageView          cardview31;
    @BindView(R.id.videoView21)
    ImageView          videoView21;
    @BindView(R.id.classRlv1)
    RecyclerView       classRlv1;
    @BindView(R.id.videoView41)
    ImageView          videoView41;
    @BindView(R.id.videoView51)
    ImageView          videoView51;
    @BindView(R.id.moreTv)
    TextView           moreTv;
    @BindView(R.id.moreTv1)
    TextView           moreTv1;
    @BindView(R.id.classMoreTv)
    TextView           classMoreTv;
    @BindView(R.id.classMoreTv1)
    TextView           classMoreTv1;
    @BindView(R.id.viewpager)
    QMUIViewPager      contentViewPager;
    @BindView(R.id.indicator)
    MagicIndicator     tabStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout       appBarLayout;
    @BindView(R.id.tv_title1)
    TextView           tvTitle1;
    @BindView(R.id.tv_title11)
    TextView           tvTitle11;
    @BindView(R.id.rabb_ll_articles)
    LinearLayout       rabb_ll_articles;
    @BindView(R.id.rabb_ll_articles1)
    LinearLayout       rabb_ll_articles1;
    @BindView(R.id.tv_num1)
    TextView           tv_num1;
    @BindView(R.id.tv_title2)
    TextView           tvTitle2;
    @BindView(R.id.tv_title21)
    TextView           tvTitle21;
    @BindView(R.id.rabb_ll_chapter)
    LinearLayout       rabb_ll_chapter;
    @BindView(R.id.rabb_ll_chapter1)
    LinearLayout       rabb_ll_chapter1;
    @BindView(R.id.tv_num2)
    TextView           tv_num2;
    @BindView(R.id.tv_title4)
    TextView           tvTitle4;
    @BindView(R.id.tv_title41)
    TextView           tvTitle41;
    @BindView(R.id.line)
    View               line;
    @BindView(R.id.line1)
    View               line1;
    @BindView(R.id.rabb_ll_articles2)
    LinearLayout       rabb_ll_articles2;
    @BindView(R.id.tv_num3)
    TextView           tv_num3;
    @BindView(R.id.tv_title3)
    TextView           tvTitle3;
    @BindView(R.id.tv_title31)
    TextView           tvTitle31;
    @BindView(R.id.lines)
    View               lines;
    @BindView(R.id.tv_num4)
    TextView           tv_num4;
    @BindView(R.id.tv_num5)
    TextView           tv_num5;
    @BindView(R.id.tv_title5)
    TextView           tvTitle5;
    @BindView(R.id.tv_title51)
    TextView           tvTitle51;
    @BindView(R.id.root_layout)
    CoordinatorLayout  rootLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    /**
     * Accumulates knowledge-list results: getKnowLedgeList appends to it rather than replacing it,
     * then passes the whole list to the learning adapter.
     */
    private List<LiveArticle>     articles;
    private LessonAdapter1        mLessonAdapter;
    private DesignAdapter         mDesignAdapter;
    /**
     * Tab categories from getArticleCateData; their order fixes both the tab titles and the pager
     * pages built in initTablayout.
     */
    private List<CityBean>        mCates;
    /**
     * Null until initPaySuccessReceiver runs, which is why onDestroyView checks it before
     * unregistering.
     */
    private PaySuccessReceiver    paySuccessReceiver;
    /**
     * Created in initLoading and sent after navigation from list clicks, the "more" links and the
     * receiver, so initLoading must run before any of those can fire.
     */
    private Intent                intent;
    private LearningAdapter adapter;
    private List<Requirement> providerList;
    /**
     * Created with the fragment; clear() in onDestroyView unsubscribes all pending requests but
     * leaves the container usable for later additions.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static RabbitFragment newInstance() {
        return new RabbitFragment();
    }

    /**
     * The lists are created here so they are non-null before any view setup or network callback
     * appends to them.
     */
    public RabbitFragment() {
        providerList = new ArrayList<>();
        articles = new ArrayList<>();
    }

    @Override
    public void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // Sets the host activity's status bar to light mode, with dark icons on a light
        // background.
        LightStatusBarUtils.setLightStatusBar(getActivity(), true);
        titleTV.setText("商学院");
        // Must come first: it creates intent and the learning adapter, and getKnowLedgeList's
        // callback calls setDatas on that adapter.
        initLoading();
        initRelete();
        initClassList();
        getFreeClassList();
        getBanner();
        getKnowLedgeList();
        // The grid adapter must exist before getCollegeType's response arrives, because onNext
        // calls setDatas on it.
        initCollegeType();
        getCollegeType();
        getArticleCateData();
        initPaySuccessReceiver();
    }

    /**
     * Listens only on LocalBroadcastManager, so a sender must use LocalBroadcastManager with this
     * exact action for onReceive to run.
     */
    private void initPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.fatrabbit.rabbthelist");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(paySuccessReceiver, filter);
    }

    /**
     * Vertical lesson list. A click opens ClassroomDetailsFragment with the tapped Requirement's
     * id and 1, then sends the shared broadcast.
     */
    private void initClassList() {
        mLessonAdapter = new LessonAdapter1(getActivity(), "type");
        classRlv.setAdapter(mLessonAdapter);
        classRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLessonAdapter.setClickListener(new LessonAdapter1.setOnClickListener() {
            @Override
            public void OnListener(List<Requirement> list, int i) {
                replaceFragment(ClassroomDetailsFragment.newInstance(mActivity, list.get(i).getId(), 1));
                mActivity.sendBroadcast(intent);
            }
        });
    }

    /**
     * Five-column category grid that starts with null data; the rows come later from
     * getCollegeType. A tapped category opens CollegeFragment for that item.
     */
    private void initCollegeType() {
        mDesignAdapter = new DesignAdapter(mActivity, R.layout.item_college_type1, null);
        recycleType.setAdapter(mDesignAdapter);
        mDesignAdapter.setData("type");
        recycleType.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mDesignAdapter.setOnItemClickListener((view, parentView, holder, position, item) -> {
            replaceFragment(CollegeFragment.newInstance(item));
            mActivity.sendBroadcast(intent);
        });
    }

    /**
     * Loads the grid categories. Only a response code of 200 replaces the adapter data; any other
     * code shows the server's message as a toast. Errors are ignored.
     */
    private void getCollegeType() {
        mSubscriptions.add(ApiClient.getApi().getBusinessSchoolCateData()
                .subscribe(new Subscriber<BaseResponse<List<Designlist>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final BaseResponse<List<Designlist>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mDesignAdapter.setDatas(baseResponse.getData());
                        } else {
                            ShowMessage.showToast(mActivity, baseResponse.getMsg());
                        }
                    }
                }));
    }

    /**
     * Fetches the learning list. A non-null, non-empty payload is appended to articles, and every
     * onNext dismisses the loading view. onError only logs.
     */
    private void getKnowLedgeList() {
        mSubscriptions.add(ApiClient.getApi().getBusinessSchoolAttendListData()
                .subscribe(new Subscriber<BaseResponse<List<LiveArticle>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<List<LiveArticle>> baseResponse) {
                        List<LiveArticle> data = baseResponse.getData();
                        // A null or empty payload leaves the adapter as it is; for example, a
                        // second response with 4 items after a first with 3 gives the adapter 7.
                        if (data != null && data.size() > 0) {
                            articles.addAll(data);
                            adapter.setDatas(articles);
                        }
                        dismissLoading();
                    }
                }));

    }


    /**
     * Besides the shared broadcast intent, this builds the horizontal learning list with item
     * spacing. Its click listener has an empty body, so taps on these items do nothing.
     */
    private void initLoading() {
        intent = new Intent("com.norlabex.messageplaygone");
        adapter = new LearningAdapter(mActivity, R.layout.item_learning, null);
        recycleActivity.addItemDecoration(new SpacesItemDecoration(15, 0));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
        recycleActivity.setLayoutManager(manager);
        recycleActivity.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View parentView, RecyclerView.ViewHolder holder, int position, Object o) {
            }
        });

    }

    /**
     * Requests banners with type 11. ApiClient.map turns the response into the banner list the
     * subscriber receives. Both outcomes dismiss the loading view, so an error does not leave it
     * showing.
     */
    private void getBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 11);
        mSubscriptions.add(ApiClient.getApi().getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(final List<BannerBean> bannerBeans) {
                        // An empty or null list hides the banner instead of showing an empty
                        // pager.
                        if (bannerBeans != null && bannerBeans.size() > 0) {
                            ads_banner.setVisibility(View.VISIBLE);
                            setBanner(bannerBeans);
                        } else {
                            ads_banner.setVisibility(View.GONE);
                        }
                        dismissLoading();
                    }
                }));
    }

    /**
     * Configures and starts the banner. The indicator container's parent margins are zeroed first.
     * With zero or one page the indicator is hidden and looping is turned off; with, say, three
     * pages the two indicator drawables are set and shown.
     */
    private void setBanner(final List<BannerBean> bannerBeans) {
        RelativeLayout parent = (RelativeLayout) ads_banner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        if (bannerBeans.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each page holder gets the full banner list and an empty string.
                return new BannerViewHolder(mActivity, bannerBeans, "");
            }
        });
        ads_banner.start();
    }

    private void getFreeClassList() {
    }


    /**
     * Loads the tab categories. A null result is ignored. Any error is shown as a toast containing
     * the throwable's text.
     */
    private void getArticleCateData() {
        mSubscriptions.add(ApiClient.getApi().getArticleCateData()
                .map(ApiClient::map)
                .subscribe(cates -> {
                    if (cates != null) {
                        this.mCates = cates;
                        initTablayout();
                    }
                }, throwable -> {
                    ShowMessage.showToast(mActivity, throwable.toString());
                }));
    }

    /**
     * Titles are built in mCates order, so tab i and pager page i refer to the same category.
     * Pages are managed by the child fragment manager, which ties them to this fragment's
     * lifecycle.
     */
    private void initTablayout() {
        final List<String> list = new ArrayList<>();
        for (CityBean cate : mCates) {
            list.add(cate.getName());
        }

        // The pager adapter is attached before setData receives the categories.
        RabbitClassAdapter rabbitClassAdapter = new RabbitClassAdapter(getChildFragmentManager());

        contentViewPager.setAdapter(rabbitClassAdapter);
        rabbitClassAdapter.setData(mCates);

        CommonNavigator mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales between the normal and selected colours as it is selected, and
                // tapping it moves the pager to that tab's index.
                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(list.get(index));
                pagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                pagerTitleView.setSelectedColor(Color.parseColor("#f0333333"));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                pagerTitleView.setOnClickListener(view -> {
                    contentViewPager.setCurrentItem(index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 25dp by 3dp line with a 5dp corner radius, regardless
                // of title width.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                return indicator;
            }
        });

        tabStrip.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Keeps the indicator and pager in step: page scrolls move the indicator, and tab taps
        // already set the pager's current item.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
        // The banner, knowledge-list and tab callbacks all call dismissLoading, so whichever
        // finishes first hides the loading view.
        dismissLoading();
    }


    /**
     * Handles the header and "more" links. Each "more" link opens its list fragment through
     * replaceFragment and then sends the shared broadcast.
     */
    @OnClick({R.id.backIV,R.id.ll_titleSearchLL, R.id.moreTv, R.id.classMoreTv, R.id.moreTv1, R.id.classMoreTv1})//点击
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_titleSearchLL:
                // Opens the search screen for a result, started from this fragment with an empty
                // argument.
                RabbSearchActivity.startServiceSeachActivityForResult(this, "");
                break;
            case R.id.moreTv:
                replaceFragment(new LocalFragment());
                mActivity.sendBroadcast(intent);
                break;
            case R.id.moreTv1:
                replaceFragment(new RecommendedFragment());
                mActivity.sendBroadcast(intent);
                break;
            case R.id.classMoreTv:
                replaceFragment(new SeenHeardFragment());
                mActivity.sendBroadcast(intent);
                break;
            case R.id.classMoreTv1:
                replaceFragment(new AllRabbitClassFragment());
                mActivity.sendBroadcast(intent);
                break;
            case R.id.backIV:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }


    /**
     * Uses add plus hide instead of replace, so this fragment's views, adapters and subscriptions
     * stay alive underneath the new fragment. Popping the back stack removes the new fragment and
     * shows this one again. The four animations cover enter, exit, pop-enter and pop-exit.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.slide_in_right, R.anim.slide_out_right);
        // R.id.fragment_page must be a container in the host activity's layout.
        transaction.add(R.id.fragment_page, fragment);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rabbit;
    }

    // 初始化Adapter,Manager
    private void initRelete() {
        // Three string entries, "0", "1" and "2", give this horizontal list exactly three rows
        // without any server data.
        List<String> list=new ArrayList<>();
           for (int i = 0; i <3 ; i++) {
               list.add(i+"");
           }
        RabbTheListAdapter adapter = new RabbTheListAdapter(mActivity, R.layout.item_rabbthelist, list);
        classRlv1.addItemDecoration(new SpacesItemDecoration(15, 0));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
        classRlv1.setLayoutManager(manager);
        classRlv1.setAdapter(adapter);
        // Every row, whatever its position, opens AllRabbitClassFragment, just like the
        // classMoreTv1 link.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View parentView, RecyclerView.ViewHolder holder, int position, Object o) {
                replaceFragment(new AllRabbitClassFragment());
                mActivity.sendBroadcast(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife then binds all @BindView fields to it.
        // Those fields cannot be used until this binding has run.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Clearing subscriptions here stops late network callbacks from touching views that are
        // about to be unbound.
        super.onDestroyView();
        mSubscriptions.clear();
        if (paySuccessReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(paySuccessReceiver);
        }
        // After unbind, the @BindView fields are no longer valid, which is why pending requests
        // are cleared first.
        unbinder.unbind();
    }

    /**
     * Expects a LiveArticle under the "list" extra. With type 1, a pay_status of 0 and an is_free
     * of 0 open the web view, and a pay_status of 0 with a non-zero is_free opens
     * ClassDetailFragment. A non-zero pay_status also opens the web view. Any other type opens
     * ClassroomDetailsFragment.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LiveArticle liveArticle = (LiveArticle) intent.getSerializableExtra("list");
            if (liveArticle.getType() == 1) {
                if (liveArticle.getPay_status() == 0) {
                    if (liveArticle.getIs_free() == 0) {
                        // Example: type 1, pay_status 0 and is_free 0 land here and open the
                        // article URL in SessionDetailWebviewFragment.
                        replaceFragment(SessionDetailWebviewFragment.showH5(mActivity, liveArticle.getUrl(), liveArticle.getId(), 1));
                        // The outer field must be qualified with RabbitFragment.this, because the
                        // intent parameter shadows it.
                        mActivity.sendBroadcast(RabbitFragment.this.intent);
                    } else {
                        // The live id is passed as a string, built by appending an empty string to
                        // it.
                        replaceFragment(ClassDetailFragment.newInstance(mActivity,
                                liveArticle.getLive_id() + "", liveArticle.getUrl(), liveArticle.getId(), 1));
                        mActivity.sendBroadcast(RabbitFragment.this.intent);
                    }
                } else {
                    replaceFragment(SessionDetailWebviewFragment.showH5(mActivity, liveArticle.getUrl(), liveArticle.getId(), 1));
                    mActivity.sendBroadcast(RabbitFragment.this.intent);
                }
            } else {
                // The id is converted with ConvertUtil, with 0 passed as its second argument.
                replaceFragment(ClassroomDetailsFragment.newInstance(mActivity,
                        ConvertUtil.convertToInt(liveArticle.getId(), 0), 1));
                mActivity.sendBroadcast(RabbitFragment.this.intent);
            }
        }
    }
}
