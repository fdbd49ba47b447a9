/*
 * Keeps a RecyclerView of task rows in step with a paged request. page and mDataBeanList are
 * shared by pull-to-refresh, load-more and the broadcast receiver, and the reply handler reads
 * page to decide whether to start over or append. The load-more flag is set after every non-null
 * reply, based only on the size of that page. initViews wires the views, listeners and receiver
 * before the first request, and onDestroyView releases the request, the bindings and the receiver.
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

/**
 * Finished-task list that asks with "type" 1 and "status" 2. It is reloaded by the
 * "com.norlabex.refurbish" broadcast.
 */
public class FinishFragment extends BaseFragment {

    private Unbinder mUnbinder;
    private Subscription mSubscription;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    private int page = 1;
    /**
     * Grows by one page with each successful load-more and is cleared by each page-1 reply before
     * the new rows are added.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * The receiver instance is kept so onDestroyView can unregister that same object.
     */
    private MessageStatusReceiv messageStatusReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initData();
        initRefreshLayout();
        initMessageReciver();
        // initData runs first because onNext fills the adapter it creates.
        getData();

    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1, which makes onNext clear the list instead of appending
            // to it.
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
        messageStatusReceiver = new MessageStatusReceiv();
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("status", 2);
        map.put("page", page);
        mSubscription = ApiClient.getApi().task(map).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                // Undoes the page++ of a failed load-more: if page 5 fails, page drops back to 4
                // and the next load-more asks for 5 again.
                if (page > 1) {
                    page--;
                }
                // When the stream fails, onError is called in place of onCompleted, so the layout
                // is finished here as well.
                SmartRefreshLayoutUtils.onLoad(hotSRl);

            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                List<TaskListBean.DataBean> data = response.getData();
                if (data == null) {
                    return;
                }
                if (page == 1) {
                    // Cleared before the size check, so an empty first page leaves no stale rows
                    // behind.
                    mDataBeanList.clear();
                }
                if (data != null && data.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mDataBeanList.addAll(data);
                    mTaskFinishAdapter.setDatas(mDataBeanList);

                } else if (page == 1) {
                    // The adapter gets null rather than the emptied list, and the empty panel is
                    // shown.
                    mTaskFinishAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                }
                // Runs for every non-null reply. For example, page 3 with 10 rows enables
                // load-more, page 4 with none disables it, and an empty page 1 also disables it.
                hotSRl.setEnableLoadMore(data.size() > 0 ? true : false);
            }
        });
    }

    private void initData() {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);
        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The tapped item arrives as the listener's last argument, so its id is read without
        // looking it up by position.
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
        // The @BindView fields are filled from the returned root, and mUnbinder is released in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            // Cancels the latest request before unbind clears the bound views.
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
        if (messageStatusReceiver != null) {
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }



    public class MessageStatusReceiv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1, which clears the list first.
            page = 1;
            getData();
        }
    }

}
