/*
 * Shows a paged list of comments for one item id in a RecyclerView with pull-to-refresh and
 * load-more. newInstance puts id and type into the arguments, and initViews reads them back, hooks
 * the adapter to one shared list and fetches page 1. Refresh resets page to 1 and load-more raises
 * it before each call to getData. getData calls the school comment endpoint when type is 1 and the
 * community one otherwise. Page 1 replaces the list and later pages append to it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommentInfo1;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.CommentListAdapter1;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子评论列表（按帖子id分页）；type 1 为课堂评论
 */
public class CommentFragment extends BaseFragment {

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Both stay 0 when no arguments were set, and type 0 goes to the community endpoint.
     */
    private int id;
    private int type;
    /**
     * Page number of the latest request, starting at 1; a reply for page 1 clears the list before
     * adding rows.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter and refilled in place, so it is never
     * reassigned.
     */
    private final List<CommentInfo1.DataBean> list = new ArrayList<>();
    private CommentListAdapter1 adapter;

    /**
     * Arguments are stored in the Bundle so id and type come back when the fragment is recreated.
     */
    public static CommentFragment newInstance(int id, int type) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snap;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
            type = bundle.getInt("type");
        }
        adapter = new CommentListAdapter1(getActivity(), R.layout.item_foods_comment, list);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv.setAdapter(adapter);
        // Page is reset before the request so the reply's handler clears old rows.
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        // Incremented before the request; the reply is then appended to the rows already shown.
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
    }

    /**
     * Sends id, type and page as the request map, choosing schoolComment when type is 1 and
     * getCommunityCommentListData otherwise, and merges the reply into list on the main scheduler.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("page", page);
        (type == 1 ? ApiClient.getApi().schoolComment(map) : ApiClient.getApi().getCommunityCommentListData(map))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(info -> {
                    // Called on both the success and the error path, so the refresh layout's
                    // loading state is handled whatever the outcome.
                    SmartRefreshLayoutUtils.onLoad(hotSRl);
                    // A null reply is treated the same as one with no rows.
                    List<CommentInfo1.DataBean> rows = info == null ? null : info.getData();
                    if (page == 1) {
                        list.clear();
                    }
                    // Example: page 1 with 10 rows leaves 10, page 2 with 10 leaves 20, and page 3
                    // with none leaves 20.
                    if (rows != null && rows.size() > 0) {
                        list.addAll(rows);
                    }
                    adapter.setDatas(list);
                    // The empty view depends on the whole accumulated list, not on this page
                    // alone.
                    emptyRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // An empty page turns load-more off; a later refresh that returns rows turns
                    // it on again. In the example above, the empty page 3 turns it off.
                    hotSRl.setEnableLoadMore(rows != null && rows.size() > 0);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(hotSRl));
    }
}
