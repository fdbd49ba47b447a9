/*
 * Shows a paged, pull-to-refresh list of special recommendations. getDataFromServer requests the
 * current page with type "2". Rows from successive pages accumulate in financingList, which is
 * replaced when page 1 comes back. Refresh and onResume reset to page 1, load-more increments the
 * page, and a failed request steps the page back. The empty view appears only for an empty first
 * page, and load-more is turned off once a page returns no rows. Tapping a row opens its detail
 * screen by id.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SpecialList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ChoicenessAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AllSpecialRecommendationsActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.recyclelist)
    RecyclerView recyclelist;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    private ChoicenessAdapter mChoicenessAdapter;
    /**
     * One-based page number sent to the server; the response handler reads it to decide between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Holds rows from every loaded page and is passed whole to the adapter after each response.
     */
    private List<SpecialList> financingList = new ArrayList<>();


    public static void startAddIntegralActivity(Context context) {
        Intent intent = new Intent(context, AllSpecialRecommendationsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Dismissed in onNext or onError.
        showLoading();

        initTitleBar();
        getDataFromServer();
        initRefershLayout();
        initContentList();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; onError undoes it, so after page 3 fails the next
            // load-more asks for page 3 again.
            page += 1;
            getDataFromServer();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from page 1 each time the screen returns to the foreground.
        page = 1;
        getDataFromServer();
    }

    private void initContentList() {
        // Created with no data; rows arrive through setDatas after each response.
        mChoicenessAdapter = new ChoicenessAdapter(this, R.layout.item_choiceness, null);
        recyclelist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclelist.addItemDecoration(new SpacesItemDecoration(0, 30));
        recyclelist.setAdapter(mChoicenessAdapter);

        // Opens the detail screen using the tapped row's id.
        mChoicenessAdapter.setOnItemClickListener((parent, view, vh, pos, itemData) -> TitleRecommendActivity.startTitleRecommendActivity(this, itemData.getId()));


    }

    private void getDataFromServer() {

        Map<String, Object> parent = new HashMap<>();
        parent.put("page", page);
        parent.put("type", "2");
        ApiClient.getApi().specialList(parent)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SpecialList>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation once the request finishes
                        // normally.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back to the last page that loaded, but never below 1.
                        if (page > 1) page -= 1;
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();

                    }

                    @Override
                    public void onNext(List<SpecialList> bankListBean) {
                        if (bankListBean == null) return;
                        // Clearing only for page 1 makes a refresh replace the list while later
                        // pages append to it.
                        if (page == 1) financingList.clear();
                        if (bankListBean != null && bankListBean.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(bankListBean);
                        } else {
                            // An empty later page leaves the rows already loaded visible; only an
                            // empty first page shows the empty view.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }

                        mChoicenessAdapter.setDatas(financingList);

                        // A page with no rows stops further load-more until a refresh; a page with
                        // 10 rows keeps it enabled.
                        refreshLayout.setEnableLoadMore(bankListBean != null && bankListBean.size() > 0);
                        dismissLoading();
                    }
                });


    }


    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initTitleBar() {
        titleTV.setText("专题推荐");
    }

    /**
     * Binds the annotated views and the click handler to this activity after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialrecommendations;
    }
}
