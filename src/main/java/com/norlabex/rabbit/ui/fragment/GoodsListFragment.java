/*
 * Shows a two-column staggered grid of goods, paged and optionally sorted. enterType, set through
 * newInstance, picks which of five API calls supplies the data. Types 1 to 5 send the category id
 * and sort settings. Type 6 sends only paging and hides the filter bar. The three filter controls
 * share currentPos, order_by and order_type. They reset page to 1 and refetch. The response
 * handler replaces goodsList on page 1 and appends on later pages. Tapping an item opens the goods
 * detail screen with the same enterType.
 */
package com.norlabex.rabbit.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GoodsListFragment extends BaseFragment {
    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;
    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    Unbinder unbinder;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    /**
     * Declared but not read anywhere in this class; the page size is decided by the server.
     */
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private int id;
    /**
     * Only sent to the server when non-zero; the two-argument newInstance never stores it, so it
     * reads back as 0 and is left out.
     */
    private int index_id;
    /**
     * Must be 1 to 6, since getDataFromServer chooses its request from this value and has no
     * branch for any other.
     */
    private int enterType;//进入方式 1:普通商品列表 2:硬核 3:精选 4:上门 5:积分商品 6:积分商品分类
    /**
     * Changed only by a second tap on the tab that is already selected; switching tabs keeps the
     * current direction.
     */
    private String order_type = "asc";//排序 desc asc
    private String order_by = "sort";//排序 sort 综合  updated_at 更新时间 cost_price 价格
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private GoodsSearchAdapter goodsSearchAdapter;
    /**
     * Index of the selected sort tab: 0 default (order_by sort), 1 the sale tab (order_by
     * updated_at), 2 price (order_by cost_price); starts at 0.
     */
    private int currentPos;

    /**
     * Used when no index_id is needed; handleIntent then reads index_id as 0.
     */
    public static GoodsListFragment newInstance(int cate_id, int enterType) {
        Bundle args = new Bundle();
        args.putInt("id", cate_id);
        args.putInt("enter_type", enterType);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GoodsListFragment newInstance(int cate_id, int index_id, int enterType) {
        Bundle args = new Bundle();
        args.putInt("id", cate_id);
        args.putInt("enter_type", enterType);
        args.putInt("index_id", index_id);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initRefreshLayout();
        initGoodsList();
        getDataFromServer();
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        index_id = bundle.getInt("index_id");
        enterType = bundle.getInt("enter_type");//进入方式 1:普通商品列表 2:硬核 3:精选 4:上门
        // Type 6 hides the filter bar, matching getDataFromServer, which sends no sort fields for
        // that type.
        if (enterType == 6) {
            //积分商品分类不显示筛选排序
            filterLL.setVisibility(View.GONE);
        } else {
            filterLL.setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshLayout() {
        // Page is raised before fetching; onError in getDataFromServer lowers it again if the
        // request fails.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initGoodsList() {
        // Two vertical columns whose items keep their own heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodsListRlv.setLayoutManager(layoutManager);
        // Starts with no data; goodsList is handed over through setDatas when the first non-empty
        // page arrives.
        goodsSearchAdapter = new GoodsSearchAdapter(getContext(), null);
        goodsListRlv.setAdapter(goodsSearchAdapter);

        goodsSearchAdapter.setOnItemClickListener((parent, itemView, holder, position, goodsSearch) -> {
            // Passes enterType on so the detail screen knows which kind of list the item came
            // from.
            GoodsDetailActivity.startGoodsDetailActivity(getContext(), goodsSearch.getId(), enterType);
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // index_id is included only when set, e.g. 0 adds nothing to the map while 7 adds
        // index_id=7.
        if (index_id != 0) {
            params.put("index_id", index_id);
        }
        params.put("page", page);
        Observable<com.norlabex.rabbit.BaseResponse<List<GoodsSearch>>> observable = null;

        // Cases 1 to 5 send the same category and sort fields and differ only in the endpoint; 5
        // and 6 share the same endpoint, but 6 sends no category or sort fields.
        switch (enterType) {
            case 1:
                params.put("cate_id", id);
                params.put("order_by", order_by);
                params.put("order_type", order_type);
                observable = ApiClient.getApi().getShopsDetailsListData(params);
                break;
            case 2:
                params.put("cate_id", id);
                params.put("order_by", order_by);
                params.put("order_type", order_type);
                observable = ApiClient.getApi().getStrictShopsDetailsListData(params);
                break;
            case 3:
                params.put("cate_id", id);
                params.put("order_by", order_by);
                params.put("order_type", order_type);
                observable = ApiClient.getApi().getFetureShopsDetailsListData(params);
                break;
            case 4:
                params.put("cate_id", id);
                params.put("order_by", order_by);
                params.put("order_type", order_type);
                observable = ApiClient.getApi().getDoorShopsDetailsListData(params);
                break;
            case 5:
                params.put("cate_id", id);
                params.put("order_by", order_by);
                params.put("order_type", order_type);
                observable = ApiClient.getApi().getIntegralListData(params);
                break;
            case 6://积分商品分类
                observable = ApiClient.getApi().getIntegralListData(params);
                break;
        }

        observable
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called on both completion and error, so the refresh layout is handled
                        // the same way however the request ends.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        e.printStackTrace();
                        // A failed load-more gives its page back so the next attempt asks for it again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<GoodsSearch> list) {
                        // Page 1 means a fresh load or a new sort, so earlier results are dropped
                        // before adding.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            goodsList.addAll(list);
                            goodsSearchAdapter.setDatas(goodsList);
                            goodsSearchAdapter.notifyItemInserted(1);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty first page shows the empty view; an empty later page leaves
                            // the current items on screen.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is switched off as soon as a page returns null or no items.
                        mallSRL.setEnableLoadMore(list != null && list.size() > 0);
                    }
                });


    }

    @OnClick({R.id.filterDefaultTv, R.id.filterSaleLl, R.id.filterPriceLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filterDefaultTv:
                // Page goes back to 1 before the check, but a fetch only happens when the default
                // tab was not already selected, so tapping it twice sends no second request.
                page = 1;
                if (currentPos != 0) {
                    currentPos = 0;
                    reset();
                    filterDefaultTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    order_by = "sort";
                    getDataFromServer();
                }
                break;
            case R.id.filterSaleLl:
                page = 1;
                // First tap on this tab switches order_by and keeps order_type; a later tap flips
                // the direction. For example, with order_type "asc", the first tap requests
                // updated_at asc with the up arrow, and the second requests updated_at desc with
                // the down arrow.
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_by = "updated_at";
                } else {
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }
                // The arrow follows the direction being requested: desc shows the down icon and
                // asc shows the up icon; either way the label turns gold.
                if (order_type.equals("desc")) {
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable right = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                } else {
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable right = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                }
                getDataFromServer();
                break;
            case R.id.filterPriceLl:
                page = 1;
                // Works like the sale tab. For example, after a desc request on the sale tab, the
                // first tap here asks for cost_price desc, because order_type is carried over.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_by = "cost_price";
                } else {
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }
                if (order_type.equals("desc")) {
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable right = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                } else {
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    Drawable right = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                }
                getDataFromServer();
                break;
            default:
                break;
        }
    }

    private void reset() {
        // Grays all three labels and gives the sale and price tabs the neutral icon, so the caller
        // only has to highlight the newly chosen tab.
        page = 1;
        filterDefaultTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterSaleTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterPriceTv.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable right = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

}
