/*
 * Lists cases fetched once from the server when the screen opens, and opens a detail screen for a
 * tapped row. caseList is the one list shared by the adapter and the click handler. The fetch
 * replaces its contents, and a tap reads the entry at the clicked position to pass it, and its
 * title, as extras.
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

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CaseBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.CaseListAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 我的案例界面
 */
public class MyCaseActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.caseRlv)
    RecyclerView caseRlv;

    private List<CaseBean> caseList = new ArrayList<>();
    private CaseListAdapter caseListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_case;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("我的案例");
        caseListAdapter = new CaseListAdapter(this, R.layout.item_service_layout, caseList);
        caseRlv.setNestedScrollingEnabled(false);
        caseRlv.setAdapter(caseListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        caseRlv.setLayoutManager(manager);

        // A 10 dp gap converted to pixels is used for both spacing arguments.
        int spaceSize = DensityUtil.dip2px(this,10);
        caseRlv.addItemDecoration(new SpacesItemDecoration(spaceSize,spaceSize));//设置间距

        // The position indexes caseList directly, so it must match the adapter's rows, which come
        // from this same list.
        caseListAdapter.setOnItemClickListener((view, parent, holder, position, data) -> {
            startActivity(new Intent(MyCaseActivity.this, CaseDetailActivity.class)
                    .putExtra("case", caseList.get(position))
                    .putExtra("case_title", caseList.get(position).getTitle()));
        });

        getDataFromServer();

    }

    /**
     * ApiClient::map turns the response into the case list; on success the shared list is cleared
     * and refilled, on failure a toast is shown and the current rows stay.
     */
    private void getDataFromServer() {
        ApiClient.getApi()
            .mycaselist()
            .map(ApiClient::map)
            .subscribe(list -> {
                caseList.clear();
                caseList.addAll(list);
                caseListAdapter.setDatas(caseList);
            },e -> ShowMessage.showToast(MyCaseActivity.this,"未获取到案例"));
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
