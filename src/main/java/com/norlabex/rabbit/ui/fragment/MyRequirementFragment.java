/*
 * Shows the user's requirements for one status given to newInstance, loads them in pages from
 * mydemand, and lets each one be cancelled or opened for editing. getDataFromServer is the single
 * loader. lazyLoad makes the first call, and pull-to-refresh, a successful cancel and the refresh
 * broadcast each reset page to 1 before calling it. Load-more calls it as it stands. The page
 * counter moves forward only after a full page arrives, so a failed or short load leaves it
 * unchanged. A receiver registered in onAttach and removed in onDetach lets other screens force a
 * reload.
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
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Demand;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ReleaseRequirementsActivity;
import com.norlabex.rabbit.ui.adapter.MyRequirementAdapter;
import com.norlabex.rabbit.utils.PageUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's requirements, loaded through lazyLoad. Pull-to-refresh, a cancel and the
 * "com.norlabex.rabbit.order.refersh" broadcast each reload them.
 */
public class MyRequirementFragment extends LazyBaseFragment {
    private static final String EXTRA_STATUS = "extra_status";
    /**
     * Added to page after each full page, giving the number of the next page to request.
     */
    private static final int OFFSET = 1;
    @BindView(R.id.myRequirementSRL)
    SmartRefreshLayout myRequirementSRL;
    @BindView(R.id.myRequirementRV)
    RecyclerView myRequirementRV;

    private int status;
    private MyRequirementAdapter myRequirementAdapter;
    /**
     * Created in initViews and given both to the adapter's constructor and to every setDatas call.
     */
    private List<Demand> orders;
    private RefreshReceiver refreshReceiver;
    /**
     * The page the next request will ask for. getDataFromServer advances it on success, and the
     * load-more listener never changes it.
     */
    int page = 1;

    public static MyRequirementFragment newInstance(int status) {
        MyRequirementFragment fragment = new MyRequirementFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    void lazyLoad() {
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_requirement;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance, because with no arguments getArguments() is null
        // and this line throws.
        status = getArguments().getInt(EXTRA_STATUS);
        orders = new ArrayList<>();
        myRequirementSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });

        // Leaves page as it is, because the previous successful load already moved it to the next
        // page.
        myRequirementSRL.setOnLoadMoreListener(refreshLayout -> getDataFromServer());

        myRequirementAdapter = new MyRequirementAdapter(mActivity, orders);
        myRequirementAdapter.setOnItemClickListener((view1, itemView, holder, position, item) -> {
        });
        myRequirementAdapter.setOperationListener(new MyRequirementAdapter.OperationListener() {
            @Override
            public void cancel(Demand demand) {
                // Sends the demand's id to demandcancel. On success it toasts and reloads from
                // page 1; on failure it only toasts.
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("id", demand.getId());
                ApiClient.getApi().demandcancel(map)
                        .map(ApiClient::map)
                        .subscribe(o -> {
                            ShowMessage.showToast(mActivity, "取消成功");
                            dismissLoading();
                            page = 1;
                            getDataFromServer();
                        }, throwable -> {
                            dismissLoading();
                            ShowMessage.showToast(mActivity, "取消失败");
                        });
            }

            @Override
            public void modify(Demand demand) {
                // Opens the requirement editor in edit mode for this demand's id, with the
                // service-release extra set to false.
                startActivity(new Intent(getContext(), ReleaseRequirementsActivity.class)
                        .putExtra("extra_is_release_service", false)
                        .putExtra("extra_is_edit_require", true)
                        .putExtra("id", demand.getId()));
            }
        });

        // The list does not dispatch nested scroll events to a scrolling parent.
        myRequirementRV.setNestedScrollingEnabled(false);
        myRequirementRV.setLayoutManager(new LinearLayoutManager(mActivity));
        myRequirementRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        myRequirementRV.setAdapter(myRequirementAdapter);
    }

    final void getDataFromServer() {
        // Every fetch, including refresh and load-more, shows the loading indicator, and both
        // callbacks dismiss it.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        ApiClient.getApi().mydemand(map)
                .map(ApiClient::map)
                .subscribe(list -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(myRequirementSRL);
                    // A page-1 load replaces the list, so refresh, cancel and broadcast reloads do
                    // not duplicate items.
                    if (page == 1) {
                        orders.clear();
                    }
                    if (list != null && list.size() > 0) {
                        orders.addAll(list);
                    }
                    myRequirementAdapter.setDatas(orders);
                    int size = orders == null ? 0 : orders.size();

                    // Worked example: page 1 returns LIMIT items, so page becomes 2 and load-more
                    // stays on. If page 2 then returns fewer than LIMIT items, load-more turns off
                    // and page stays 2.
                    if (list == null || list.size() < PageUtils.LIMIT) {
                        myRequirementSRL.setEnableLoadMore(false);
                    } else {
                        page += OFFSET;
                        myRequirementSRL.setEnableLoadMore(true);
                    }
                }, throwable -> {
                    SmartRefreshLayoutUtils.onLoad(myRequirementSRL);
                    dismissLoading();
                    // Any failure, even on a later page, empties both the list and the adapter,
                    // then toasts the error message.
                    orders.clear();
                    myRequirementAdapter.setDatas(null);
                    showToast(throwable.getMessage());
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        // The receiver is registered on the context passed to onAttach and unregistered through
        // getContext() in onDetach, so the two must be the same context.
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Non-static, so it can reset the enclosing fragment's page and call its loader.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 and replaces the list.
            page = 1;
            getDataFromServer();
        }
    }
}
