/*
 * Drives one RecyclerView of task rows from a paged server query, with pull-to-refresh, load-more
 * and an empty-state panel. The refresh and load-more listeners and the broadcast receiver each
 * set page and then call getData, whose subscriber reads page again when the reply arrives to
 * decide whether to replace or append to the shared mDataBeanList. A failed load-more steps page
 * back so the same page is asked for next time. onDestroyView releases what initViews set up: it
 * cancels the latest request, unbinds the views and unregisters the receiver.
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

/**
 * Paged list of tasks fetched with "type" 2 and "status" 2. It reloads whenever a
 * "com.norlabex.refurbish" broadcast arrives while its view exists.
 */
public class FinishDOFragment extends BaseFragment {

    private Unbinder mUnbinder;
    private Subscription mSubscription;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    /**
     * Holds the rows of every page loaded since the last page-1 reply; the adapter is given this
     * whole list rather than the single page just received.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private int page = 1;
    private MessageFinishDOFragment messageStatusReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Here the first request goes out before the refresh listeners and the receiver are set
        // up; initData has to come first because onNext fills the adapter it creates.
        initData();
        getData();
        initRefreshLayout();
        initMessageReciver();
    }

    private void initMessageReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.refurbish");
        messageStatusReceiver = new MessageFinishDOFragment();
        // Registered on the host activity, so it has to be unregistered in onDestroyView, or the
        // activity keeps delivering broadcasts here and getData runs after the views are gone.
        getActivity().registerReceiver(messageStatusReceiver, intentFilter);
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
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
                // Rolls back a failed load-more: if the request for page 3 fails, page goes back
                // to 2, and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(hotSRl);

            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                List<TaskListBean.DataBean> data = response.getData();
                if (data == null) {
                    return;
                }
                if (page == 1) {
                    // A page-1 reply replaces the list, so the clear comes before the size check;
                    // an empty page 1 then falls through to show the empty panel.
                    mDataBeanList.clear();
                }
                if (data != null && data.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mDataBeanList.addAll(data);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    // Within this branch the condition is always true, so load-more stays on after
                    // any non-empty page. Example: page 3 returns 5 rows and stays enabled, the
                    // next load-more asks for page 4, and an empty reply there reaches the last
                    // branch, which turns it off.
                    hotSRl.setEnableLoadMore(data.size() > 0 ? true : false);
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
        // Cancelled before unbinding, so a reply that arrives later is not handed to onNext after
        // unbind has set the bound views to null.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();

        if (messageStatusReceiver != null) {
            getActivity().unregisterReceiver(messageStatusReceiver);
        }
    }

    /**
     * Non-static inner class, so onReceive can reset this fragment's page and call its getData
     * directly.
     */
    public class MessageFinishDOFragment extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1, which clears the list first.
            page = 1;
            getData();
            Log.e("hbc", "MessageFinishDOFragment: hbc");
        }
    }
}
