/*
 * Lists the user's group-buy entries as a paged vertical list with pull-to-refresh and load-more.
 * initViews sets the title, builds the adapter, wires the refresh listeners and requests page 1.
 * Each refresh or load-more changes the shared page counter before calling getDataFromServer. Its
 * subscriber merges each result into goodsList, hands that list to the adapter, toggles the empty
 * view and turns load-more off once a page comes back empty.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyGroupListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @description: 我的拼团
 */
public class MyGroupListActivity extends BaseActivity {


    @BindView(R.id.goodsListRlv)
    RecyclerView financingRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    @BindView(R.id.titleTV)
    TextView titleTV;

    /**
     * 1-based page sent to the server. The refresh listener resets it to 1, load-more advances it,
     * and a failed load-more steps it back.
     */
    private int page = 1;

    private MyGroupListAdapter mMyGroupListAdapter;
    /**
     * Holds every row loaded since the last page-1 response. The adapter is given this whole list,
     * not just the latest page.
     */
    private List<GroupDetailBean> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    /**
     * Starts this screen with no extras, and the screen reads no intent data.
     */
    public static void startMyGroupListActivity(Context context){
        context.startActivity(new Intent(context, MyGroupListActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator is dismissed in onNext, or in onError when the request fails.
        showLoading();
        // Order matters: initContent creates mMyGroupListAdapter, which onNext dereferences, so it
        // must run before the first request.
        initTitleBar();
        initContent();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initTitleBar() {
        titleTV.setText("我的拼团");
    }

    private void initRefreshLayout() {
        // Pull-to-refresh restarts from page 1, and onNext then clears goodsList before adding the
        // new rows.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page, e.g. 2 becomes 3. If that request fails, onError
            // moves it back to 2 so the next attempt asks for page 3 again.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().personalCenter(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GroupDetailBean>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation after a successful response.
                        // onError does the same on failure, because onCompleted is not called
                        // after an error.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Only load-more pages are rolled back; a failed page-1 request leaves
                        // page at 1.
                        if (page > 1) {
                            page--;
                        }
                        dismissLoading();
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<GroupDetailBean> baseResponse) {
                        // A page-1 result replaces the list instead of appending to it, which is
                        // how a refresh drops stale rows.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (baseResponse != null && baseResponse.size() > 0) {
                            goodsList.addAll(baseResponse);
                            mMyGroupListAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page leaves the shown rows and the empty view
                            // untouched; only an empty first page shows the empty state.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);

                            }
                        }
                        // Any non-empty page keeps load-more on, even a short one. The first empty
                        // or null page switches it off until a page-1 response with rows turns it
                        // on again.
                        boolean b = true;
                        if (baseResponse == null || baseResponse.size() == 0) {
                            b = false;
                        }
                        mallSRL.setEnableLoadMore(b);
                        dismissLoading();

                    }
                });

    }

    private void initContent() {
        mMyGroupListAdapter=new MyGroupListAdapter(mContext,R.layout.item_my_group,null);
        financingRlv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        financingRlv.setAdapter(mMyGroupListAdapter);
    }


    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }

    }

}
