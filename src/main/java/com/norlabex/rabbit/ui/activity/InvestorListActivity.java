/*
 * Lists investors page by page from the InvestmentList request and opens InvestorDetailActivity
 * with the tapped item's id. page is shared by the refresh listener, the load-more listener and
 * getData. Refresh resets it to 1, load-more increments it before the request, and a failed
 * request above page 1 steps it back. Results pile up in list, which a page-1 response clears
 * first, and the adapter gets the whole list after each response.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.InvestmentList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.InvestorAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资人列表（rab/InvestmentList 分页），点击查看投资人详情
 */
public class InvestorListActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * A 1-based page number sent as "page"; the error path only decrements it when it is above 1,
     * so it never drops below 1.
     */
    private int page = 1;
    private final List<InvestmentList> list = new ArrayList<>();
    private InvestorAdapter adapter;

    public static void startInvestorListActivity(Context context) {
        context.startActivity(new Intent(context, InvestorListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investor_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("投资人");
        // Starts with no data; getData fills it in.
        adapter = new InvestorAdapter(mContext, R.layout.item_investor, null);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, holder, position, item) ->
                InvestorDetailActivity.startInvestorDetailActivity(mContext, item.getId()));
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // Incremented before the request so that getData asks for the next page: after page 2
            // it asks for 3, and a failure rolls page back to 2.
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().InvestmentList(params)
                .map(response -> response.getCode() == 0 ? response.getData() : null) // success is code 0, as FinancingActivity reads it
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(data -> {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    // A page-1 response replaces the list, so pull-to-refresh does not duplicate
                    // items.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        list.addAll(data);
                    }
                    adapter.setDatas(list);
                    emptyRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // A null or empty page turns load-more off and is treated as the end of the
                    // list.
                    refreshLayout.setEnableLoadMore(data != null && data.size() > 0);
                }, throwable -> {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    // Rolling back lets the next load-more retry the same page.
                    if (page > 1) {
                        page--;
                    }
                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}
