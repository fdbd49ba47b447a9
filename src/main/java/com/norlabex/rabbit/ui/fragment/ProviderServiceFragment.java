/*
 * Lists the user's comment entries of one kind, set by an IndicatorType argument, in pages with
 * pull-to-refresh and load-more. Each onResume reloads from page 1, so returning from another
 * screen refreshes the list. Tapping a row opens goods detail; the adapter's two actions either
 * open CommentActivity with an order built from the entry or, for buy again, open goods detail
 * when logged in and the login screen otherwise. Rows build up in unCommentList, which is cleared
 * whenever a page-1 result arrives.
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
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.model.MyComment;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.CommentActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.adapter.CommentListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class ProviderServiceFragment extends BaseFragment {

    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * The type from the arguments; its getType value is sent as the request's type field.
     */
    private IndicatorType types;
    private Bundle mArguments;

    private CommentListAdapter mCommentListAdapter;
    private int page = 1;
    /**
     * Rows from all pages so far, handed to the adapter after each non-empty page.
     */
    private List<MyComment> unCommentList = new ArrayList<>();
    public static ProviderServiceFragment newInstance(IndicatorType type) {
        ProviderServiceFragment fragment = new ProviderServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_service;
    }

    @Override
    public void initViews(View parentView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        // No request is made here; loading is left to onResume.
        initContentList();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the reload on resume replaces the list rather than appending a later page.
        page = 1;
        getDataFromServer();
    }
    private void handleIntent() {
        mArguments = getArguments();
        types = (IndicatorType) mArguments.getSerializable("type");
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Pull-to-refresh starts over at page 1, so onNext clears the old rows first.
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // Starts with no data; rows appear after the first non-empty result.
        mCommentListAdapter = new CommentListAdapter(getContext(), R.layout.item_comment_list, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        serviceRlv.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnItemClickListener((view, itemView, holder, position, baseType) -> {
            MyComment type = baseType;
            GoodsDetailActivity.startGoodsDetailActivity(mActivity, type.getGoods_id());
        });
        mCommentListAdapter.setGoodsOrderOpeartionListener(new CommentListAdapter.GoodsOrderOpeartionListener() {
            @Override
            public void commentOrder(MyComment o) {
                // CommentActivity receives the entry's order id, number, amounts and module, and
                // the entry as the order's one goods line.
                GoodsOrderDetail orderDetail = new GoodsOrderDetail();
                orderDetail.setId(o.getOrder_id());
                orderDetail.setOrder_sn(o.getOrder_sn());
                orderDetail.setGoods_list(Collections.singletonList(o));
                orderDetail.setPay_amount(o.getPay_amount());
                orderDetail.setDiscounts(o.getDiscounts());
                orderDetail.setModule_type(o.getModule_type());
                CommentActivity.startCommentActivity(getContext(), CommentActivity.CommentType.TYPE_GOODS, orderDetail);
            }

            @Override
            public void buyAgain(MyComment o) {
                // A null login from the session counts as logged out and sends the user to log in
                // first.
                if (mSesson.getUserLogin() != null) {
                    GoodsDetailActivity.startGoodsDetailActivity(mActivity, o.getGoods_id());
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }
            }
        });
    }

    private void getDataFromServer(){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", types.getType());
        hashMap.put("page", page);
        ApiClient.getApi().mycomments(hashMap)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MyComment>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }
            @Override
            public void onError(Throwable e) {
                // A failed load-more is retried at the same page next time.
                if (page > 1) {
                    // A failure on page 3 sets page back to 2, so the next pull asks for 3 again;
                    // page 1 stays 1.
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }
            @Override
            public void onNext(List<MyComment> myComments) {
                // Page 1, from resume, refresh or the first load, replaces the list instead of
                // appending.
                if(page == 1){
                    unCommentList.clear();
                }
                if(myComments != null && myComments.size() > 0){
                    emptyRl.setVisibility(View.GONE);
                    unCommentList.addAll(myComments);
                    mCommentListAdapter.setDatas(unCommentList);
                }else if(page == 1){
                    // A refresh that finds nothing empties the adapter and shows the empty view,
                    // so old rows do not remain.
                    mCommentListAdapter.setDatas(null);
                    emptyRl.setVisibility(View.VISIBLE);
                }
                // Load-more is allowed only while the last page returned items; a null or empty
                // page turns it off.
                refreshLayout.setEnableLoadMore(myComments != null && myComments.size() > 0);
            }
        });
    }
}
