/*
 * Shows the user's refunds as a paged list with pull-to-refresh and load-more. The page field is
 * shared state: refresh resets it to 1, load-more advances it, and every request sends it. On an
 * error or a non-200 code the page is stepped back, so the next load-more asks for the same page
 * again. Page 1 replaces the accumulated refundList, and later pages append to it before the whole
 * list goes to the adapter.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.RefundBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.RefundListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RefundListActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The 1-based number of the page last requested; it never goes below 1.
     */
    private int page = 1;
    private RefundListAdapter mAdapter;
    /**
     * All rows loaded so far across pages; the adapter receives this list after each non-empty
     * page.
     */
    private List<RefundBean> refundList = new ArrayList<>();

    /**
     * Opens the list with no extras, so the screen always begins at page 1.
     */
    public static void startRefundListActivity(Context context, Class<RefundListActivity> clazz) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_refund_list;}

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator shown here is dismissed in onNext or onError.
        showLoading();
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRecyclerView() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and rows arrive only through setDatas.
        mAdapter = new RefundListAdapter(this, R.layout.item_refund_list, null);
        // Adds a 10dp gap between rows, converted to pixels for this screen's density.
        recycle.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(this, 10.0F), getResources().getColor(R.color.app_color_divider)));
        recycle.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the response clear the accumulated list instead of appending to
            // it.
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request and stepped back on failure; for example, if page 3
            // fails it returns to 2, and the next load-more asks for 3 again.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().refundList(map).subscribe(new Subscriber<BaseResponse<List<RefundBean>>>() {
            @Override
            public void onCompleted() {
                // Rx calls either onCompleted or onError, never both, so onLoad is called in each.
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("test", "onError: " + e.toString());
                dismissLoading();
                // Page 1 is never stepped back, so refresh and the first load always ask for page
                // 1.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onNext(BaseResponse<List<RefundBean>> listBaseResponse) {
                dismissLoading();
                int code = listBaseResponse.getCode();
                Log.e("test", "onNext: " + listBaseResponse.toString());
                // A non-200 code shows the server message, leaves the list and visibility unchanged
                // and steps page back.
                if (code != 200) {
                    ShowMessage.showToast(RefundListActivity.this, listBaseResponse.getMsg());
                    if (page > 1) page--;
                    return;
                }
                List<RefundBean> list = listBaseResponse.getData();
                // The list is cleared before the emptiness check, so an empty first page also
                // empties the backing list, and the recycler is hidden instead of refreshed.
                if (page == 1) refundList.clear();
                if (list == null || list.size() == 0) {
                    // An empty later page changes nothing on screen, and the rows already loaded
                    // stay visible.
                    if (page == 1) {
                        recycle.setVisibility(View.GONE);
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    refundList.addAll(list);
                    // The full accumulated list is passed each time, not just the new page.
                    mAdapter.setDatas(refundList);
                    // Restores the list's visibility in case an earlier empty first page had
                    // switched to the empty view.
                    recycle.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTitleBar() {
        titleTV.setText("退款退货");
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
