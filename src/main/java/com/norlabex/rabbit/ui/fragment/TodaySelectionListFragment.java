/*
 * Shows one category's goods in a two-column staggered grid, loaded page by page from the goods
 * list API. The category id comes from the arguments set in newInstance, so the fragment must be
 * created through it. initViews reads the id, attaches the load-more listener, creates the adapter
 * and then fetches page 1, in that order. Each load-more moves page forward before fetching, and a
 * failed fetch moves it back so the next attempt repeats the same page.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TodaySelectionListFragment extends BaseFragment {

  /**
   * Number of items requested per page.
   */
  private static final int PAGE_SIZE = 10;

  @BindView(R.id.header) ClassicsHeader mHeader;
  @BindView(R.id.mallSRL) SmartRefreshLayout mallSRL;
  @BindView(R.id.goodsListRlv) RecyclerView goodsListRlv;
  @BindView(R.id.emptyRl) RelativeLayout emptyRl;
  Unbinder unbinder;

  /**
   * 1-based page number of the latest request.
   */
  private int page = 1;
  private int id;
  private GoodsSearchAdapter goodsSearchAdapter;
  /**
   * Items from all loaded pages, handed to the adapter after each non-empty page.
   */
  private List<GoodsSearch> goodsList = new ArrayList<>();

  public static TodaySelectionListFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    TodaySelectionListFragment fragment = new TodaySelectionListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_today_selection_list;
  }

  @Override public void initViews(View root, @Nullable Bundle savedInstanceState) {
    handleIntent();
    initRefreshLayout();
    initGoodsList();
    getDataFromServer();
    mHeader.setPrimaryColor(getResources().getColor(R.color.transparent));
  }

  private void handleIntent() {
    Bundle args = getArguments();
    // Throws if the fragment was built without arguments.
    id = args.getInt("id");
  }

  private void initRefreshLayout() {
    mallSRL.setOnLoadMoreListener(refreshLayout -> {
      page++;
      getDataFromServer();
    });
  }

  private void initGoodsList() {
    goodsListRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    goodsSearchAdapter = new GoodsSearchAdapter(getContext(), null);
    goodsListRlv.setAdapter(goodsSearchAdapter);
    // Tapping an item opens its detail screen by goods id.
    goodsSearchAdapter.setOnItemClickListener((parent, view, holder, position, data) -> {
      GoodsSearch goodsSearch = data;
      GoodsDetailActivity.startGoodsDetailActivity(getContext(), goodsSearch.getId());
    });
  }

  private void getDataFromServer() {
    Map<String, Object> map = new HashMap<>();
    map.put("type_id", id);
    map.put("page", page);
    map.put("order_by", "sort");
    map.put("order_type", "");
    map.put("page_size", PAGE_SIZE);
    // ApiClient::map turns the response into the item list the subscriber receives.
    ApiClient.getApi()
        .goodsList(map)
        .map(ApiClient::map)
        .subscribe(new Subscriber<List<GoodsSearch>>() {
          @Override public void onCompleted() {
            // Completion and error both end the loading animation, so load-more can be triggered
            // again.
            SmartRefreshLayoutUtils.onLoad(mallSRL);
          }

          @Override public void onError(Throwable e) {
            // Page 1 is never decremented; e.g. a failed page 3 request sets page back to 2, so
            // the next load-more asks for page 3 again.
            if (page > 1) {
              page--;
            }
            SmartRefreshLayoutUtils.onLoad(mallSRL);
          }

          @Override public void onNext(List<GoodsSearch> goodsSearches) {
            // A first-page response replaces the list; later pages append to it.
            if (page == 1) {
              goodsList.clear();
            }
            if (goodsSearches != null && goodsSearches.size() > 0) {
              goodsList.addAll(goodsSearches);
              goodsSearchAdapter.setDatas(goodsList);
              goodsSearchAdapter.notifyItemInserted(1);
              emptyRl.setVisibility(View.GONE);
            } else {
              // The empty view appears only when the first page is empty; an empty later page
              // keeps what was already loaded.
              if (page == 1) {
                emptyRl.setVisibility(View.VISIBLE);
              }
            }
            // A null or empty page turns load-more off, which ends paging.
            mallSRL.setEnableLoadMore(goodsSearches != null && goodsSearches.size() > 0);
          }
        });
  }
}
