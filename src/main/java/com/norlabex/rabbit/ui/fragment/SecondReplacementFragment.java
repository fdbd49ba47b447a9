/*
 * Shows a paged list of used goods for one index id in a two-column staggered grid and opens an
 * item's detail screen on tap. initViews reads the id, installs load-more, sets up the adapter and
 * loads page 1, in that order, since the fetch uses the id and its callback uses the adapter. Each
 * load-more advances page and fetches again. The callbacks append results, roll page back on
 * failure and stop the loading indicator.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UseGoodsBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.UsedShopDetailsActivity;
import com.norlabex.rabbit.ui.adapter.UseGoodsListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SecondReplacementFragment extends BaseFragment {

    @BindView(R.id.rv_second_replacement_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_second_replacement)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Index id from the arguments, sent with every request; 0 when the argument is absent.
     */
    private int id;
    private UseGoodsListAdapter mAdapter;

    private List<UseGoodsBean> useGoodsList = new ArrayList<>();

    /**
     * One-based page of the latest request.
     */
    private int page = 1;


    public static SecondReplacementFragment newInstance(int index_id) {

        Bundle args = new Bundle();
        args.putInt("index_id", index_id);
        SecondReplacementFragment fragment = new SecondReplacementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_replacement;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initRefreshLayout();
        initRecyclerView();
        getDataFromServer();
    }

    private void handleIntent() {
        // getArguments must return a Bundle here; newInstance always sets one.
        id = getArguments().getInt("index_id", 0);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getDataFromServer();
        });
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created with null data; rows come from setDatas once a page loads.
        mAdapter = new UseGoodsListAdapter(mActivity, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            UseGoodsBean bean = item;
            UsedShopDetailsActivity.newInstance(mActivity, bean.getId());
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("index_id", id);
        params.put("page", page);
        ApiClient.getApi().getUseGoodsListData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<UseGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        // The loading indicator stops on completion rather than in onNext; onError
                        // stops it as well.
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed later page so the next load-more requests it again;
                        // page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onNext(List<UseGoodsBean> list) {
                        // Any first-page response clears the list before its size is checked.
                        if (page == 1) {
                            useGoodsList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            useGoodsList.addAll(list);
                            mAdapter.setDatas(useGoodsList);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        // Load-more is switched off once a page returns nothing; an empty page 4
                        // keeps pages 1 to 3 and stops further paging.
                        mRefreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                    }
                });
    }

}
