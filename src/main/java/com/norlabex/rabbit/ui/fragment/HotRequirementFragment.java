/*
 * Shows a paged list of requirements, with pull-to-refresh and load-more on one
 * SmartRefreshLayout. An optional index id from the arguments narrows the request, and pageCount
 * picks the page. onNext either replaces or extends requirementList, the list the adapter was
 * built on. Tapping an item passes the whole Requirement object to the detail screen.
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
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.DemandDetailActivity;
import com.norlabex.rabbit.ui.adapter.HotRequListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotRequirementFragment extends BaseFragment {
    @BindView(R.id.hotReqRlv)
    RecyclerView hotReqRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private int id;
    private HotRequListAdapter hotRequListAdapter;

    private List<Requirement> requirementList = new ArrayList<>();
    /**
     * One-based page number. Refresh sets it to 1 and load-more raises it by one; onNext reads it
     * to decide between replacing and appending.
     */
    private int pageCount = 1;

    public static HotRequirementFragment newInstance(int id){
        Bundle args = new Bundle();
        args.putInt("id",id);
        HotRequirementFragment fragment = new HotRequirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handIntent();
        initHotReqList();
        // The first page is requested before initRefreshLayout attaches the refresh and load-more
        // listeners.
        getDataFromServe();

        initRefreshLayout();
    }

    private void initRefreshLayout(){
        hotSRl.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes onNext clear the list, so a refresh replaces all loaded items.
            pageCount = 1;
            getDataFromServe();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            pageCount++;
            getDataFromServe();
        });
    }

    private void handIntent(){
        // Falls back to 0 when the key is absent, and 0 means no index filter.
        id = getArguments().getInt("id",0);
    }

    private void initHotReqList() {
        // Built on requirementList itself, with null as the last constructor argument.
        hotRequListAdapter = new HotRequListAdapter(getContext(),R.layout.item_hot_requirement,requirementList,null);
        hotReqRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes the spacing values 0 and 30 to SpacesItemDecoration.
        hotReqRlv.addItemDecoration(new SpacesItemDecoration(0,30));
        hotReqRlv.setAdapter(hotRequListAdapter);
        hotRequListAdapter.setOnItemClickListener((view, view1, holder, position, item) -> {
            DemandDetailActivity.startDemandDetailActivity(getContext(),item);
        });
    }

    private void getDataFromServe(){
        Map<String, Object> map = new HashMap<>();
        // With id 0 the index_id key is left out, so the request carries only the page.
        if(id != 0) {
            map.put("index_id", id);
        }
        map.put("page",pageCount);

        ApiClient.getApi().getDemandListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ends the loading state; the list and pageCount are left as they
                        // are.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onNext(List<Requirement> requirements) {
                        if(pageCount == 1){
                            requirementList.clear();
                        }

                        if(requirements != null && requirements.size()>0){
                            emptyRl.setVisibility(View.GONE);
                            requirementList.addAll(requirements);
                            hotRequListAdapter.setDatas(requirementList);
                        }else if(pageCount == 1){
                            hotRequListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays enabled only while the latest page returned items.
                        hotSRl.setEnableLoadMore((requirements != null && requirements.size()>0? true:false));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_requirement;
    }
}
