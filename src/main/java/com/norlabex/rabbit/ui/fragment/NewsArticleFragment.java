/*
 * Shows a paged article list whose data source is chosen by enterType, optionally filtered by an
 * index id. Both values travel in the fragment arguments set by newInstance and are read back in
 * handleBundle before the first request. Pages load through load-more only: the first page
 * replaces providerList, later pages append, and a failed load steps the page back. Tapping an
 * item opens its article detail, passing along the same enterType.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TheBeltAndRoadListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ArticleDetailsActivity;
import com.norlabex.rabbit.ui.adapter.TheBeltAndRoadAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 模型企业
 * 一带一路市场
 * 农业图文
 * 当地资讯
 */

public class NewsArticleFragment extends BaseFragment {
    @BindView(R.id.rv_news_article_content)
    RecyclerView mContentRv;
    @BindView(R.id.srl_news_article)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 0 means no filter, and no "index_id" is sent.
     */
    private int id;
    /**
     * Values 1 to 4 pick the endpoint in getContentData; the value is also forwarded to the
     * article detail screen.
     */
    private int enterType;
    private TheBeltAndRoadAdapter mAdapter;
    /**
     * Starts at 1; load-more raises it and onError lowers it again above 1.
     */
    private int page = 1;


    private List<TheBeltAndRoadListBean> providerList = new ArrayList<>();
    /**
     * Stores its values under "id" and "enter_type", the same keys handleBundle reads.
     * handleBundle does not check for missing arguments, so the fragment must be created here.
     */
    public static NewsArticleFragment newInstance(int id, int enterType) {
        NewsArticleFragment newsArticleFragment = new NewsArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("enter_type", enterType);
        newsArticleFragment.setArguments(bundle);
        return newsArticleFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_article;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Arguments are read first because the request depends on id and enterType, and the
        // adapter is built before the load so onNext has it.
        handleBundle();
        initRefreshLayout();
        initRecyclerView();
        getContentData();
    }

    private void handleBundle() {
        Bundle bundle = getArguments();
        id = bundle.getInt("id", 0);
        enterType = bundle.getInt("enter_type", 0);
    }

    private void initRefreshLayout() {
        // Only load-more is wired and there is no refresh listener; a failed load steps page back.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentData();
        });
    }

    private void initRecyclerView() {
        mContentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Created with no data; items arrive through setDatas in onNext.
        mAdapter = new TheBeltAndRoadAdapter(mActivity, R.layout.item_the_belt_and_road, null);
        mContentRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View parent, View view, RecyclerView.ViewHolder viewHolder, int position, Object o) {
                // The adapter hands the item over as Object, so it is cast back to the list's bean
                // type.
                TheBeltAndRoadListBean theBeltAndRoadListBean = (TheBeltAndRoadListBean) o;
                ArticleDetailsActivity.newInstance(mActivity, theBeltAndRoadListBean.getId(), enterType);
            }
        });
    }

    private void getContentData() {
        Map<String, Object> params = new HashMap<>();
        if (id != 0) {
            params.put("index_id", id);
        }
        params.put("page", page);

        Observable<com.norlabex.rabbit.BaseResponse<List<TheBeltAndRoadListBean>>> observable = null;

        // Each case maps one enterType to its list endpoint; all four share the same params and
        // response type.
        switch (enterType) {
            /**模型企业*/
            case 1:
                observable = ApiClient.getApi().getModelCorporateListData(params);
                break;
            /**一带一路市场*/
            case 2:
                observable = ApiClient.getApi().getTheBeltAndRoadListData(params);
                break;
            /**农业图文*/
            case 3:
                observable = ApiClient.getApi().getAgriculturaListData(params);
                break;
            /**当地资讯*/
            case 4:
                observable = ApiClient.getApi().getLocalHeadlinesListData(params);
                break;
        }
        observable.map(ApiClient::map).subscribe(new Subscriber<List<TheBeltAndRoadListBean>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next attempt asks for the same page again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
            }

            @Override
            public void onNext(List<TheBeltAndRoadListBean> message) {
                // A first-page response replaces the list rather than appending to it.
                if (page == 1) {
                    providerList.clear();
                }
                if (message != null && message.size() > 0) {
                    providerList.addAll(message);
                    mAdapter.setDatas(providerList);
                } else {
                    if (page == 1) {

                    }
                }
                // Load-more is enabled only when this page returned items, so an empty page stops
                // further paging.
                mRefreshLayout.setEnableLoadMore(message != null && message.size() > 0);
            }
        });
  }

}
