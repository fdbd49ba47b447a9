/*
 * Shows one host's videos in a three-column grid with pull-to-refresh and load-more paging.
 * newInstance stores the user id and isLive in the arguments, and initViews reads them, sets up
 * the grid and the refresh listeners, and then requests page 1. Each request fetches liked videos
 * when isLive is 0 and the user's own video list otherwise. Its subscriber merges the result into
 * mList, switches between the grid and the empty layout, and turns load-more off after an empty
 * page. The page field is shared by the listeners and the subscriber: refresh resets it to 1,
 * load-more raises it before the request, and an error undoes that increase.
 */
package com.norlabex.rabbit.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 主播视频
 */
public class HostDetailsVideoFragment extends BaseFragment {
    @BindView(R.id.srl_host_details_video)
    SmartRefreshLayout mHostVideoSrl;
    @BindView(R.id.rv_host_details_video)
    RecyclerView mHostVideoRv;
    @BindView(R.id.nsl_host_details_video)
    NestedScrollView mEmptyLayout;
    /**
     * Page of the most recent request; the value 1 tells the subscriber to replace the list rather
     * than append to it.
     */
    private int page = 1;
    /**
     * isLive only picks the endpoint: 0 means liked videos, and any other value means the host's
     * own list.
     */
    private int userId, isLive;
    private MyLikeVideoAdapter mAdapter;
    /**
     * Collects results across pages and is cleared only when a page-1 result arrives, so old items
     * stay visible until a refresh returns.
     */
    private List<VideoListBean> mList = new ArrayList<>();

    /**
     * Values travel through the arguments Bundle so they are still there when the fragment is
     * recreated.
     */
    public static HostDetailsVideoFragment newInstance(int id, int isLive) {
        Bundle args = new Bundle();
        args.putInt("userId", id);
        args.putInt("isLive", isLive);
        HostDetailsVideoFragment fragment = new HostDetailsVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_host_details_video;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Expects creation through newInstance; without arguments, getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        userId = bundle.getInt("userId");
        isLive = bundle.getInt("isLive");
        initRecyclerView();
        initRefreshLayout();
        getHostVideoListData(isLive);
    }

    private void initRecyclerView() {
        mHostVideoRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The adapter starts with no data and receives page by value, which is 1 here, so later
        // page changes are not passed to it.
        mAdapter = new MyLikeVideoAdapter(mActivity, R.layout.item_my_like_video, null, page, 5);
        mHostVideoRv.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mHostVideoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHostVideoListData(isLive);
            }
        });

        mHostVideoSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; if page 2 fails, onError puts page back to 1, so the
                // next load-more asks for page 2 again.
                page++;
                getHostVideoListData(isLive);
            }
        });
    }

    private void getHostVideoListData(int isLive) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        Observable<List<VideoListBean>> observable;
        if (isLive == 0) {
            //点赞
            observable = ApiClient.getApi().getMyLikeVideo(params).map(result -> ApiClient.map(result));
        } else {
            //作品
            observable = ApiClient.getApi().getMyVideoList(params).map(result -> ApiClient.map(result));
        }
        observable.subscribe(new Subscriber<List<VideoListBean>>() {
            @Override
            public void onCompleted() {
                // Ends the refresh or load-more animation; onError does the same, so the spinner
                // stops on success and on failure alike.
                SmartRefreshLayoutUtils.onLoad(mHostVideoSrl);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(mHostVideoSrl);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(List<VideoListBean> list) {
                // Clearing on page 1 makes a refresh replace the list instead of appending a
                // duplicate first page.
                if (page == 1) {
                    mList.clear();
                }

                if (list != null && list.size() > 0) {
                    mList.addAll(list);
                    mAdapter.setDatas(mList);
                    mHostVideoRv.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                } else {
                    // An empty page after the first keeps the items already shown; only an empty
                    // first page swaps in the empty layout.
                    if (page == 1) {
                        mHostVideoRv.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Any null or empty page disables load-more, and a page with items enables it
                // again, for example after a pull-to-refresh.
                mHostVideoSrl.setEnableLoadMore(!(list == null || list.size() <= 0));
            }
        });
    }
}
