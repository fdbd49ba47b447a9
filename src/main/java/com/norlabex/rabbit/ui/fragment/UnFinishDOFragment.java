/*
 * Shows a paged list of tasks fetched with type 2 and status 1, and opens TaskDetailActivity for a
 * tapped task. getData is the only loader. Pull-to-refresh, load-more and the
 * "com.norlabex.refurbish" broadcast just change page and call it. Its onNext either replaces or
 * extends mDataBeanList, depending on whether page is 1. The views come from the ButterKnife
 * binding made in onCreateView, and onDestroyView releases them together with the latest request
 * and the receiver.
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
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class UnFinishDOFragment extends BaseFragment {

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * This is the page sent with every request. The refresh listener and the refresh broadcast set
     * it to 1, load-more adds 1 and a failed load-more takes it back.
     */
    private int page = 1;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder mUnbinder;
    /**
     * Holds only the latest request, since each getData call overwrites it; onDestroyView cancels
     * that one.
     */
    private Subscription mSubscription;
    private MessageUnFinishDOFragment messageStatusReceiver;
    /**
     * Collects every page loaded since the last page-1 response; the adapter is always given this
     * whole list.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<TaskListBean.DataBean>();
    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // initData runs before getData because onNext writes to mTaskFinishAdapter.
        initData();
        getData();
        initRefreshLayout();
        initMessageReciver();
        cancelLoading();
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
        messageStatusReceiver = new MessageUnFinishDOFragment();
        // Any "com.norlabex.refurbish" broadcast reloads from page 1. The receiver is registered on
        // the host activity and unregistered in onDestroyView.
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);

    }
    /**
     * An inner, non-static receiver, so it can reset the fragment's page and call getData
     * directly.
     */
    public class MessageUnFinishDOFragment extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("status", 1);
        params.put("page", page);
        mSubscription = ApiClient.getApi().task(params).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                // SmartRefreshLayoutUtils.onLoad gets hotSRl both here and in onError, so the same
                // call runs whichever way the request ends.
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Steps page back after a failed load-more, so the next load-more asks for the
                // same page again; a failure while on page 3 leaves page at 2. Page 1 is left
                // alone.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> listBaseResponse) {
                List<TaskListBean.DataBean> lists = listBaseResponse.getData();
                // A response with no data list returns here, before the list is cleared, so the
                // rows on screen and the load-more setting stay as they were.
                if (lists == null) {
                    return;
                }
                // A page-1 response replaces the list instead of adding to it.
                if (page == 1) {
                    mDataBeanList.clear();
                }
                if (lists != null && lists.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mDataBeanList.addAll(lists);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    // The list is non-empty inside this branch, so load-more stays on.
                    hotSRl.setEnableLoadMore(lists.size() > 0);
                } else if (page == 1) {
                    mTaskFinishAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page turns load-more off without lowering page; after pages 1
                    // and 2, an empty page 3 leaves page at 3 until a refresh or broadcast sets it
                    // to 1.
                    hotSRl.setEnableLoadMore(false);
                }

            }
        });
    }


    private void initData() {

        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);
        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A tap passes the task's id to TaskDetailActivity under the extra "id".
        mTaskFinishAdapter.setOnItemClickListener((parent, view, vh, position, item) -> {
            TaskListBean.DataBean taskListBean = item;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            Log.e("id", "" + taskListBean.getId());
            intent.putExtra("id", taskListBean.getId());
            startActivity(intent);
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // hotSRl, emptyRl and recycle are only set after this bind, so anything that touches them
        // must run later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps a late response from writing to views that the unbind below
        // releases.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
        // Unregisters from the same activity it was registered on in initMessageReciver.
        if (messageStatusReceiver != null) {
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }
}
