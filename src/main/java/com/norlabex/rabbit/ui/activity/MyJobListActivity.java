/*
 * Lists the user's job entries page by page with pull-to-refresh and load-more, and opens
 * JobDetailActivity for a tapped row. initViews sets the title, builds the adapter and its click
 * handler, wires the refresh listeners and requests page 1. getDataFromServer sends the shared
 * page counter to myJob and gets back a BaseResponse whose code picks the path. Code 0 merges the
 * data into providerList and updates the empty view and load-more. Code 99 resets the session. Any
 * other code shows the server message.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.JobList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyJobListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @description: 我的求职
 */
public class MyJobListActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.requirementRlv)
    RecyclerView contentRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;


    /**
     * 当前页数
     */
    private int page = 1;
    /**
     * Adapter built in initContent; it must exist before the first response, because onNext calls
     * setDatas on it.
     */
    private MyJobListAdapter mAdapter;
    /**
     * Rows loaded since the last page-1 response with code 0. The adapter is handed this whole
     * list.
     */
    private List<JobList> providerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_requeirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Loading is dismissed at the end of onNext whatever the response code, or cancelled in
        // onError.
        showLoading();
        initTitleBar();
        initContent();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initContent() {
        mAdapter = new MyJobListAdapter(mContext, R.layout.item_find_job, null);
        contentRlv.setAdapter(mAdapter);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // itemData is the tapped JobList, the element type held by providerList.
        mAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
            // Only the row's id is passed on to the detail screen.
            JobDetailActivity.startJobDetailActivity(MyJobListActivity.this, itemData.getId());
        });
    }

    private void initRefreshLayout() {
        // Refresh restarts at page 1. onNext clears providerList before adding rows, but only when
        // the code is 0.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Load-more asks for the next page. Only onError steps it back, e.g. 2 → 3 fails →
            // back to 2.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().myJob(params).subscribe(new Subscriber<BaseResponse<List<JobList>>>() {
            @Override
            public void onCompleted() {
                // Ends the refresh or load-more animation after a response of any code.
                SmartRefreshLayoutUtils.onLoad(refreshLayout);

            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
                if (page > 1) {
                    page--;
                }
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<JobList>> jobListBaseResponse) {

                // Read before the code check, but used only on the code-0 path, where it may be
                // null or empty.
                List<JobList> jobLists = jobListBaseResponse.getData();
                // Code 0 is the only path that touches the list, the empty view or the load-more
                // state.
                if (jobListBaseResponse.getCode() == 0) {
                    if (page == 1) {
                        providerList.clear();
                    }
                    if (jobLists != null && jobLists.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        providerList.addAll(jobLists);
                        mAdapter.setDatas(providerList);

                    } else {
                        if (page == 1) {
                            // An empty first page also clears the adapter, so rows from before the
                            // refresh disappear along with the emptied providerList.
                            mAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);

                        }
                    }
                    // Load-more stays on while pages bring rows and turns off at the first empty
                    // or null page. A page-1 refresh that returns rows turns it back on.
                    boolean b = true;
                    if (jobLists == null || jobLists.size() == 0) {
                        b = false;
                    }
                    refreshLayout.setEnableLoadMore(b);

                } else if (jobListBaseResponse.getCode() == 99) {
                    // session expired: clear the stored login state
                    mSession.setUserLogin(null);
                    mSession.setUserInfo(null);
                    mSession.setDefaultAddress(null);
                    mSession.setAddressList(null);
                    MyUiUtils.IsLogin(mContext);
                } else {
                    // Any other code shows the server's message as a toast and leaves the list,
                    // the page counter and the load-more state as they were.
                    ShowMessage.showToast(mContext, jobListBaseResponse.getMsg());
                }
                dismissLoading();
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
        titleTV.setText("我的求职");
        // The back icon is made visible here; its click handler finishes the activity.
        backIV.setVisibility(View.VISIBLE);
    }

}
