/*
 * Shows a paged list of LiveArticle items loaded from the liveArticle API with type 2, inside a
 * pull-to-refresh layout. Pull-to-refresh resets page to 1 and replaces the list; load-more raises
 * page and appends, and a failed request rolls page back. Tapping an article opens either a web
 * page or a class detail screen, depending on its pay and free flags.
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
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.KnowAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class AllKnowLedgeAcivity extends BaseActivity {


    @BindView(R.id.relaRl)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.titleTV)
    TextView titleTV;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private KnowAdapter mKnowAdapter;
    /**
     * All pages loaded so far, in order; cleared when a page-1 response arrives.
     */
    private List<LiveArticle> financingList = new ArrayList<>();

    public static void stcartAllKnowLedgeAcivity(Context context) {
        Intent intent = new Intent(context, AllKnowLedgeAcivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investor_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Dismissed by the request's onNext or onError.
        showLoading();
        initTitleBar();
        initKnowLedgeList();
        initRefershLayout();
        getKnowLedgeList();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getKnowLedgeList();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request; onError lowers it again if the request fails.
            page++;
            getKnowLedgeList();
        });
    }


    private void initKnowLedgeList() {
        // Starts with no data; setDatas supplies the rows once the first page arrives.
        mKnowAdapter = new KnowAdapter(mContext, R.layout.item_all_know_list, null,"list");
        recycle.setAdapter(mKnowAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mKnowAdapter.setOnItemClickListener((view, itemView, holder, position, object) -> {
            LiveArticle liveArticle = object;
            // pay_status 0 with is_free 0 opens the web page, pay_status 0 with any other is_free
            // opens the class detail, and any nonzero pay_status opens the web page.
            if (liveArticle.getPay_status() == 0) {
                if (liveArticle.getIs_free() == 0) {
                   SessionDetailWebviewActivity. showH5(mContext, liveArticle.getUrl(), liveArticle.getId());

                } else {
                    ClassDetailActivity.startClassDetailActivity(mContext, liveArticle.getLive_id() + "", liveArticle.getUrl(), liveArticle.getId());
                }
            } else {
                SessionDetailWebviewActivity. showH5(mContext, liveArticle.getUrl(), liveArticle.getId());
            }
        });
    }

    private void initTitleBar() {
        titleTV.setText("精华知识点");
        mRelativeLayout.setVisibility(View.GONE);
        rela.setBackgroundColor(Color.parseColor("#f2f2f2"));
    }
    private void getKnowLedgeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("page", page);
        ApiClient.getApi().liveArticle(params).subscribe(new Subscriber<BaseResponse<List<LiveArticle>>>() {

            @Override
            public void onCompleted() {
                // Stops the refresh and load-more animations after a successful request; Rx does
                // not call onCompleted after onError, so onError stops them itself.
                SmartRefreshLayoutUtils.onLoad(refreshLayout);

            }

            @Override
            public void onError(Throwable e) {

                ShowMessage.showToast(mContext, e.toString());
                // A failed load-more from page 2 to 3 sets page back to 2, so the next load-more
                // asks for 3 again; page 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
                dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<List<LiveArticle>> listBaseResponse) {
                // A page-1 response replaces everything loaded before.
                if (page == 1) {
                    financingList.clear();
                }
                List<LiveArticle> data = listBaseResponse.getData();
                if (data != null && data.size() > 0) {
                    financingList.addAll(data);
                    emptyRl.setVisibility(View.GONE);
                    mKnowAdapter.setDatas(financingList);
                } else {
                    // An empty later page keeps the rows already shown; only an empty first page
                    // shows the empty view.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                // Load-more is turned off after an empty or null page and back on after the next
                // non-empty one, such as a refresh.
                refreshLayout.setEnableLoadMore(data != null && data.size() > 0);
                dismissLoading();
            }
        });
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
