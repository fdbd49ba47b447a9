/*
 * Shows a paged, vertical list of FoundGoodThingBean items for the module id passed in the intent.
 * It loads page 1 on start and the next page each time the refresh layout asks for more. The page
 * counter, mList and the adapter are shared between the load-more listener and the request
 * callback. A non-empty page is appended to mList and the whole list is handed to the adapter,
 * while a failed page rolls the counter back so the same page is asked for again. An empty first
 * page shows emptyRl, any empty page turns load-more off, and both back arrows finish the
 * activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FoundGoodThingBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.FoundGoodThingAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.jaeger.library.StatusBarUtil;
import com.jianke.ui.UiUtils;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FoundGoodThingActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.header)
    ClassicsHeader mHeader;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private int moduleId;
    /**
     * 1-based number of the last requested page; onLoadMore raises it before the request and
     * onError lowers it again on failure.
     */
    private int page = 1;

    private FoundGoodThingAdapter mFoundGoodThingAdapter;
    /**
     * Accumulates every loaded page; cleared only when a page-1 result arrives.
     */
    private List<FoundGoodThingBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_good_thing;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Falls back to 1 when the intent carries no moduleId extra.
        moduleId = getIntent().getIntExtra("moduleId", 1);
        initRecyclerView();
        // Loads with page still at 1, so this result replaces mList rather than appending.
        getListData();
        initRefreshLayout();
        mHeader.setPrimaryColor(getResources().getColor(R.color.transparent));
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if it fails, onError lowers it, e.g. page 3 failing
                // leaves page at 2, so the next load-more asks for 3 again.
                page++;
                getListData();
            }
        });
    }

    private void initRecyclerView() {
        // Created with null data; items arrive later through setDatas in the request callback.
        mFoundGoodThingAdapter = new FoundGoodThingAdapter(mContext
                , R.layout.item_found_good_thing, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.addItemDecoration(new CustomerDecoration(this,
                0,
                UiUtils.dip2px(this, 0.5f),
                Color.parseColor("#E4E4E4")));
        mRecyclerView.setAdapter(mFoundGoodThingAdapter);
    }

    private void getListData() {
        Map<String, Object> body = new HashMap<>();
        body.put("id", moduleId);
        // Both values are read when the request is built, so a load-more request carries the
        // already incremented page.
        body.put("page", page);
        ApiClient.getApi().getFoundGoodThingList(body)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<FoundGoodThingBean>>() {
                    @Override
                    public void onCompleted() {
                        // The loading state is ended on completion and on error, so the indicator
                        // stops whichever way the request finishes.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                        // Page 1 is not lowered, keeping the counter at its minimum.
                        if (page > 1) {
                            page--;
                        }

                    }

                    @Override
                    public void onNext(ArrayList<FoundGoodThingBean> beans) {
                        // A page-1 result replaces earlier data instead of being appended to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // Load-more stays enabled only after a non-empty page; an empty page 2 or
                        // later disables it without showing the empty view, e.g. page 4 returning
                        // an empty list keeps the three loaded pages on screen.
                        boolean isLoaded = false;
                        if (beans != null && beans.size() > 0) {
                            mList.addAll(beans);
                            mFoundGoodThingAdapter.setDatas(mList);
                            emptyRl.setVisibility(View.GONE);
                            isLoaded = true;
                        }else if(page == 1){
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        mRefreshLayout.setEnableLoadMore(isLoaded);
                    }
                });
    }

    /**
     * The list's back arrow and the empty view's back arrow both close the screen.
     */
    @OnClick({R.id.backIV, R.id.empty_backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
            case R.id.empty_backIV:
                finish();
                break;
        }
    }
}
