/*
 * Lists one category's movies in a single-column list and loads them from the server a page at a
 * time as the user pulls up. initViews reads the category, builds the list and adapter, sets up
 * the refresh layout and asks for page 1. Later pages are added to movieListBeanList, while page 1
 * replaces it. Tapping a row stores the list, position and page through the session's 1-suffixed
 * setters before opening VideoDetailActivity1. The like callback reports the server's reply in a
 * toast.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity1;
import com.norlabex.rabbit.ui.adapter.RecommandCateAdapter1;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RecommandCateFragment1 extends BaseFragment {

    @BindView(R.id.cateRlv)
    RecyclerView          cateListView;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    /**
     * Its id is sent as "type" in every request, so the "cate" argument must be present.
     */
    private MovieCate              movieCate;
    private RecommandCateAdapter1 recommandCateAdapter;
    private List<MovieListBean> movieListBeanList = new ArrayList<MovieListBean>();
    /**
     * Page of the latest request, starting at 1; raised before each load-more and lowered again if
     * that request fails.
     */
    private int  page = 1;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private UserLogin mUserLogin;

    public static RecommandCateFragment1 newInstance(MovieCate cate) {
        RecommandCateFragment1 fragment = new RecommandCateFragment1();
        Bundle               bundle   = new Bundle();
        bundle.putSerializable("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_cate;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        mUserLogin = mSesson.getUserLogin();
        initContentList();
        intiRefreshLayout();
        getDataFromServer();
    }

    private void intiRefreshLayout() {
        // Over-scroll drag is off, and the content scrolls when a load-more finishes so the new
        // rows come into view.
        videoSRL.setEnableOverScrollDrag(false);
        videoSRL.setEnableScrollContentWhenLoaded(true);
        videoSRL.setEnableScrollContentWhenRefreshed(false);

        videoSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // Rows are laid out vertically in one column, not reversed.
        cateListView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        recommandCateAdapter = new RecommandCateAdapter1(getContext(), R.layout.item_allvideos_cate1, null,mUserLogin);
        cateListView.setAdapter(recommandCateAdapter);
        recommandCateAdapter.setOnItemClickListener((viewGroup, view, viewHolder, position, o) -> {
            if (mSesson==null){
                mSesson=Session.getSession();
            }
            // The 1-suffixed session setters are used here, not those of the grid fragment, before
            // opening VideoDetailActivity1.
            mSesson.setClickMovieListData1(recommandCateAdapter.getDatas());
            mSesson.setClickLitPos1(position);
            mSesson.setLoadMorePage1(page);
            VideoDetailActivity1.startVideoDetailActivity(getContext());
        });
        recommandCateAdapter.setOnDeleteListener(new RecommandCateAdapter1.OnDeleteListener() {
            @Override
            public void onDelete(int id,int method) {
                // Code 0 shows the message with ToastUtil, and any other code shows it with
                // ShowMessage; the error callback is empty, so a failed request shows nothing.
                Map<String, Object> map = new HashMap<>();
                map.put("mov_id",id);
                map.put("method",method);
                ApiClient.getApi()
                        .movLike(map)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                int code=response.getCode();
                                String msg=response.getMsg();
                                if (code==0){
                                    ToastUtil.showToast(getActivity(),msg.toString());
                                }else {
                                    ShowMessage.showToast(getContext(), msg);
                                }
                            }
                        });
            }
        });
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieCate = (MovieCate) bundle.getSerializable("cate");
        }
    }

    /**
     * For category 4 on page 3 the query is {type 4, page 3}.
     */
    private void getDataFromServer() {
        int                       id  = movieCate.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("type", id);
        map.put("page", page);
        ApiClient.getApi()
                .movList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieListBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                        // The next load-more asks again for the failed page, and page never drops
                        // below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Only a non-null error message is shown.
                        if (e.getMessage() != null) {
                            ShowMessage.showToast(getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<MovieListBean> movieListBeen) {
                        // A page-1 result replaces the list instead of adding to it.
                        if (page==1){
                            movieListBeanList.clear();
                        }
                        // The empty view appears only when page 1 is empty; an empty later page
                        // leaves the rows shown.
                        if (null != movieListBeen && movieListBeen.size() > 0) {
                            movieListBeanList.addAll(movieListBeen);
                            recommandCateAdapter.setDatas(movieListBeanList);
                            emptyRl.setVisibility(View.GONE);
                        } else if (page==1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stops once a page returns no items.
                        videoSRL.setEnableLoadMore(null != movieListBeen && movieListBeen.size() > 0);
                    }
                });
    }
}
