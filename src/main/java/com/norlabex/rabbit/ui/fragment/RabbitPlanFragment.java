/*
 * Lists plan categories from the designlist endpoint in a four-column grid with pull-to-refresh
 * and no load-more; tapping a category opens PlanListActivity with that item. getDesignList
 * fetches the whole list in one request and replaces the adapter's data on each success.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.activity.PlanListActivity;
import com.norlabex.rabbit.ui.adapter.DesignAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 策划站：策划分类（design/designlist），点击进入该分类的策划书列表
 */
public class RabbitPlanFragment extends BaseFragment {

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private DesignAdapter mDesignAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The adapter starts with no data; setData("type") is applied before the adapter is
        // attached, and rows arrive only through setDatas after the first response.
        mDesignAdapter = new DesignAdapter(mActivity, R.layout.item_college_type1, null);
        mDesignAdapter.setData("type");
        recycle.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recycle.setAdapter(mDesignAdapter);
        mDesignAdapter.setOnItemClickListener((parent, itemView, holder, position, item) ->
                PlanListActivity.startPlanListActivity(mActivity, item));
        // With load-more off, only a refresh triggers a new request, and that request sends an
        // empty parameter map.
        hotSRl.setEnableLoadMore(false);
        hotSRl.setOnRefreshListener(refreshLayout -> getDesignList());
        getDesignList();
    }

    private void getDesignList() {
        Map<String, Object> map = new HashMap<>();
        ApiClient.getApi().designlist(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(hotSRl);
                    mDesignAdapter.setDatas(list);
                    // The empty view shows for a null or empty response; on error, onLoad is
                    // called and the previous list stays.
                    emptyRl.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(hotSRl));
    }
}
