/*
 * Shows a paged list of the user's provider services with pull-to-refresh and load-more, and opens
 * a service's detail screen on item tap. The shared page counter drives every request. A refresh
 * resets it to 1 and a load-more increments it before getDataFromServer is called. The response
 * subscriber then either replaces or extends mServiceList depending on that counter. Load-more
 * stays enabled only while the last page returned items. When the first page is empty, an
 * empty-state panel is shown and the contact link is hidden.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.ProviderService;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderServiceListAdapter;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyServiceActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView serviceRlv;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.contact)
    TextView contact;
    /**
     * One-based page of the next request, read again inside the subscriber to tell a first page
     * from an appended one.
     */
    private int page = 1;
    private ProviderServiceListAdapter mListAdapter;
    /**
     * Accumulates every page loaded since the last first-page request and is handed whole to the
     * adapter each time.
     */
    private List<ProviderService> mServiceList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator is dismissed from onNext or onError.
        showLoading();
        titleTv.setText("我的服务");
        titleTv.getPaint().setFakeBoldText(true);
        initContentList();
        initRefreshLayout();
        getDataFromServer();
    }

    /**
     * Each call builds a new subscriber that reads the page field as it stands when the response
     * arrives, not when the request was made.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        Subscriber mSubscriber = new Subscriber<List<ProviderService>>() {

            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back a failed load-more so the next attempt asks for the same page again:
                // if page 3 fails, page goes back to 2, and the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
                dismissLoading();
            }

            @Override
            public void onNext(List<ProviderService> providerServices) {
                // A first-page result replaces the list; later pages are appended to what is
                // already there.
                if (page == 1) {
                    mServiceList.clear();
                }
                if (providerServices != null && providerServices.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mServiceList.addAll(providerServices);
                    mListAdapter.setDatas(mServiceList);
                } else {
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                        contact.setVisibility(View.GONE);
                    }
                }
                // A page with no items turns load-more off, so paging stops after the first empty
                // response until a refresh re-enables it.
                refreshLayout.setEnableLoadMore(providerServices != null && providerServices.size() > 0 ? true : false);
                dismissLoading();
            }
        };

        // The raw API response is passed through ApiClient.map before it reaches the subscriber as
        // a list of services.
        ApiClient.getApi().myService(params)
                .map(ApiClient::map)
                .subscribe(mSubscriber);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // The adapter starts with no data; rows appear only after onNext passes mServiceList
        // through setDatas.
        mListAdapter = new ProviderServiceListAdapter(FRApplication.getContext(), R.layout.item_provider_service, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(FRApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        serviceRlv.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((childView, parentView, holder, position, data) -> {
            ProviderService bean = data;
            // Only the tapped service's id is passed on, and the detail screen is started from the
            // application context.
            ServiceDetailsActivity1.startServiceDetailActivity(FRApplication.getContext(), bean.getId());

        });
    }

    @OnClick({R.id.backIV, R.id.contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.contact:
                // The call dialog is shown only when the session holds a base config; otherwise
                // the tap does nothing.
                BaseConfig baseConfig = mSession.getBaseConfig();
                if (baseConfig != null) {
                    MyUiUtils.showCallDialog(baseConfig.getContact(), this);
                }
                break;
        }
    }
}
