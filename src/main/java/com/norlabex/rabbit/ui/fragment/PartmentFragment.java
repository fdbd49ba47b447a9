/*
 * Shows a paged list of Partment entries for one PartmentType taken from the arguments. initViews
 * reads the type, sets up the list and the load-more handler, then requests page 1. Each response
 * is appended to partmentList and passed to the adapter, and tapping a row opens
 * PartmentDetailActivity with that item. The page counter is the only paging state, and both the
 * load-more listener and the response handler use it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Partment;
import com.norlabex.rabbit.model.PartmentType;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.PartmentDetailActivity;
import com.norlabex.rabbit.ui.adapter.PartmentListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PartmentFragment extends BaseFragment {

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.partmentRlv)
    RecyclerView partmentRlv;

    private PartmentType partmentType;
    /**
     * Next page to request, starting at 1; only the load-more listener raises it.
     */
    private int page = 1;


    /**
     * Holds every page received since the last page-1 load; each update passes this same list to
     * the adapter.
     */
    private List<Partment> partmentList = new ArrayList<>();
    private PartmentListAdapter partmentListAdapter;

    public static PartmentFragment newInstance(PartmentType partmentType) {
        Bundle bundle = new Bundle();
        // The type is stored under "type" so handleIntent can read it back, including when the
        // fragment is rebuilt from its arguments.
        bundle.putSerializable("type", partmentType);
        PartmentFragment partmentFragment = new PartmentFragment();
        partmentFragment.setArguments(bundle);
        return partmentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partment;
    }

    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        // Order matters: partmentType must be read before the first request, and the adapter must
        // exist before a response reaches onNext.
        handleIntent();
        initRefreshLayout();
        initPartmentList();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so the first pull-up after the initial load
            // asks for page 2.
            page++;
            getDataFromServer();
        });
    }

    private void initPartmentList() {
        partmentRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        partmentListAdapter = new PartmentListAdapter(getContext(), R.layout.item_partment_list, null);
        // Adds a 10 dp gap, converted to pixels, between rows, drawn in the app background color.
        partmentRlv.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.app_color_bg)));
        partmentRlv.setAdapter(partmentListAdapter);
        partmentListAdapter.setOnItemClickListener((parentView, itemView, holder, position, itemData) -> {
            PartmentDetailActivity.startPartmentDetailActivity(getContext(), itemData);
        });
    }


    private void handleIntent() {
        partmentType = (PartmentType) getArguments().getSerializable("type");

    }


    private void getDataFromServer() {
        // Without a type no request parameters can be built, so nothing loads.
        if (partmentType == null) {
            return;
        }
        getPartment();
    }

    private void getPartment() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", partmentType.getType());
        map.put("page", page);
        map.put("city_id", partmentType.getCityId());
        ApiClient.getApi().house(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Partment>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<Partment> partments) {
                        // A page-1 response replaces earlier results; later pages are appended.
                        if (page == 1) {
                            partmentList.clear();
                        }
                        if (partments != null && partments.size() > 0) {
                            partmentList.addAll(partments);
                            partmentListAdapter.setDatas(partmentList);
                        } else {
                            // The no-data toast appears only when the first page is empty, not
                            // when a later page runs out.
                            if (page == 1) {
                                ShowMessage.showToast(getContext(), "暂无公寓信息");
                            }
                        }
                        // A null or empty batch is treated as the end of the list and turns
                        // load-more off.
                        mallSRL.setEnableLoadMore(partments != null && partments.size() > 0);
                    }
                });
    }


}
