/*
 * A fragment that shows a two-column paged grid of live entries for an id passed in its arguments.
 * newInstance stores the id in a Bundle. initViews reads it back before the first request, because
 * getLiveListData sends it as index_id along with the page. Only load-more is wired, and it shares
 * the page counter with the subscriber, which replaces the list on page 1, appends to it later and
 * rolls the counter back on error.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.EmptyDataLayoutWidget;
import com.norlabex.rabbit.live.LiveListBean;
import com.norlabex.rabbit.live.WeeklyLiveAdapter;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能：直播列表fragment
 */
public class LiveListFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshSrl;
    @BindView(R.id.rv_live_list)
    RecyclerView mContentRv;
    @BindView(R.id.el_list_list_empty)
    EmptyDataLayoutWidget mEmptyLayout;

    private int page = 1;
    /**
     * Sent as index_id with every list request. It is 0 when the arguments carry no id.
     */
    private int id;
    private List<LiveListBean> mList = new ArrayList<>();
    private WeeklyLiveAdapter mLiveListAdapter;

    /**
     * handleBundle calls getInt on getArguments(), so the fragment must be created with arguments,
     * for example through this factory.
     */
    public static LiveListFragment newInstance(int id) {
        LiveListFragment liveListFragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        liveListFragment.setArguments(bundle);
        return liveListFragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The id is read before the first request, because that request sends it.
        this.handleBundle();
        this.initRecyclerView();
        this.getLiveListData();
        this.initRefresh();
    }

    private void handleBundle() {
        id = getArguments().getInt("id", 0);
    }

    private void initRecyclerView() {
        mLiveListAdapter = new WeeklyLiveAdapter(mActivity, R.layout.item_weekly_live, mList);
        mContentRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mContentRv.setAdapter(mLiveListAdapter);
    }

    private void initRefresh() {
        mRefreshSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                getLiveListData();
            }
        });
    }

    /**
     * 获取直播列表
     */
    private void getLiveListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("index_id", id);
        // With id 5 and page 2, for example, the request map holds index_id=5 and page=2.
        map.put("page", page);
        ApiClient.getApi().getLiveListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<LiveListBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mRefreshSrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared onLoad call runs before the page rollback. For example, a
                        // failed page 3 returns the counter to 2.
                        SmartRefreshLayoutUtils.onLoad(mRefreshSrl);
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onNext(List<LiveListBean> beans) {
                        if (page == 1) {
                            mList.clear();
                        }
                        if (beans != null && beans.size() > 0) {
                            for (int i = 0; i < beans.size(); i++) {
                                // Each incoming item has setStart(false) applied before it is
                                // appended.
                                beans.get(i).setStart(false);
                            }
                            mList.addAll(beans);
                            mLiveListAdapter.setDatas(mList);
                            mContentRv.setVisibility(View.VISIBLE);
                            // When items arrive, the grid is shown and the empty panel is hidden.
                            mEmptyLayout.setVisibility(View.GONE);
                        } else {
                            // Only an empty first page shows the empty panel. A later empty page
                            // leaves the current items in place.
                            if (page == 1) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is disabled as soon as a page returns no items.
                        mRefreshSrl.setEnableLoadMore(beans != null && beans.size() > 0);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }
}
