/*
 * Shows a paged, vertically scrolling list of comments for the id passed in the fragment
 * arguments. initViews sets up load-more, binds the adapter and requests page 1, and each
 * load-more raises page and requests again. Rows build up in goodsList, which is cleared only when
 * a page-1 result arrives, and an empty first page shows the empty view instead. A failed
 * load-more moves page back so the next pull asks for the same page.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProviderCommentBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderCommentAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProviderCommentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout mallSRL;
    /**
     * 1-based page asked for next; raised by load-more and moved back on a failed request.
     */
    private int page = 1;

    private ProviderCommentAdapter mProviderCommentAdapter;
    private List<ProviderCommentBean> mData;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Every comment received so far across pages; this list, not mData, is what the adapter is
     * given.
     */
    private  List<ProviderCommentBean> goodsList = new ArrayList<>();

    /**
     * getDataFromServer reads "id" back from the arguments, so the fragment needs that argument,
     * which this method sets.
     */
    public static ProviderCommentFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ProviderCommentFragment fragment = new ProviderCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_comment;
    }

    @Override
    public void initViews(View parentView, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initCommentList();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initCommentList() {
        // mData is still null here, so the list starts empty and rows appear once onNext calls
        // setDatas.
        mProviderCommentAdapter = new ProviderCommentAdapter(getActivity(), R.layout.item_provider_comment, mData);
        mRecyclerView.setAdapter(mProviderCommentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
    }

    private void getDataFromServer(){
        int id = getArguments().getInt("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page);
        ApiClient.getApi().serviceComment(map)
                .map(ApiClient::map)
                .subscribe(
                new Subscriber<List<ProviderCommentBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more is undone: a failure on page 3 sets page back to 2, so
                        // the next pull asks for 3 again, while page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }
                    @Override
                    public void onNext(List<ProviderCommentBean> providerCommentBeans) {
                        mData = providerCommentBeans;
                        // A page-1 result replaces what is shown instead of being appended to it.
                        if(page == 1){
                            goodsList.clear();
                        }
                        if(mData != null && mData.size() > 0){
                            goodsList.addAll(mData);
                            mProviderCommentAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        }else if(page == 1){
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // A null or empty page turns load-more off, since no further page is
                        // expected, and a non-empty page turns it back on.
                        mallSRL.setEnableLoadMore(mData == null || mData.size() <= 0?false:true);
                    }
                });
    }
}
