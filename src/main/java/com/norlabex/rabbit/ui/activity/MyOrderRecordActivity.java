/*
 * Lists the user's reservation records page by page with pull-to-refresh and load-more. A tapped
 * row opens OrderDetailActivity with its id. initViews sets the title, builds the adapter, wires
 * the refresh listeners and requests page 1. getDataFromServer sends the shared page counter to
 * myPlan, maps the reply to a list of MyPlan and merges it into providerList, which is handed
 * whole to the adapter. Refresh resets the page to 1, load-more advances it, and a failed request
 * rolls it back.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MyPlan;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyOrderListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * @description: 预定记录
 */
public class MyOrderRecordActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * 当前页数
     */
    private int page = 1;
    /**
     * Created in initContent, before any request, because onNext calls setDatas on it.
     */
    private MyOrderListAdapter mAdapter;
    /**
     * Rows accumulated since the last page-1 response; a page-1 response clears them.
     */
    private List<MyPlan> providerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fanacing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initContent must run before getDataFromServer, because onNext uses mAdapter.
        initTitleBar();
        initContent();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initContent() {
        mAdapter = new MyOrderListAdapter(mContext, R.layout.item_order, null);
        contentRlv.setAdapter(mAdapter);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // A row opens its reservation's detail (OrderDetailActivity reads the "id" extra).
        mAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
            startActivity(new Intent(MyOrderRecordActivity.this, OrderDetailActivity.class).putExtra("id", itemData.getId()));
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh returns to page 1, and onNext then replaces providerList instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Load-more moves to the next page, e.g. 3 → 4. If that request fails, onError sets it
            // back to 3.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().myPlan(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MyPlan>>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh or load-more animation after a successful response.
                        // onError does it on failure, since onCompleted is skipped after an error.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Only load-more pages roll back; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(List<MyPlan> myPlanServerProviders) {

                        // Page 1 replaces earlier rows; later pages append to them.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (myPlanServerProviders != null && myPlanServerProviders.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(myPlanServerProviders);
                            mAdapter.setDatas(providerList);

                        } else {
                            if (page == 1) {
                                // An empty first page clears the adapter as well as providerList
                                // and shows the empty view. An empty later page keeps what is
                                // shown.
                                mAdapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);

                            }
                        }

                        // Any page with rows keeps load-more on, and the first empty or null page
                        // turns it off. After that, only a refresh whose page 1 has rows turns it
                        // back on.
                        boolean b = true;
                        if (myPlanServerProviders == null || myPlanServerProviders.size() == 0) {
                            b = false;
                        }
                        refreshLayout.setEnableLoadMore(b);

                    }
                });

    }

    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }

    }

    private void initTitleBar() {
        // The back icon is shown here; tapping it finishes the activity.
        titleTV.setText("预定记录");
        backIV.setVisibility(View.VISIBLE);
    }

}
