/*
 * Shows a two-column staggered grid of items fetched page by page from the API, with load-more
 * paging and an empty-state panel. initViews sets up the grid, hooks up load-more and requests the
 * first page. Each load-more raises the shared page counter and then calls getLimitFreeData, whose
 * subscriber replaces the list on page 1 and appends to it on later pages. Load-more is turned off
 * once a page comes back empty. Both back buttons close the activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LimitFreeBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.LimitFreeAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * * 功能: 限免界面
 */
public class LimitFreeActivity extends BaseActivity {

    /**
     * One-based page number shared by the load-more listener and the subscriber. onNext reads it
     * to choose between replacing and appending, so it must be set before each request.
     */
    private int page = 1;

    /**
     * The single list handed to the adapter. onNext changes it in place and passes it back through
     * setDatas.
     */
    private List<LimitFreeBean> mList = new ArrayList<>();
    private LimitFreeAdapter mLimitFreeAdapter;

    @BindView(R.id.limit_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0 and passes no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        this.initRecyclerView();
        this.initRefreshLayout();
        // The first request runs with page still at 1, so onNext clears the list and fills it.
        this.getLimitFreeData();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter rises before the request is sent, and onError lowers it again. For
                // example, if page 3 fails the counter returns to 2, and the next swipe asks for 3
                // again.
                page += 1;
                getLimitFreeData();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns, stacked vertically.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mLimitFreeAdapter = new LimitFreeAdapter(this, R.layout.item_limit_free, mList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setAdapter(mLimitFreeAdapter);
    }

    private void getLimitFreeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().getLimitFreeList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<LimitFreeBean>>() {
                    @Override
                    public void onCompleted() {
                        // The same onLoad call also runs from onError, so every request ends by
                        // handing mRefreshLayout to it.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            page -= 1;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onNext(ArrayList<LimitFreeBean> beans) {
                        // Page 1 replaces whatever is in the list rather than adding to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (beans != null && beans.size() > 0) {
                            mList.addAll(beans);
                            mLimitFreeAdapter.setDatas(mList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page leaves the items already shown untouched. Only
                            // an empty first page shows the empty panel.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // For example, if page 4 returns an empty list, load-more is disabled and
                        // no further pages are requested until the screen is recreated.
                        mRefreshLayout.setEnableLoadMore(beans != null && beans.size() > 0);
                    }
                });
    }

    @OnClick({R.id.backIV, R.id.empty_backIV})
    public void onClickView(View view) {
        // Both ids lead to the same finish(). The empty panel has its own back button because it
        // can be the only thing visible.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.empty_backIV:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit_free;
    }
}
