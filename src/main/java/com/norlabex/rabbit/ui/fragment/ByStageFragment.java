/*
 * Shows a paged, pull-to-refresh list of financing items for the id passed to newInstance, and
 * opens a detail screen when an item is tapped. initViews reads the id, sends the request for page
 * 1, builds the adapter that the responses fill, and then wires the refresh and load-more
 * gestures. Both gestures go through getContentList, which shares page and financingList with the
 * response callbacks. Page 1 replaces the accumulated list, any later page appends to it, and a
 * failed later page rolls the counter back.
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

public class ByStageFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private String mId;
    private FunDetail mFunDetail;
    private List<FunTitle> mData;
    private FinancingAdapter financingAdapter;
    /**
     * Next page to request; it starts at 1 and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Every item loaded since the last page-1 response; the adapter is given this whole list after
     * each response.
     */
    List<Financing> financingList = new ArrayList<>();
    public static ByStageFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ByStageFragment f = new ByStageFragment();
        f.setArguments(bundle);
        return f;
    }

    private void handleIntent() {
        mId = getArguments().getString("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public void initViews(View mRoot, @Nullable Bundle savedInstanceState) {
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            getContentList();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Example: after pages 1 and 2 have loaded, load-more asks for page 3 with the same
            // type_id.
            page++;
            getContentList();
        });
    }

    private void getContentList(){
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type_id", mId);
        ApiClient.getApi().fundList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more indicator after the response is handled,
                        // also when onNext returned early on a null body.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the indicator and steps back a failed load-more page so it is asked for again.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FunDetail funDetail) {
                        // A null body leaves the list, the empty view and the load-more state as
                        // they were.
                        if(funDetail == null){
                            return;
                        }
                        // Page 1 means a first load or a refresh, so older items are dropped
                        // before the new ones are added.
                        if(page == 1){
                            financingList.clear();
                        }
                        List<Financing> list = funDetail.getList();
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(list);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        financingAdapter.setDatas(financingList);
                        // Load-more stays on only while the last page had items; for example, page
                        // 3 coming back empty turns it off until a refresh returns items.
                        refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                    }
                });
    }

    private void initContentList() {
        // Starts with no data; onNext supplies financingList through setDatas.
        financingAdapter = new FinancingAdapter(getContext(), R.layout.item_financing, null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        financingRlv.setAdapter(financingAdapter);
        financingAdapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            // Each item's id opens the detail screen.
            FinacingDetailActivity.startFinacingDetailActivity(getContext(), data.getId());
        });
    }

}
