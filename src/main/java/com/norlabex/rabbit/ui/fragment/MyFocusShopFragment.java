/*
 * Lists the shops the user follows, fetched page by page from collectPvdShop, and opens a shop
 * when a row is tapped. onResume, pull-to-refresh and load-more each set or step the shared page
 * counter and then call getDataFromServe. Its subscriber merges each result into providerList and
 * hands the whole list to the adapter. Page 1 replaces the list, later pages append to it, and a
 * failed later page steps the counter back.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Shop;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ShopActivity;
import com.norlabex.rabbit.ui.adapter.FocusShopAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyFocusShopFragment extends BaseFragment {
    @BindView(R.id.providerSRL)
    SmartRefreshLayout providerSRL;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Created with no data; it is filled only through setDatas when a response arrives.
     */
    private FocusShopAdapter providerListAdapter;
    private int page = 1;
    /**
     * Holds every item received since the last page-1 load, and the same list is passed to the
     * adapter on each update.
     */
    private List<Shop> providerList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, starting again at page 1.
        page = 1;
        getDataFromServe();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initContentList();
    }

    private void initContentList() {
        providerRlv.setLayoutManager(new LinearLayoutManager(mActivity));
        providerListAdapter = new FocusShopAdapter(mActivity, R.layout.item_foucus_shop, null);
        providerRlv.setAdapter(providerListAdapter);
        providerRlv.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // A tap opens the shop screen with the tapped item's id and an empty second argument.
        providerListAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> ShopActivity.startShopActivity(mActivity, item.getId(), ""));
    }

    private void initRefreshLayout() {
        providerSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServe();
        });
        // The page is incremented before the request, and onError undoes it if the request fails.
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServe();
        });
    }

    /**
     * Sends the current page with a fixed type of 8. ApiClient.map unwraps the response into a
     * list of shops before the subscriber sees it.
     */
    public void getDataFromServe() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", 8);
        //  获取关注的服务商
        ApiClient.getApi().collectPvdShop(params).map(ApiClient::map).subscribe(new Subscriber<List<Shop>>() {
            @Override
            public void onCompleted() {
                // onLoad ends the refresh or load-more indicator, and both onCompleted and onError
                // call it.
                SmartRefreshLayoutUtils.onLoad(providerSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(providerSRL);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(List<Shop> shops) {
                // Clearing on page 1 is what makes a refresh or resume replace the list instead of
                // appending duplicates.
                if (page == 1) {
                    providerList.clear();
                }

                if (shops != null && shops.size() > 0) {
                    providerList.addAll(shops);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    // An empty later page keeps the items already shown and leaves the empty view
                    // hidden.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);

                    }
                }
                providerListAdapter.setDatas(providerList);
                // A null or empty page turns load-more off, and the next page-1 load that returns
                // data turns it back on.
                providerSRL.setEnableLoadMore(shops != null && shops.size() > 0);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_focus;
    }
}
