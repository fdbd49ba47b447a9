/*
 * Shows a paged list of points history records for the IndicatorType passed in through
 * newInstance. initViews reads that argument, sets up the list and the load-more listener, then
 * fetches page 1. Each load-more raises page and fetches again. Every response goes through the
 * same subscriber. It clears the shared pointsHistoryList on page 1 and appends non-empty results.
 * It shows the empty view only when page 1 comes back empty, and it turns load-more off once a
 * page returns nothing.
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
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.model.PointsHistory;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.PointsHistoryAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PointsHistoryFragment extends BaseFragment {

    @BindView(R.id.pointsRlv)
    RecyclerView pointsRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.potinsSRL)
    SmartRefreshLayout potinsSRL;

    private PointsHistoryAdapter pointsHistoryAdapter;
    private IndicatorType type;
    /**
     * Holds every page fetched so far; the adapter is handed this list after each response.
     */
    private List<PointsHistory> pointsHistoryList = new ArrayList<>();
    /**
     * The page number starts at 1 and is sent to the server. Load-more raises it before fetching,
     * and onError lowers it again but never below 1.
     */
    private int page = 1;

    /**
     * The type is stored as a Serializable under "type" and read back in handleIntent; the first
     * fetch depends on it.
     */
    public static PointsHistoryFragment newInstance(IndicatorType type) {
        PointsHistoryFragment fragment = new PointsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_history;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The order matters here: type must be read before the first fetch, and the list and
        // adapter must exist before onNext hands them data.
        handleIntent();
        initContentList();
        intiRefreshLayout();
        getDataFromServer();
    }

    private void intiRefreshLayout() {
        potinsSRL.setNestedScrollingEnabled(true);
        potinsSRL.setEnableOverScrollDrag(false);

        // Nothing here resets page to 1. It is increased before the request, so the fetch asks for
        // the next page; a failed fetch steps it back.
        potinsSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        pointsRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setDatas in onNext.
        pointsHistoryAdapter = new PointsHistoryAdapter(getContext(), R.layout.item_points_history, null);
        pointsRlv.setAdapter(pointsHistoryAdapter);
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (IndicatorType) bundle.getSerializable("type");
        }
    }


    private void getDataFromServer() {
        // This requires type, which handleIntent sets only when arguments are present.
        int type = this.type.getType();
        Map<String,Object> params = new HashMap<>();
        // The server receives the indicator's int code under "types" together with the current
        // page.
        params.put("types", type);
        params.put("page", page);
        ApiClient.getApi()
                .getPointsDetailsData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<PointsHistory>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(potinsSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This undoes the page++ of the failed load-more, so the next attempt asks
                        // for the same page. Page 1 is left as it is.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(potinsSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<PointsHistory> list) {
                        // A page-1 response replaces the list instead of appending to it.
                        if (page == 1) {
                            pointsHistoryList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            pointsHistoryList.addAll(list);
                        } else {
                            // An empty later page keeps the rows already shown, and only an empty
                            // first page reveals the empty view. For example, page 3 returning []
                            // leaves pages 1 and 2 on screen.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        pointsHistoryAdapter.setDatas(pointsHistoryList);
                        // An empty or null page disables further load-more, so the list stops at
                        // the last page that returned rows.
                        potinsSRL.setEnableLoadMore(list != null && list.size() > 0);
                        dismissLoading();
                    }
                });
    }
}
