/*
 * Lists the user's own posts of one kind, chosen by the flag given to newInstance, and pages them
 * from myArticle. Loads come from several places: setUserVisibleHint when a pager shows the page,
 * onResume while it is visible, initViews, and the refresh and load-more gestures. All of them
 * share the page counter that initData sends. Each response replaces or extends mHotTalkInfos,
 * stamps every item with the flag, and passes the whole list to SnapMyAdapter, which also gets the
 * current user's uid.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SnapMyAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ProCommentBottomDialog;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyPostisabitofahitFragment extends BaseFragment implements ProCommentBottomDialog.OnCommentSuccessListener {
    @BindView(R.id.rv)
    RecyclerView rv;

    private SnapMyAdapter adapter;
    /**
     * Accumulates posts from page 1 up to the current page, and the adapter is given this same
     * list.
     */
    private List<HotTalkInfo> mHotTalkInfos = new ArrayList<>();
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private int page = 1;
    /**
     * Sent to the server as the type and copied onto every post. It defaults to 1 only when there
     * are no arguments.
     */
    private int mFlag = 1;
    /**
     * Becomes the logged-in user's uid, or "0" when no one is logged in.
     */
    private String uid = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads again each time a pager marks this page visible, starting from the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            page = 1;
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when this page is the visible one, so pages hidden in a pager do not fetch on
        // resume.
        if (getUserVisibleHint()) {
            page = 1;
            initData();
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "flag" gives 0
            // rather than keeping the default of 1.
            mFlag = bundle.getInt("flag");
        }
        if (mSesson.getUserLogin() != null) {
            uid = mSesson.getUserLogin().getUid();
        } else {
            uid = "0";
        }
        // The adapter starts empty and receives the uid worked out above.
        adapter = new SnapMyAdapter(getActivity(), R.layout.item_mysnap, null, uid);
        rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new SpacesItemDecoration(0, 30));
        rv.setAdapter(adapter);
        // Fetches page 1 before the refresh listeners exist. Load-more and refresh only become
        // active after that.
        initData();
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the fetch, and onError lowers it again on failure.
            page++;
            initData();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_postsnap;
    }

    @OnClick({})
    public void OnClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Sends the flag as type together with the current page. ApiClient.map unwraps the response
     * into the post list.
     */
    private void initData() {
        Map<String, Object> pramas = new HashMap<>();
        pramas.put("type", mFlag);
        pramas.put("page", page);
        ApiClient.getApi().myArticle(pramas)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<HotTalkInfo>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hjan", "onError: " + e.toString());
                        // Returns to the page that failed, so the next load-more retries it.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<HotTalkInfo> hotTalkInfos) {
                        Log.e("devuser1111", "onNext: " + hotTalkInfos);
                        // Page 1 starts a fresh list, whether it comes from a refresh, a resume or
                        // a visibility change.
                        if (page == 1) {
                            mHotTalkInfos.clear();
                        }
                        if (hotTalkInfos != null && hotTalkInfos.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            mHotTalkInfos.addAll(hotTalkInfos);
                            // Re-stamps every accumulated post, not only the new ones, so each
                            // item carries the current flag.
                            for (int i = 0; i < mHotTalkInfos.size(); i++) {
                                mHotTalkInfos.get(i).setFig(mFlag);
                            }
                            adapter.setDatas(mHotTalkInfos);
                        } else {
                            if (page == 1) {
                                // On page 1 the adapter is cleared with null and the empty view is
                                // shown. An empty later page leaves the current posts in place.
                                adapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is allowed only while the last page returned posts.
                        mallSRL.setEnableLoadMore(hotTalkInfos != null && hotTalkInfos.size() > 0);
                    }
                });
    }

    @Override
    public void onCommentSuccess() {

    }


    /**
     * Stores the flag in the arguments, which Android keeps when it recreates the fragment.
     * initViews reads the flag back from there.
     */
    public static MyPostisabitofahitFragment newInstance(int flag) {
        MyPostisabitofahitFragment fragment = new MyPostisabitofahitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }
}
