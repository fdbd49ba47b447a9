/*
 * Shows a two-column grid of goods, fetched page by page for the id and type passed in the
 * fragment's arguments. initViews reads the arguments, sets up the adapter and load-more, then
 * requests page 1; each later load-more raises the page and requests again. Every response lands
 * in one accumulating list that feeds the adapter. The response also decides whether the empty
 * view shows and whether load-more stays enabled.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsTypeShow;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MadeMoreListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.financingRlv)
    RecyclerView providerRlv;

    /**
     * Accumulates the goods of every page loaded so far; it is cleared only when a page-1 response
     * arrives.
     */
    private List<ShopRecdGoodsResponse.DataBean> goodsList = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    /**
     * Goods from the most recent response only; null or empty means that page had nothing.
     */
    private List<ShopRecdGoodsResponse.DataBean> mGoods;
    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    private int mId;
    private int mType;

    /**
     * The id and type travel in the arguments bundle, which the fragment keeps across re-creation;
     * handleIntent reads them back.
     */
    public static MadeMoreListFragment newInstance(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        MadeMoreListFragment fragment = new MadeMoreListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the arguments must be read before the request uses mId and mType, and the
        // adapter must exist before a response reaches onNext.
        handleIntent();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void handleIntent() {
        // If an argument is missing, it is read as 0.
        mId = getArguments().getInt("id", 0);
        mType = getArguments().getInt("type", 0);
    }


    private void initRefreshLayout() {
        // Load-more moves the page forward (a failed request gives it back); nothing in this class
        // sets it back to 1.
        mallSRL.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            getDataFromServer();
        });
    }

    private void initGoodsList() {
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(mActivity, null);
        providerRlv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        providerRlv.setAdapter(hotRecGoodsAdapter);
        // Tapping an item opens the detail screen for that item's goods id.
        hotRecGoodsAdapter.setOnItemClickListener((view, viewType, data, position, o) -> GoodsDetailActivity.startGoodsDetailActivity(mActivity,o.getGoods_id()));
    }

    private void getDataFromServer() {
        // Example: the second page for type 3 and id 7 sends page=2, location_type=3,
        // list_type_id=7.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("location_type", mType);
        map.put("list_type_id", mId);
        ApiClient.getApi().goodsListSort(map).subscribe(new Subscriber<BaseResponse<GoodsTypeShow>>() {
            @Override
            public void onCompleted() {
                // Ends the load-more animation after a successful response.
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, a failed page 4 puts page back to 3, and the next load-more requests 4
                // again; page 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                SmartRefreshLayoutUtils.onLoad(mallSRL);
                dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<GoodsTypeShow> response) {
                mGoods = response.getData().getGoods();
                // A first page replaces the earlier contents instead of being appended to them.
                if (page == 1) {
                    goodsList.clear();
                }
                if (mGoods != null&&mGoods.size()>0) {
                    goodsList.addAll(mGoods);
                    hotRecGoodsAdapter.setDatas(goodsList);
                    hotRecGoodsAdapter.notifyItemInserted(1);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    // An empty later page keeps the items already shown; only an empty first page
                    // shows the empty view.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                // Load-more stays on only while the last page returned items, so an empty or null
                // page ends paging until something re-enables it.
                mallSRL.setEnableLoadMore(mGoods != null && mGoods.size() > 0);
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }
}
