/*
 * Lists the goods of one category, passed in as a CateBean, in a two-column staggered grid with
 * pull-up paging and three sort filters. initViews reads the intent, sets the title, builds the
 * grid and the load-more hook, then requests page 1. Every request goes through getDataFromServer,
 * which sends the category id, the current sale and price sort strings and the page number. Its
 * result either replaces the shared goodsList (page 1) or appends to it. Filter taps reset page to
 * 1 and change the sort fields before refetching, while load-more raises page first.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ChoicenessGoodsListActivity extends BaseActivity {
   Unbinder unbinder;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;
    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private int id;
    /**
     * Next page to request, starting at 1. Load-more raises it before the call, and a failed call
     * lowers it back.
     */
    private int page = 1;
    /**
     * The sale and price sort values, sent as they are: empty means unsorted, otherwise "desc" or
     * "asc" as toggled in onClick.
     */
    private String order_type = "";
    private String price_type = "";
    /**
     * Holds every page shown so far; the adapter is handed this same list.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private GoodsSearchAdapter goodsSearchAdapter;
    private CateBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choiceness_goods_list;
    }

    public static void startChoicenessGoodsListActivity(Context context, CateBean data) {
        Intent intent = new Intent(context, ChoicenessGoodsListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The order matters: mData must be read before the title and the request use it, and the
        // adapter must exist before the first response reaches onNext.
        handleIntent();
        initTitleBar();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void handleIntent() {
        mData = (CateBean) getIntent().getSerializableExtra("data");
    }

    private void initTitleBar() {
        if (mData != null) {
            titleTV.setText(mData.getTitle());
        }
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // Needs mData set, so the intent must carry a CateBean under "data"; otherwise this line
        // throws a NullPointerException.
        params.put("cate", mData.getId());
        params.put("sell", order_type);
        params.put("price", price_type);
        params.put("page", page);
        // ApiClient::map turns each response into a List<GoodsSearch>. Each callback then updates
        // the grid or ends the refresh layout's loading state.
        ApiClient.getApi().shopLists(params).map(ApiClient::map).subscribe(new Subscriber<List<GoodsSearch>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the same page is asked for again: a failure on
                // page 3 leaves page at 2, and the next pull-up requests 3 again. Page 1 is never
                // lowered.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(List<GoodsSearch> goodsSearches) {
                // A page-1 result replaces what was shown, which is how a filter change clears the
                // previous order's items.
                if (page == 1) goodsList.clear();
                if (goodsSearches != null && goodsSearches.size() > 0) {
                    goodsList.addAll(goodsSearches);
                    goodsSearchAdapter.setDatas(goodsList);
                    goodsSearchAdapter.notifyItemInserted(1);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    // An empty later page leaves the grid as it is; only an empty first page shows
                    // the empty view.
                    if (page == 1) {
                        goodsSearchAdapter.setDatas(goodsList);
                        goodsSearchAdapter.notifyDataSetChanged();
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                // An empty or null page turns load-more off until a later non-empty response turns
                // it back on, for example after a filter tap refetches page 1.
                mallSRL.setEnableLoadMore(goodsSearches != null && goodsSearches.size() > 0);
            }
        });
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener((l) -> {
            // The page is raised before the call, and onError lowers it again if the call fails.
            page++;
            getDataFromServer();
        });
    }

    private void initGoodsList() {
        // Two vertical columns. GAP_HANDLING_NONE below, together with invalidateSpanAssignments
        // on every scroll, leaves column placement to be recomputed on layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodsListRlv.setLayoutManager(layoutManager);
        // Starts with no data; onNext later hands it goodsList.
        goodsSearchAdapter = new GoodsSearchAdapter(FRApplication.getContext(), null);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) goodsListRlv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Item changes redraw at once, with no change animation.
        goodsListRlv.getItemAnimator().setChangeDuration(0);
        goodsListRlv.setLayoutManager(layoutManager);
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsListRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears the cached column assignment of items on each scroll, so the next layout
                // can place them again.
                layoutManager.invalidateSpanAssignments();
            }
        });
        goodsSearchAdapter.setOnItemClickListener((view, s, holder, pos, goods) -> {
            // The adapter's items are GoodsSearch.
            GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), goods.getId());
        });
    }


    @OnClick({R.id.backIV, R.id.filterDefaultTv, R.id.filterSaleLl, R.id.filterPriceLl})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            finish();
        } else if (id == R.id.filterDefaultTv) {
            // Default clears both sort fields, so the request goes out with empty sell and price.
            page = 1;
            reset();
            filterDefaultTv.setTextColor(getResources().getColor(R.color.color_jinse));
            order_type = "";
            price_type = "";
            getDataFromServer();
        } else if (id == R.id.filterSaleLl) {
            // reset also sets page to 1 here. price_type is kept, so a tap here sends both sort
            // fields.
            reset();
            // Toggle: an empty or "asc" value becomes "desc" and "desc" becomes "asc", so the
            // first tap from the default state sorts descending.
            order_type = order_type.equals("desc") ? "asc" : "desc";
            if (order_type.equals("desc")) {
                filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_filter_down);
                filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            } else {
                filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_filter_up);
                filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            }
            getDataFromServer();
        } else if (id == R.id.filterPriceLl) {
            page = 1;
            reset();
            // The same toggle as for sales, independent of order_type.
            price_type = price_type.equals("desc") ? "asc" : "desc";
            if (price_type.equals("desc")) {
                filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_filter_down);
                filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
            } else {
                filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_filter_up);
                filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
            }
            getDataFromServer();
        }
    }

    /**
     * Puts every filter back to its unselected look and page back to 1. Callers highlight their
     * chosen filter afterwards, so reset must run first.
     */
    private void reset() {
        page = 1;
        filterDefaultTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterSaleTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterPriceTv.setTextColor(getResources().getColor(R.color.font_gray));

        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
    }
}
