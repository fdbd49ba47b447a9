/*
 * Shows a paged, pull-to-refresh list of managers to choose from. A row tap opens
 * ManagerDetailActitivity for a result. The adapter's own Click callback instead returns the
 * chosen bean at once under "list" with result code 800. If the detail screen answers with code
 * 100, this screen closes too. Every fetch sends the current page, and isRefresh decides whether
 * the reply replaces or extends providerList, which the adapter shares.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ManagerListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ManagerListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择项目经理
 *
 */

public class ManagerListActivity extends BaseActivity {
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;

    /**
     * The same list object is given to the adapter and passed again through setDatas after each
     * append.
     */
    private List<ManagerListBean> providerList = new ArrayList<>();

    private ManagerListAdapter managerListAdapter;

    /**
     * Starts at 0, so the first load asks for page 0. A refresh resets it to 1 and each load-more
     * adds one: page 0, then 1, then 2 when no refresh happens.
     */
    private int page;

    /** True while the latest request came from pull-to-refresh. */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_list;
    }

    /**
     * The adapter and the listeners are set up before the first request, so onNext finds an
     * adapter ready.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("选择项目经理");
        showLoading();
        initProviderList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            isRefresh = true;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            isRefresh = false;
            getDataFromServer();
        });
    }

    /**
     * 项目经理列表
     */
    private void initProviderList() {
        managerListAdapter = new ManagerListAdapter(this, R.layout.item_mamager_list, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        providerRlv.setAdapter(managerListAdapter);
        // Request code 1001; onActivityResult only checks the result code.
        managerListAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                startActivityForResult(new Intent(ManagerListActivity.this, ManagerDetailActitivity.class).putExtra("data", item), 1001));


        managerListAdapter.setClick(new ManagerListAdapter.Click() {
            @Override
            public void onItemClick(int type, int position) {
                Intent intent = getIntent();
                // Reuses this screen's own intent as the result, with the bean at that position
                // under "list".
                intent.putExtra("list", (Serializable) providerList.get(position));
                setResult(800, intent);
                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is what the detail screen sets when its cooperate button is tapped, so both
        // screens close.
        if (resultCode == 100) {
            finish();
        }
    }

    @OnClick({ R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;

        }
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().managerList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ManagerListBean>>() {
                    @Override
                    public void onCompleted() {
                        // SmartRefreshLayoutUtils.onLoad is called on completion and on error
                        // alike, so the layout is handed back whichever way the request ends.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(ManagerListActivity.this, e.getMessage());
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<ManagerListBean> providerBeans) {
                        // A pull-to-refresh replaces the list. Any other load appends, including the
                        // initial page 0 load into the empty list.
                        if (isRefresh) {
                            providerList.clear();
                        }
                        if (providerBeans != null && providerBeans.size() > 0) {
                            providerList.addAll(providerBeans);
                            managerListAdapter.setDatas(providerList);
                        }
                        // A null or empty page turns load-more off; a later refresh that brings
                        // items turns it back on.
                        refreshLayout.setEnableLoadMore(providerBeans != null && providerBeans.size() > 0);
                        dismissLoading();
                    }
                });
    }
}
