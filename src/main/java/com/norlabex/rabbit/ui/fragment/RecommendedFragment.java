/*
 * Shows a two-column grid of LiveArticle items and a vertical list of Requirement items, each
 * filled by its own request in getData. initViews wires both lists and loads page 1. Refresh
 * resets page to 1, and load-more increments it, before each calls getData again. Results
 * accumulate in liveList and schoolList, and the back icon pops the fragment back stack.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.activity.ClassDetailActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.ui.adapter.RecommendedAdapter;
import com.norlabex.rabbit.ui.adapter.SeenHeardListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选推荐（商学院首页“更多”进入的页面，与精选推荐页相同）
 */
public class RecommendedFragment extends BaseFragment {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.financingRlv1)
    RecyclerView financingRlv1;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private RecommendedAdapter adapter;
    private SeenHeardListAdapter adapter1;
    /**
     * Shared by both requests; when a response arrives while page is 1, the matching list is
     * cleared before the new items are added.
     */
    private int page = 1;
    private final List<LiveArticle> liveList = new ArrayList<>();
    private final List<Requirement> schoolList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommeded;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        titleTV.setText("精选推荐");
        adapter = new RecommendedAdapter(mActivity, R.layout.item_recommendlist, null);
        financingRlv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        financingRlv.setAdapter(adapter);
        // Only the grid adapter gets an item-click listener, and its taps go to openArticle.
        adapter.setOnItemClickListener((parent, itemView, holder, position, item) -> openArticle(item));
        adapter1 = new SeenHeardListAdapter(mActivity, R.layout.item_shop_lesson, null);
        financingRlv1.setLayoutManager(new LinearLayoutManager(mActivity));
        financingRlv1.setAdapter(adapter1);
        refreshLayout.setOnRefreshListener(refresh -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            page++;
            getData();
        });
        getData();
    }

    /** 已购或免费课程直接打开，否则进入课程详情 */
    private void openArticle(LiveArticle bean) {
        // ClassDetailActivity opens only when pay_status is 0 and is_free is nonzero; any other
        // pair, e.g. pay_status 1, goes to SessionDetailWebviewActivity with the URL.
        if (bean.getPay_status() == 0 && bean.getIs_free() != 0) {
            ClassDetailActivity.startClassDetailActivity(mActivity, "" + bean.getLive_id(), bean.getUrl(), bean.getId());
        } else {
            SessionDetailWebviewActivity.showH5(mActivity, bean.getUrl(), bean.getId());
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The same map goes to both endpoints, e.g. {page=2, page_size=20} after one load-more.
        params.put("page_size", 20);
        ApiClient.getApi().delicateLive(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    // Stops the refresh or load-more indicator; only this request does so, on
                    // success and on failure.
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    if (page == 1) {
                        liveList.clear();
                    }
                    if (list != null) {
                        liveList.addAll(list);
                    }
                    adapter.setDatas(liveList);
                    // Both callbacks recompute this because either response may come first; the
                    // empty view shows only when both lists are empty.
                    emptyRl.setVisibility(liveList.isEmpty() && schoolList.isEmpty() ? View.VISIBLE : View.GONE);
                    // Load-more stays enabled only while the latest live page held at least one
                    // item; a null or empty page turns it off.
                    refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(refreshLayout));
        // Runs in parallel with the live request; its result never touches the indicator or
        // load-more, and a failure leaves schoolList as it was.
        ApiClient.getApi().delicateSchool(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    if (page == 1) {
                        schoolList.clear();
                    }
                    if (list != null) {
                        schoolList.addAll(list);
                    }
                    adapter1.setDatas(schoolList);
                    emptyRl.setVisibility(liveList.isEmpty() && schoolList.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            // Pops the top back-stack entry; with an empty back stack nothing is popped.
            getFragmentManager().popBackStack();
        }
    }
}
