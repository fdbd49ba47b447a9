/*
 * Lists HotTalkInfo posts fetched by myArticle for the type flag given to newInstance, with paged
 * loading and a like toggle on each row. initViews reads the flag, builds the adapter with its
 * click callbacks and loads page 1. onResume loads again, and load-more raises page before
 * fetching. The shared state is page, mHotTalkInfos and isResh. isResh goes false when a later
 * page comes back empty, and then the next onResume or successful like steps page back by one. A
 * like flips is_like and like_total on the row locally and sends the new status; on success the
 * list reloads from page 1.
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

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.adapter.SnapMyAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ProCommentBottomDialog;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 帖子
 * 用于帖子
 */
public class PostFragment extends BaseFragment implements ProCommentBottomDialog.OnCommentSuccessListener {

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private SnapMyAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    private List<HotTalkInfo> mHotTalkInfos = new ArrayList<>();
    /**
     * The page number starts at 1. Load-more increments it before fetching, and onError decrements
     * it but never below 1.
     */
    private int page = 1;
    /**
     * This is the post type from the arguments. It is sent as "type" on each fetch and stamped on
     * every loaded item through setFig.
     */
    private int mFlag = 1;

    //为false时表示上次加载更多没有数据，重新加载前需要回退页码
    private boolean isResh = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an empty load-more, page points one past the last page that had rows, and stepping
        // back makes the reload ask for that page again. For example, with pages 1 and 2 loaded
        // and page 3 empty, page is 3 and becomes 2 here.
        if (!isResh){
            page--;
            isResh = true;
        }
        initData();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when there is no "flag" key, which replaces the default of
            // 1.
            mFlag = bundle.getInt("flag");
        }
        adapter = new SnapMyAdapter(getActivity(), R.layout.item_mysnap, null, null);
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new SpacesItemDecoration(0, 30));
        adapter.setSetOnclide(new SnapMyAdapter.setOnclide() {
            @Override
            public void setOncle(int postion) {

            }

            @Override
            public void setOncle1(int postion) {

            }

            @Override
            public void setOncleSnup(HotTalkInfo bean) {
                // Only a logged-in user can like. Otherwise the login screen opens and the row is
                // left untouched.
                if (mSesson.getUserLogin() != null) {
                    int likeCount = bean.getLike_total();
                    // The toggle is applied to the row before the request. is_like 0 with 5 likes
                    // becomes 1 with 6, and is_like 1 with 6 becomes 0 with 5. The new is_like is
                    // then sent as the status.
                    if (bean.getIs_like() == 0) {
                        bean.setIs_like(1);
                        likeCount = likeCount + 1;
                    } else {
                        bean.setIs_like(0);
                        likeCount = likeCount - 1;
                    }
                    bean.setLike_total(likeCount);
                    getData("" + bean.getId(), bean.getIs_like());
                }else {
                    LoginActivity.startLoginActivity(getActivity());
                }
            }
        });
        rv.setAdapter(adapter);
        initData();
        initRefreshLayout();
    }

    private void initRefreshLayout() {

        mallSRL.setEnableOverScrollDrag(false);
        mallSRL.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mallSRL.setEnableScrollContentWhenRefreshed(false);//是否在刷新完成时滚动列表显示新的内容


        // Load-more asks for the next page, and onError in initData steps page back if the request
        // fails.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData();
        });
    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("type", mFlag);
        params.put("page", page);
        ApiClient
                .getApi()
                .myArticle(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<HotTalkInfo>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        cancelLoading();
                    }

                    @Override
                    public void onNext(List<HotTalkInfo> list) {
                        // A page-1 response replaces the list rather than appending to it.
                        if (page == 1) {
                            mHotTalkInfos.clear();
                        }
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            mHotTalkInfos.addAll(list);
                            // After each append, mFlag is stamped on every item held, both old and
                            // new.
                            for (int i = 0; i < mHotTalkInfos.size(); i++) {
                                mHotTalkInfos.get(i).setFig(mFlag);
                            }
                            adapter.setDatas(mHotTalkInfos);

                        } else {
                            // An empty first page clears the adapter and shows the empty view. An
                            // empty later page leaves the rows in place and records that result in
                            // isResh.
                            if (page == 1) {
                                adapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);
                            }else {
                                isResh = false;
                            }
                        }
                        // Load-more stays on only while pages keep returning rows.
                        mallSRL.setEnableLoadMore(list != null && list.size() > 0);
                        dismissLoading();
                    }
                });
    }


    /**
     * The flag is stored under "flag" and read in initViews.
     */
    public static PostFragment newInstance(int flag) {
        PostFragment fragment = new PostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post;
    }


    @OnClick({})
    public void OnClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Sends a like or an unlike. id is the post id as text, type is fixed at 1, and status is the
     * row's new is_like (1 means like, 0 means unlike).
     */
    private void getData(String id, int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", 1);
        params.put("status", status);
        ApiClient
                .getApi()
                .addHotLike(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> model) {
                        // Code 0 is handled as success. Any other code shows the server's message,
                        // and the local toggle stays as it is.
                        if (model.getCode() == 0) {
                            // This clears isResh. The page step-back is then overwritten by page =
                            // 1 just below.
                            if (!isResh){
                                page--;
                                isResh = true;
                            }
                            // Reloads from page 1 so the list shows the server's like state.
                            page = 1;
                            initData();
                            if (status == 1) {
                                ShowMessage.showToast(mActivity, "点赞成功");
                            } else if (status == 0) {
                                ShowMessage.showToast(mActivity, "取消成功");
                            }
                        } else {
                            ShowMessage.showToast(getActivity(), model.getMsg());
                        }
                    }
                });

    }

    @Override
    public void onCommentSuccess() {

    }
}
