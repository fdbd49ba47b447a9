/*
 * Shows a paged list of PlanList items for the Designlist passed in the "data" extra, fetched from
 * the planList API, and opens PlanBookDetailActivity when a row is tapped. initViews wires the
 * views but sends no request. Fetching happens in onResume and in the pull-to-refresh and
 * load-more listeners, and each of them sets page before calling getDataFromServer. Every page's
 * rows are appended to financingList, which is cleared when page 1 arrives and handed whole to the
 * adapter, so the adapter shows all pages loaded so far.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.PlanList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.PlanBookAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class PlanListActivity extends BaseActivity {

    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private PlanBookAdapter mTeacherAdapter;

    /**
     * Holds only the most recent page returned by the server; whether it is empty decides if
     * load-more stays enabled.
     */
    private List<PlanList> mFinancings;
    private Designlist mList;
    /**
     * Page number sent to the server, starting at 1; refresh and onResume reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Rows accumulated across pages; this is the list the adapter displays.
     */
    private List<PlanList> financingList = new ArrayList<>();

    /**
     * Stores the Designlist under the "data" key that handleIntent reads back; getDataFromServer
     * calls mList.getId(), so this extra must be present.
     */
    public static void startPlanListActivity(Context context, Designlist list) {
        Intent intent = new Intent(context, PlanListActivity.class);
        intent.putExtra("data", list);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run before initTitleBar, which reads mList for the title; the loading
        // view shown here is dismissed by the first response or error.
        showLoading();
        handleIntent();
        initTitleBar();
        initCourse();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, so the list is rebuilt rather than appended to.
        page = 1;
        getDataFromServer();
    }

    private void initCourse() {
        // Starts with no rows; they arrive through setDatas in getDataFromServer.
        mTeacherAdapter = new PlanBookAdapter(mContext, R.layout.item_plan_list, null);
        goodsListRlv.setAdapter(mTeacherAdapter);
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTeacherAdapter.setOnItemClickListener((parent, view, viewHolder, position, item) -> {
            PlanList data = item;
            PlanBookDetailActivity.startPlanBookDetailActivity(mContext, data);
        });
    }

    private void initRefreshLayout() {
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        // Advances the page before requesting, so the result is appended rather than replacing the
        // list.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mList.getId());
        hashMap.put("page", page);
        ApiClient.getApi().planList(hashMap).subscribe(new Subscriber<BaseResponse<List<com.norlabex.rabbit.model.PlanList>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
                dismissLoading();
                ShowMessage.showToast(mContext, e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<List<PlanList>> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    // A first-page response replaces the accumulated rows, for example after a
                    // pull-to-refresh.
                    if (page == 1) {
                        financingList.clear();
                    }
                    mFinancings = baseResponse.getData();
                    if (mFinancings != null && mFinancings.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        financingList.addAll(mFinancings);
                        mTeacherAdapter.setDatas(financingList);
                    } else {
                        // An empty later page keeps the rows already shown; only an empty first
                        // page brings up the empty view.
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                    // Load-more turns off as soon as a page comes back empty or null, and turns
                    // back on with the next non-empty page, for example after a refresh.
                    mallSRL.setEnableLoadMore(mFinancings != null && mFinancings.size() > 0);
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }
                // The loading view is dismissed here for any response code, and also from onError.
                dismissLoading();
            }
        });
    }

    private void initTitleBar() {
        mallSRL.setBackgroundColor(Color.parseColor("#ffffff"));
        if (mList != null) {
            titleTV.setText(mList.getTitle());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backIV) {
            finish();
        }
    }

    private void handleIntent() {
        mList = (Designlist) getIntent().getSerializableExtra("data");
    }
}
