/*
 * Shows a paged list of financing products for the type id passed in the fragment arguments.
 * initViews reads that id and starts the first request, then sets up the list and the refresh
 * layout. Pull-to-refresh resets page to 1 and load-more advances it; both go through
 * getContentList. Each response is merged into financingList, which is handed whole to the
 * adapter, and tapping a row opens the detail screen for that item's id.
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
import com.norlabex.rabbit.model.Financing;
import com.norlabex.rabbit.model.FunDetail;
import com.norlabex.rabbit.model.FunTitle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.FinacingDetailActivity;
import com.norlabex.rabbit.ui.adapter.FinancingAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FinancingFragment extends BaseFragment {
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    /**
     * Page sent as "page": it starts at 1, pull-to-refresh resets it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    private FinancingAdapter financingAdapter;
    private List<FunTitle> mData;
    private FunDetail mFunDetail;
    /**
     * Holds every row loaded since the last page-1 response; the adapter is always given this
     * whole list, not only the newest page.
     */
    List<Financing> financingList = new ArrayList<>();
    private String mId;

    public static FinancingFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        FinancingFragment fragment = new FinancingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleIntent() {
        mId = getArguments().getString("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The id has to be read first, because getContentList sends it as "type_id" on the first
        // request.
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getContentList();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getContentList();
        });
    }


    /**
     * 获取产品列表
     */
    private void getContentList() {
        // Request parameters are the current page and the type id; e.g. a load-more after page 1
        // sends page 2.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type_id", mId);

        ApiClient.getApi().fundList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both pass the layout to
                        // SmartRefreshLayoutUtils.onLoad, so it gets the same call whether the
                        // request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad( refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // A failed load-more undoes its increment, so the next load-more asks for
                        // the same page again; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FunDetail bean) {
                        // A null list leaves the shown rows, the empty view and the load-more
                        // setting unchanged.
                        if (bean.getList() == null) {
                            return;
                        }

                        // Page 1 replaces the rows instead of appending to them, so a
                        // pull-to-refresh does not duplicate them.
                        if (page == 1) {
                            financingList.clear();
                        }
                        List<Financing> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(list);
                        } else {
                            // An empty later page keeps the rows already shown; the empty view
                            // appears only when page 1 has nothing.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        financingAdapter.setDatas(financingList);
                        // Load-more stays on only while the last page had rows; e.g. an empty page
                        // 3 switches it off until a page-1 response with rows turns it back on.
                        refreshLayout.setEnableLoadMore(list != null && list.size() > 0);


                    }
                });
    }

    /**
     * 初始化产品列表
     */
    private void initContentList() {
        financingAdapter = new FinancingAdapter(getContext(), R.layout.item_financing, null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        financingRlv.setAdapter(financingAdapter);
        financingAdapter.setOnItemClickListener((adapter, view, holder, position, item) -> {
            //跳转到产品详情
            FinacingDetailActivity.startFinacingDetailActivity(getContext(),item.getId());
        });
    }
}
