/*
 * Shows a paged list of tasks requested with "type" 3 and "status" 2, reloading from page 1 on
 * pull-to-refresh and on each "com.norlabex.refurbish" broadcast while its view exists. initViews
 * builds the adapter, wires the refresh listeners and registers the receiver before sending the
 * first request. All three entry points share page and mDataBeanList, which the reply handler
 * reads to replace or append rows. A failed load-more moves page back, and onDestroyView cancels
 * the latest request, unbinds the views and unregisters the receiver.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TaskListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.TaskDetailActivity;
import com.norlabex.rabbit.ui.adapter.TaskFinishAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class FinishDoReplFragment extends BaseFragment {

    private Unbinder mUnbinder;
    private Subscription mSubscription;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    private int page = 1;
    /**
     * Rows of every page since the last page-1 reply; the adapter is given this whole list, not
     * just the newest page.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private MessageFinishDoReplFragment messageStatusReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initData();
        initRefreshLayout();
        initMessageReciver();
        // Sent last: after initData, so onNext has an adapter to fill, and after the listeners and
        // the receiver exist.
        getData();

    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
    }

    private void initMessageReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.refurbish");
        messageStatusReceiver = new MessageFinishDoReplFragment();
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("status", 2);
        map.put("page", page);
        mSubscription = ApiClient.getApi().task(map).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {

            @Override
            public void onCompleted() {
                // RxJava ends a stream with either onCompleted or onError, never both, so each of
                // them finishes the layout through SmartRefreshLayoutUtils.onLoad.
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                // Example: a failed request for page 4 leaves page at 3, so the next load-more
                // asks for page 4 again; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(hotSRl);

            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                List<TaskListBean.DataBean> data = response.getData();
                // With no list in the response, the rows, the empty panel and the load-more state
                // all stay as they were.
                if (data == null) {
                    return;
                }

                if (page == 1) {
                    mDataBeanList.clear();
                }
                if (data != null && data.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mDataBeanList.addAll(data);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    // Inside this branch the condition is always true, so load-more stays on after
                    // any non-empty page.
                    hotSRl.setEnableLoadMore(data.size() > 0 ? true : false);
                } else if (page == 1) {
                    mTaskFinishAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    // Only a later page that comes back empty turns load-more off; the rows
                    // already shown stay.
                    hotSRl.setEnableLoadMore(false);
                }
            }
        });
    }

    private void initData() {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);
        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTaskFinishAdapter.setOnItemClickListener((view, itemView, viewHolder, position, o) -> {
            TaskListBean.DataBean modulesBean = o;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("id", modulesBean.getId());
            startActivity(intent);
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Runs after unsubscribing, so a reply that comes later is not handed to onNext while the
        // views are null.
        mUnbinder.unbind();
        if (messageStatusReceiver != null) {
            // Pairs with initMessageReciver; otherwise the activity would keep this receiver after
            // the fragment's view is gone.
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }

    public class MessageFinishDoReplFragment extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1, which clears the list first.
            page = 1;
            getData();
        }
    }
}
