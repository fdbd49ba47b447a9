/*
 * Shows a paged list of tasks fetched with type 1 and status 1, and opens TaskDetailActivity when
 * one is tapped. getData is the only loader. Pull-to-refresh, load-more, the
 * "com.norlabex.refurbish" broadcast and every onResume just set page and call it. Its response
 * replaces mDataBeanList on page 1 and appends to it otherwise. onDestroyView cancels the latest
 * request, unbinds the views and unregisters the receiver.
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

public class UnFinishFragment extends BaseFragment {

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * This is the page sent with each request. It is reset to 1 by pull-to-refresh and on resume.
     */
    private int page = 1;
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Overwritten by every getData call, so it always refers to the newest request.
     */
    private Subscription mSubscription;
    private Message1StatusReceiver messageStatusReceiver;
    /**
     * Rows from every page since the last page-1 response, handed whole to the adapter.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<TaskListBean.DataBean>();
    private List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }


    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is built before getData because the response handler writes to it.
        initData();
        initRefreshLayout();
        initMessageReciver();
        getData();
    }




    private void initMessageReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.refurbish");
        messageStatusReceiver = new Message1StatusReceiver();
        // A "com.norlabex.refurbish" broadcast reloads from page 1. The receiver is removed again in
        // onDestroyView.
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);

    }

    /**
     * An inner, non-static receiver, so it can reset this fragment's page and reload.
     */
    public class Message1StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getData();
        }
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



    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("status", 1);
        params.put("page", page);
        mSubscription = ApiClient.getApi().task(params).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                // Both completion and error pass hotSRl to SmartRefreshLayoutUtils.onLoad, so that
                // call runs on either outcome.
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                // A failed load-more steps page back, so the next try asks for the same page; a
                // failed page 1 keeps page at 1.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> listBaseResponse) {
                List<TaskListBean.DataBean> lists = listBaseResponse.getData();
                // With no data list the handler returns before clearing, leaving the shown rows
                // and load-more untouched.
                if (lists == null) {
                    return;
                }
                if (page == 1) {
                    mDataBeanList.clear();
                }

                if (lists != null && lists.size() > 0) {

                    mDataBeanList.addAll(lists);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    emptyRl.setVisibility(View.GONE);
                    // The list is non-empty here, so load-more stays enabled.
                    hotSRl.setEnableLoadMore(lists.size() > 0);
                } else if (page == 1) {
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    hotSRl.setEnableLoadMore(false);
                }

            }
        });
    }


    private void initData() {


        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);
        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Opens TaskDetailActivity with the tapped task's id under the extra "id".
        mTaskFinishAdapter.setOnItemClickListener((parent, view, vh, position, item) -> {
            TaskListBean.DataBean taskListBean = item;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("id", taskListBean.getId());
            startActivity(intent);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are only usable after this call.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request before unbind, so its callbacks no longer reach the released
        // views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
        if (messageStatusReceiver != null) {
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
