/*
 * Paged list of the user's financing applications, loaded from myFund into a FinancingAdapter.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page; both go through getData,
 * which replaces or extends one shared list. A tap on a row opens its detail by id, and the
 * top-right button opens the apply screen. A user who is not logged in is sent to login and this
 * screen closes before any request is made.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Financing;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.FinancingAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的融资：我申请的融资项目（myFund），点击查看详情；需登录
 */
public class MyFiancingActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Page to request next; refresh resets it to 1, which also tells getData to replace the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Holds every page loaded so far and is handed back to the adapter after each response.
     */
    private final List<Financing> list = new ArrayList<>();
    private FinancingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fanacing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("我的融资");
        nextTV.setText("申请融资");
        nextTV.setVisibility(View.VISIBLE);
        // Created with no data; rows appear once getData passes the list to setDatas.
        adapter = new FinancingAdapter(mContext, R.layout.item_financing, null);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        contentRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, holder, position, item) ->
                FinacingDetailActivity.startFinacingDetailActivity(mContext, item.getId()));
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            page++;
            getData();
        });
        // The listeners are set before this check, but finishing here means getData is never
        // called for a user who is not logged in.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().myFund(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(data -> {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    // Page 1 replaces the list: for example, refreshing after three loaded pages
                    // clears them and shows only the new first page.
                    if (page == 1) {
                        list.clear();
                    }
                    // A null page adds nothing but still updates the adapter and the empty view.
                    if (data != null) {
                        list.addAll(data);
                    }
                    adapter.setDatas(list);
                    emptyRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // Load-more stays on only while the last page returned rows; for example, an
                    // empty page 4 turns it off until the next refresh.
                    refreshLayout.setEnableLoadMore(data != null && data.size() > 0);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(refreshLayout));
    }

    @OnClick({R.id.backIV, R.id.nextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                ApplyProgrammActivity.startAppProgrammActivity(this);
                break;
        }
    }
}
