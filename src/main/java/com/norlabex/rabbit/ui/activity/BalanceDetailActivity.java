/*
 * Shows the account balance and a paged list of balance log entries, with pull-to-refresh and
 * load-more. One request method sends the current page number. Its reply sets the balance text,
 * appends the entries to a shared list handed to the adapter, then advances the page and toggles
 * load-more. Refresh resets to page 1 and clears the list before asking again, and load-more
 * reuses the page that was already advanced.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BalanceDetail;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BalanceDetailAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 我的账户
 */
public class BalanceDetailActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.rlv_balance)
    RecyclerView balanceRlv;
    @BindView(R.id.srl_balance)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTV)
    TextView mTitleTv;
    private BalanceDetailAdapter balanceDetailAdapter;
    /**
     * Next page to request. It starts at 1 and only grows after a reply that has entries.
     */
    private int currentPage = 1;
    private List<BalanceDetail> logs = new ArrayList<>();
    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleTv.setText("我的账户");
        balanceDetailAdapter = new BalanceDetailAdapter(this, R.layout.item_balance_detail, logs);
        balanceRlv.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        balanceRlv.setLayoutManager(new LinearLayoutManager(this));
        balanceRlv.setAdapter(balanceDetailAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        getBalanceHisotry();
    }

    /**
     * On page 1, more than ten entries move to page 2 and enable load-more, while ten or fewer
     * disable it. On later pages, any non-empty reply moves on and keeps load-more on, and an
     * empty reply disables it. For example, page 1 with 15 entries sets currentPage to 2, and if
     * page 2 then returns none, load-more turns off while currentPage stays 2.
     */
    private void getBalanceHisotry() {

        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        mSubscription = ApiClient.getApi().balance(params).map(ApiClient::map).subscribe(
                response -> {
                    // The refresh or load-more indicator is finished first, on success and on
                    // error alike.
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    if(response != null){
                        String balance = response.getBalance();
                        // The balance string is shown as returned, after "¥".
                        mBalanceTv.setText("¥" + balance);
                        List<BalanceDetail> balanceDetails = response.getLogs();
                        if(null != balanceDetails && balanceDetails.size() > 0){
                            if(currentPage == 1){
                                if(balanceDetails.size() > 10){
                                    currentPage ++;
                                    refreshLayout.setEnableLoadMore(true);
                                }else{
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }else{
                                currentPage ++;
                                refreshLayout.setEnableLoadMore(true);
                            }
                            logs.addAll(balanceDetails);
                            balanceDetailAdapter.setDatas(logs);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                },
                e -> {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view){
        if(view.getId() == R.id.backIV){
            finish();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        // Starting again from page 1 with an empty list makes the reply replace the shown entries
        // instead of extending them.
        logs.clear();
        getBalanceHisotry();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getBalanceHisotry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request overwrites mSubscription, so only the latest one is unsubscribed here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
