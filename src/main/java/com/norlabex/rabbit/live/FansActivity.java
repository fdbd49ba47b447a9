/*
 * A screen listing a user's fans, with pull-to-refresh and paged load-more. The title and user id
 * come from the intent built by startFansActivity. Every load goes through getFansData: page 1
 * replaces the list, and later pages append to it. An empty first page swaps the list for the
 * empty-state widget.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FansActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView mTitleNameTv;
    @BindView(R.id.rv_fans_list)
    RecyclerView mFansListRv;
    @BindView(R.id.srl_fans)
    SmartRefreshLayout mFansListSrl;
    @BindView(R.id.el_fans_empty)
    EmptyDataLayoutWidget mEmptyLayout;

    private String userId;
    private SearchUserAdapter mAdapter;
    private int page = 1;
    /**
     * Rows collected across pages; they are cleared when page 1 answers, then handed to the
     * adapter.
     */
    private List<SearchUserBean> mList = new ArrayList<>();

    /**
     * Packs the title and user id under the keys that handleIntent reads back.
     */
    public static void startFansActivity(Context context, String titleName, String userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run before getFansData, which sends userId, and initRecyclerView must
        // run before it too, because onNext uses mAdapter.
        handleIntent();
        initRecyclerView();
        initRefreshLayout();
        getFansData();

        findViewById(R.id.iv_title_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void handleIntent() {
        String titleName = getIntent().getStringExtra("titleName");
        userId = getIntent().getStringExtra("userId");
        mTitleNameTv.setText(titleName);
    }

    private void initRecyclerView() {
        mFansListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mFansListRv.addItemDecoration(new LongitudinalItemDecoration(MyUiUtils.dp2px(15.0), MyUiUtils.dp2px(20.0), MyUiUtils.dp2px(15.0)));
        mAdapter = new SearchUserAdapter(mContext, R.layout.item_search_user, null, 2);
        mFansListRv.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mFansListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and onNext then clears the old rows before adding
                // the new ones.
                page = 1;
                getFansData();
            }
        });
        mFansListSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                page++;
                getFansData();
            }
        });

    }

    private void getFansData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("page", page);
        ApiClient.getApi().getMyFans(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SearchUserBean>>() {
                    @Override
                    public void onCompleted() {
                        // This runs only on success. onError finishes the refresh or load state
                        // itself.
                        SmartRefreshLayoutUtils.onLoad(mFansListSrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, if page 2 fails, page returns to 1 and the next load-more
                        // asks for 2 again. A failed refresh stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mFansListSrl);
                    }

                    @Override
                    public void onNext(List<SearchUserBean> receivedFans) {
                        if (page == 1) {
                            mList.clear();
                        }
                        if (receivedFans != null && receivedFans.size() > 0) {
                            mList.addAll(receivedFans);
                            mAdapter.setDatas(mList);
                            mFansListRv.setVisibility(View.VISIBLE);
                            mEmptyLayout.setVisibility(View.GONE);
                        } else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page switches to the empty layout.
                            if (page == 1) {
                                mFansListRv.setVisibility(View.GONE);
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is enabled only while the last page returned fans, so an empty
                        // page stops further paging.
                        mFansListSrl.setEnableLoadMore(receivedFans != null && receivedFans.size() > 0);
                    }
                });
    }
}
