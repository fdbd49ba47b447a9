/*
 * Loads task pages through getData, which every trigger (pull-to-refresh, load-more, broadcast)
 * reaches after setting page. The tasks are shown in recycle, with an empty view when the first
 * page has no rows. The response handler clears mDataBeanList on page 1, appends otherwise, and
 * then gives the adapter the whole list. A tapped task opens TaskDetailActivity by id. The binding
 * from onCreateView, the latest request and the broadcast receiver are all released in
 * onDestroyView.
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

//复制
public class UnFinishReplFragment extends BaseFragment {

    /**
     * Lists tasks requested with type 3 and status 1. It is paged like the other task lists and
     * reloads on "com.norlabex.refurbish" broadcasts.
     */
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;


    /**
     * Page sent with the request. Refresh and the broadcast set it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    private Unbinder mUnbinder;
    /**
     * Replaced by each getData call; only this latest request is cancelled in onDestroyView.
     */
    private Subscription mSubscription;
    private MessageUnFinishReplFragment messageStatusReceiver;
    /**
     * Rows of all pages since the last page-1 response.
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
        // The adapter is built before getData because onNext writes to it.
        initData();
        initRefreshLayout();
        initMessageReciver();
        getData();

    }

    private void initMessageReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.refurbish");
        messageStatusReceiver = new MessageUnFinishReplFragment();
        // Registered on the host activity; onDestroyView unregisters it from the same activity.
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);

    }

    /**
     * Non-static, so it can set the fragment's page and call getData.
     */
    public class MessageUnFinishReplFragment extends BroadcastReceiver {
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
        params.put("type", 3);
        params.put("status", 1);
        params.put("page", page);
        mSubscription = ApiClient.getApi().task(params).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                // onLoad is given hotSRl on completion and on error alike.
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                // Logs the failure message under the tag "copylist" before stepping page back.
                Log.e("copylist", "" + e.getMessage());
                // A load-more of page 4 that fails sets page to 3, so the next load-more asks for
                // page 4 again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> listBaseResponse) {
                List<TaskListBean.DataBean> lists = listBaseResponse.getData();
                // With no data list it returns early, leaving the rows, the empty view and
                // load-more as they are.
                if (lists == null) {
                    return;
                }
                // Logs how many rows this page returned.
                Log.e("copylist",""+lists.size());
                if (page == 1) {
                    mDataBeanList.clear();
                }

                if (lists != null && lists.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mDataBeanList.addAll(lists);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    // Always true here, since the list is non-empty.
                    hotSRl.setEnableLoadMore(lists.size() > 0);
                } else if (page == 1) {
                    mTaskFinishAdapter.setDatas(null);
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
        // Passes the tapped task's id to TaskDetailActivity as the extra "id".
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
        // The bound views exist only from here on.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps a late response off the released views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
        if (messageStatusReceiver != null) {
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }
}
