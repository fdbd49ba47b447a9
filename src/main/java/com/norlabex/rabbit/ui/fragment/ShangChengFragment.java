/*
 * Shows one tab of goods in a two-column staggered grid, loading pages from one of four list
 * endpoints chosen by the shop type, with filter keys chosen by the classify value. The factory
 * methods pack these values into arguments, and initViews reads them, builds the grid and fires
 * the first request. After that, a downward scroll near the end fires the next page. The scroll
 * listener and the response callbacks share the page counter and the isBottom flag. Inside a
 * ViewPager, the grid is handed to a nested-scrolling parent only while this fragment's index
 * matches the pager's current item.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.views.NestedScrollingParent2LayoutImpl3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ShangChengFragment extends BaseFragment {

    private int id;
    private int classify_id;
    private int shoptType;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private Bundle mArguments;
    /**
     * Page number sent with every request; it starts at 1, the scroll listener raises it before a
     * load, and onError lowers it again if that load fails.
     */
    private int page = 1;
    /**
     * Every item received since the last page-1 response, in arrival order; the adapter is always
     * given this whole list, not just the newest page.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();
    /**
     * Stops duplicate page requests. It is set when a load starts and cleared when a response
     * brings a non-empty page or the request fails. If a later page comes back empty, it stays true and scrolling
     * requests nothing more.
     */
    public boolean isBottom = false;
    /**
     * Pager position set through setIndex; it stays 0 if never set, so then only the pager's first
     * item matches.
     */
    private int mFragmentIndex;
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;

    private ShopRecGoodsAdapter hotRecGoodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shangchengitem;
    }

    /**
     * Leaves out the id argument, so handleIntent reads 0, and a classify value of 3 then sends no
     * index_id.
     */
    public static ShangChengFragment newInstance(int classify_id,int shopType)
    {
        ShangChengFragment fragment = new ShangChengFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classify_id", classify_id);
        bundle.putInt("shop_type", shopType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShangChengFragment newInstance(int index_id,int classify_id,int shopType)
    {
        ShangChengFragment fragment = new ShangChengFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", index_id);
        bundle.putInt("classify_id", classify_id);
        bundle.putInt("shop_type", shopType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read first because the request filters and the endpoint choice in
        // getDataFromServer both depend on them.
        handleIntent();
        initRecGoodsList();
        initRefreshLayout();
        getDataFromServer();

    }

    private void handleIntent() {
        mArguments = getArguments();
        id = mArguments.getInt("id",0);
        classify_id = mArguments.getInt("classify_id",0);
        // Missing values default to id 0, classify_id 0 (no filter key) and shop type 1
        // (getShopListData).
        shoptType = mArguments.getInt("shop_type",1);
    }


    private void initRefreshLayout() {

        rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//list滑动监听如果滑动到最底部则自动加载多一页数据
                // Only downward scrolls (positive dy) can trigger a load.
                if (dy > 0) {

                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Holds the first visible position of each span; index 1 is the second of the
                    // two columns.
                    int[] lastVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                    if (!isBottom) {
                        // Example: 6 attached children plus a first visible position of 14 in the
                        // second column, against 20 items, gives 20 >= 20, so page is raised and
                        // the next page is requested.
                        if ((visibleItemCount + lastVisibleItemPositions[1]) >= totalItemCount ) {
                            isBottom = true;
                            page++;
                            getDataFromServer();
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

    }


    private void initRecGoodsList() {

        // Starts with no data; items arrive through setDatas in the response callback.
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(this.getContext(), null);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); //参数一列数
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); //不添加间距
        ((DefaultItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false); //禁用局部变化动画
        // Together with the disabled change animations, a zero change duration makes changed items
        // redraw without an animated transition.
        rl.getItemAnimator().setChangeDuration(0);



        rl.setLayoutManager(manager); //配置layoutmanager
        rl.setAdapter(hotRecGoodsAdapter);//配置adapter
        hotRecGoodsAdapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            GoodsDetailActivity.startGoodsDetailActivity(getContext(),item.getId(),shoptType);

        });
    }

    private void getDataFromServer() {

        Map<String, Object> map = new HashMap<>();

        // classify_id 1 and 2 each send a flag, 3 sends the index id only when it is nonzero, and
        // any other value sends no filter key.
        switch (classify_id){
            case 1:
                map.put("is_nice_goods", 1); //精品
                break;
            case 2:
                map.put("is_recd", 1);  //推荐
                break;
            case 3:
                if(id != 0){
                    map.put("index_id", id);
                }
                break;
        }
        map.put("page", page);

        Observable<ShopRecdGoodsResponse> observable = null;
        // Shop type 1 to 4 selects the endpoint; all four take the same parameter map and yield
        // the same response type.
        switch (shoptType){
            case 1:
                observable = ApiClient.getApi().getShopListData(map);
                break;
            case 2:
                observable = ApiClient.getApi().getStrictShopListData(map);
                break;
            case 3:
                observable = ApiClient.getApi().getFetureShopListData(map);
                break;
            case 4:
                observable = ApiClient.getApi().getDoorServiceListData(map);
                break;
        }

        observable.subscribe(new Subscriber<ShopRecdGoodsResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Rolls back the page raised before this load, so the next scroll asks for the
                // same page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                isBottom = false;

            }

            @Override
            public void onNext(ShopRecdGoodsResponse shopHotSellRespons) {
                List<ShopRecdGoodsResponse.DataBean> hotSellList = shopHotSellRespons.getData();
                // A page-1 response replaces everything gathered before instead of appending to
                // it.
                if (page == 1) {
                    hoteSallList.clear();
                }
                if (hotSellList != null && hotSellList.size() > 0) {//判断list的值是否为空
                    hoteSallList.addAll(hotSellList);
                    hotRecGoodsAdapter.setDatas(hoteSallList);
                    emptyRl.setVisibility(View.GONE);
                    isBottom = false;
                } else {
                    // An empty later page only stops further loads; the empty view appears only
                    // when the first page has nothing.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
            }


        });
    }

    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout) {
        this.mNestedScrollingParent2Layout = mNestedScrollingParent2Layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this fragment's grid to the nested-scrolling parent only when it is the pager's
        // current page, so the parent works with the visible list.
        if (isCurrentDisplayedFragment() && mNestedScrollingParent2Layout != null) {
            mNestedScrollingParent2Layout.setChildRecyclerView(rl);
        }
    }

    /**
     * Returns false when the view isn't created, its parent isn't a View, or the parent isn't a
     * ViewPager; otherwise it compares the pager's current item with mFragmentIndex.
     */
    private boolean isCurrentDisplayedFragment() {
        if (getView() == null || !(getView().getParent() instanceof View)) {
            return false;
        }
        View parent = (View) getView().getParent();
        if (parent instanceof ViewPager) {
            return ((ViewPager) parent).getCurrentItem() == mFragmentIndex;
        }
        return false;
    }

    public void setIndex(int index1) {
        mFragmentIndex = index1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same hand-over as onResume, triggered when the pager marks this page visible.
        if (isVisibleToUser && isCurrentDisplayedFragment() && mNestedScrollingParent2Layout != null) {
            mNestedScrollingParent2Layout.setChildRecyclerView(rl);
        }
    }
}
