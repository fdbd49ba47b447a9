/*
 * Builds a discovery page whose sections are each filled by a separate server call: a banner
 * carousel, a vertical list of marketing modules, a five-column category grid, three header slots
 * from a special list, and a two-column staggered grid of recommended goods. initViews shows a
 * loading indicator and sets up each list's adapter before requesting its data, so the calls may
 * finish in any order. Several of the subscribers dismiss the indicator or call
 * SmartRefreshLayoutUtils.onLoad when their response is handled. Only the recommended goods are
 * paged: the shared page field drives pull-to-refresh and load-more, and getRecGoodsData clears
 * its list on page 1 and appends on later pages. Header slot clicks open detail screens with the
 * ids of the special-list entries that filled those slots.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.Navigation;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.model.SpecialList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AllSpecialRecommendationsActivity;
import com.norlabex.rabbit.ui.activity.ChoicenessGoodsListActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.TitleRecommendActivity;
import com.norlabex.rabbit.ui.adapter.ChoicenessAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.ui.adapter.SonServiceAdapter1;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 找好物界面
 */
public class FindOutFragment extends BaseFragment {
    /**
     * Filled by FindOutFragment_ViewBinding from the id in each annotation, and set back to null
     * by its unbind, so none of these views may be used after unbinding.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Five-column category grid, filled by getNavigation through mServiceAdapter.
     */
    @BindView(R.id.recycle_service)
    RecyclerView mRecyclerView;
    /**
     * Header images for financingList entries 0, 1 and 2 in that order; title1 to title3 below
     * pair with the same entries.
     */
    @BindView(R.id.iv_bg_img)
    ImageView iv_bg_img;
    @BindView(R.id.iv_bg_img1)
    ImageView iv_bg_img1;
    @BindView(R.id.iv_bg_img2)
    ImageView iv_bg_img2;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    /**
     * Click targets for header slots two and three; the first slot's click comes from cardview2,
     * which has no field here.
     */
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;

    @BindView(R.id.banner_strict_selelction)
    MZBannerView mBanner;//轮播图
    @BindView(R.id.strict_selection_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    private List<Navigation> mDatas;

    private MarketingModuleAdapter mMarketingModuleAdapter;

    /**
     * Shared page cursor. It is read by both getDataFromServer and getRecGoodsData.
     * Pull-to-refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Special-list entries collected by getDataFromServer; its first three entries feed the header
     * images, titles and click targets. It is cleared only when a response is handled while page
     * is 1.
     */
    private List<SpecialList> financingList = new ArrayList<>();
    /**
     * Created in initSoncate; getNavigation's onNext writes into it, so initSoncate must run
     * before that response is handled.
     */
    private SonServiceAdapter1 mServiceAdapter;
    private ChoicenessAdapter mChoicenessAdapter;


    /**
     * Gives the fragment an empty argument bundle; no argument is read back by the code here.
     */
    public static FindOutFragment newInstance() {
        Bundle args = new Bundle();
        FindOutFragment fragment = new FindOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findout;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Hidden again by the dismissLoading calls in the banner, category, special-list and goods
        // subscribers.
        showLoading();
        getBannerData();//轮播图
        // Each adapter is created before its request starts, so the response always has an adapter
        // to fill.
        initMarketingRecyclerView();//营销模块
        getMarketingModuleData();//营销模块

        initRecGoodsList();//推荐商品
        getRecGoodsData();//推荐商品

        getDataFromServer();

        // Set up after the first getRecGoodsData call, so the listeners only affect later
        // refresh and load-more gestures.
        initRefershLayout();
        initSoncate();//分类图标
        getNavigation();//分类图标

    }

    /**
     * Requests banner items with type 1 and passes a non-empty list to setBanner; a null or empty
     * list leaves the banner as it is, and errors are ignored.
     */
    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        ApiClient.getApi().goodsActivity(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BannerBean> banner) {
                        if (banner != null && banner.size() > 0) {
                            setBanner(banner);
                        }
                        // Runs whether or not the list had items.
                        dismissLoading();

                    }
                });
    }


    private void setBanner(List<BannerBean> homeBannerBeans) {
        // Casts the indicator container's parent to RelativeLayout and zeroes its margins; a
        // parent of another type would throw here.
        RelativeLayout param = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams rps = (RelativeLayout.LayoutParams) param.getLayoutParams();
        rps.setMargins(0, 0, 0, 0);

        // For example, one banner item hides the indicator and turns looping off, while three
        // items set both indicator images and show them, leaving looping at the view's own
        // setting.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }

        // Each page holder is given the whole banner list rather than only its own item.
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(getActivity(), homeBannerBeans,"type");
            }
        });
        mBanner.start();
    }

    /**
     * 初始化营销模块数据
     */
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; getMarketingModuleData fills it later.
        mMarketingModuleAdapter = new MarketingModuleAdapter(getActivity(), R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    /**
     * 获取营销模块数据
     */
    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("cateid", "");
        ApiClient.getApi().marketingModule(params)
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
                        // A null or empty response hides the whole section; an error leaves its
                        // visibility unchanged.
                        if (list == null || list.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(list);
                        }

                    }
                });
    }

    /**
     * Fetches categories with an empty parameter map and replaces the grid's data with the
     * response.
     */
    private void getNavigation() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getApi().navigation(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<CateBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ArrayList<CateBean> navigationList) {
                        mServiceAdapter.setDatas(navigationList);
                        dismissLoading();
                    }
                });
    }

    /**
     * Load-more starts marked as having no more data; after that, responses from getDataFromServer
     * and getRecGoodsData switch it on or off by whether their list had items.
     */
    private void initRefershLayout() {
        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Page 1 makes getRecGoodsData clear its list before adding, so a refresh replaces
            // the goods rather than appending them. The banner, marketing, category and
            // special-list sections are not re-fetched here.
            page = 1;
            getRecGoodsData();

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Load-more advances the shared page before the request; if the request fails,
            // getRecGoodsData's onError steps it back, e.g. page 3 fails and page returns to 2, so
            // the next load-more asks for 3 again.
            page++;
            getRecGoodsData();

        });


    }

    /**
     * Requests special-list entries for the current page with type passed as the string "1",
     * unlike the integer type in the banner and marketing calls. It is only called from initViews,
     * so page is 1 at that point.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", "1");
        ApiClient.getApi()
                .specialList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SpecialList>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<SpecialList> list) {
                        // A null list leaves the header, the empty view and load-more unchanged,
                        // and returns before dismissLoading.
                        if (list==null){
                            return;
                        }
                        // The clear waits for the response, so the previous entries stay shown
                        // while the request runs.
                        if (page == 1) {
                            financingList.clear();
                        }
                        // The three header slots read entries 0, 1 and 2; a slot is filled only
                        // when its entry exists.
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(list);


                            // The slots read from financingList rather than from list, so after
                            // later pages are appended they still show the first three entries
                            // overall.
                            Glide.with(getActivity())
                                    .setDefaultRequestOptions(
                                            new RequestOptions()
                                                    .placeholder(R.mipmap.default_image_middle))
                                    .load(financingList.get(0).getImage())
                                    .into(iv_bg_img);
                            if (financingList.size() > 1) {
                                Glide.with(getActivity())
                                        .setDefaultRequestOptions(
                                                new RequestOptions()
                                                        .placeholder(R.mipmap.default_image_middle))
                                        .load(financingList.get(1).getImage())
                                        .into(iv_bg_img1);
                            }
                            if (financingList.size() > 2) {
                                Glide.with(getActivity())
                                        .setDefaultRequestOptions(
                                                new RequestOptions()
                                                        .placeholder(R.mipmap.default_image_middle)
                                        )
                                        .load(financingList.get(2).getImage())
                                        .into(iv_bg_img2);
                            }

                            // Concatenating with "" turns a null title into the text "null"
                            // instead of passing null to setText.
                            title1.setText(financingList.get(0).getTitle() + "");
                            if (financingList.size() > 1) {
                                title2.setText(financingList.get(1).getTitle() + "");
                            }
                            if (financingList.size() > 2) {
                                title3.setText(financingList.get(2).getTitle() + "");
                            }

                        } else {
                            // An empty later page keeps the header as it is; only an empty first
                            // page shows the empty view.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // getRecGoodsData sets the same load-more switch, so whichever of the two
                        // responses is handled last decides it.
                        refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                        dismissLoading();

                    }
                });
    }

    /**
     * Each tapped category item is passed whole to ChoicenessGoodsListActivity.
     */
    private void initSoncate() {
        mServiceAdapter = new SonServiceAdapter1(getActivity(),
                R.layout.item_choise, null);
        mRecyclerView.setAdapter(mServiceAdapter);
        mRecyclerView.setLayoutManager(
                new GridLayoutManager(mActivity, 5));
        mServiceAdapter.setOnItemClickListener((view, clickedView, holder, position, item) -> {
            ChoicenessGoodsListActivity.startChoicenessGoodsListActivity(mActivity, item);
        });

    }


    /**
     * cardview2 maps to entry 0, rl_item to entry 1 and rl_item1 to entry 2; moreTv opens the full
     * list without reading any entry.
     */
    @OnClick({R.id.cardview2,R.id.rl_item, R.id.rl_item1,  R.id.moreTv})
    public void onClick(View view) {
        // Each header click reads the same financingList index that filled that slot, and does
        // nothing while that entry is missing.
        switch (view.getId()) {
            case R.id.cardview2:
                if (financingList.size() > 0) {
                    TitleRecommendActivity.startTitleRecommendActivity(getActivity(),financingList.get(0).getId());
                }

                break;
            case R.id.moreTv:
                AllSpecialRecommendationsActivity.startAddIntegralActivity(mActivity);

                break;

            case R.id.rl_item:
                if (financingList.size() > 1) {
                    TitleRecommendActivity.startTitleRecommendActivity(getActivity(),financingList.get(1).getId());
                }

                break;
            case R.id.rl_item1:
                if (financingList.size() > 2) {
                    TitleRecommendActivity.startTitleRecommendActivity(getActivity(),financingList.get(2).getId());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Goods collected across pages; the adapter is always given this whole list, not only the
     * newest page.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();
    private ShopRecGoodsAdapter hotRecGoodsAdapter;


    /**
     * Requests recommended goods for the current page. Unlike the other calls, the response is not
     * passed through ApiClient::map, and its items are read from getData().
     */
    private void getRecGoodsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);

        ApiClient.getApi().shopList(params)
                .subscribe(new Subscriber<ShopRecdGoodsResponse>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back a failed load-more so the same page is requested next time; a
                        // failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ShopRecdGoodsResponse shopRecdGoodsResponse) {
                        List<ShopRecdGoodsResponse.DataBean> data = shopRecdGoodsResponse.getData();
                        // Clearing before the data check means a refresh that returns no goods
                        // empties the grid.
                        if (page == 1) {
                            hoteSallList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            hoteSallList.addAll(data);
                            hotRecGoodsAdapter.setDatas(hoteSallList);
                        } else {
                            // On a later empty page the adapter is not touched, since nothing was
                            // added.
                            if (page == 1) {
                                hotRecGoodsAdapter.setDatas(hoteSallList);
                            }
                        }
                        dismissLoading();

                        // An empty page turns load-more off; e.g. an empty page 4 stops further
                        // requests until a later response with data turns it back on.
                        refreshLayout.setEnableLoadMore(data != null && data.size() > 0);

                    }
                });
    }

    private void initRecGoodsList() {
        // Starts with no data; getRecGoodsData supplies it.
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(getContext(), null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(hotRecGoodsAdapter);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes span assignments on every scroll, so items can move between the two
                // columns as the list scrolls.
                layoutManager.invalidateSpanAssignments();
            }
        });
        hotRecGoodsAdapter.setOnItemClickListener((view, clickedView, holder, position, item) -> {
            // The detail screen receives only the tapped item's id.
            GoodsDetailActivity.startGoodsDetailActivity(getContext(), item.getId());
        });


    }

}
