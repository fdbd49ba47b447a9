/*
 * Shows one category's movies in a two-column staggered grid and loads them from the server a page
 * at a time as the user pulls up. initViews reads the arguments, builds the grid and adapter, sets
 * up the refresh layout and asks for page 1. Each load-more raises page and asks again, and the
 * subscriber replaces movieListBeanList on page 1 or adds to it on later pages. Tapping an item
 * copies the adapter's list, the position and the current page into the shared session, then opens
 * the detail screen.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.adapter.RecommandCateAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RecommandCateFragment extends BaseFragment {

    @BindView(R.id.cateRlv)
    RecyclerView          cateListView;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout    videoSRL;
    /**
     * Every request reads its id, so a fragment built without the "cate" argument fails on its
     * first load.
     */
    private MovieCate              movieCate;
    private RecommandCateAdapter   recommandCateAdapter;
    /**
     * Holds every page loaded so far and is handed to the adapter after each non-empty page.
     */
    private List<MovieListBean> movieListBeanList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; load-more raises it before asking, and a failed
     * request lowers it again.
     */
    private int page = 1;
    @BindView(R.id.emptyRl)
    RelativeLayout        emptyRl;
    private UserLogin    mUserLogin;
    /**
     * -1 sends only cate_id; any other value is sent as find_id along with cate_id.
     */
    private int          moduleType;

    /**
     * Stays 0 when the "id" argument is absent, and then index_id is left out of the query.
     */
    private int mId;

    /**
     * Without an id, mId keeps its default of 0.
     */
    public static RecommandCateFragment newInstance(MovieCate cate, int moduleType) {
        RecommandCateFragment fragment = new RecommandCateFragment();
        Bundle                bundle   = new Bundle();
        bundle.putSerializable("cate", cate);
        bundle.putInt("module_type", moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RecommandCateFragment newInstance(int id,MovieCate cate, int moduleType) {
        RecommandCateFragment fragment = new RecommandCateFragment();
        Bundle                bundle   = new Bundle();
        bundle.putInt("id", id);
        bundle.putSerializable("cate", cate);
        bundle.putInt("module_type", moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_cate;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // handleIntent must run before getDataFromServer, which reads movieCate, and mUserLogin
        // must be set before initContentList passes it to the adapter.
        handleIntent();
        mUserLogin = mSesson.getUserLogin();
        initContentList();
        intiRefreshLayout();
        getDataFromServer();
    }

    private void intiRefreshLayout() {
        videoSRL.setEnableOverScrollDrag(true);
        videoSRL.setEnableScrollContentWhenRefreshed(false);

        videoSRL.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the query asks for the next page; onError undoes this
            // if the request fails.
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager= new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommandCateAdapter = new RecommandCateAdapter(getContext(), R.layout.item_main_cate, null,mUserLogin);
        cateListView.setAdapter(recommandCateAdapter);
        // GAP_HANDLING_NONE keeps the grid from moving items between its two columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) cateListView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) cateListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, updated items redraw in place.
        cateListView.getItemAnimator().setChangeDuration(0L);
        cateListView.setLayoutManager(staggeredGridLayoutManager);
        cateListView.setAdapter(recommandCateAdapter);
        recommandCateAdapter.setOnItemClickListener((viewGroup, view, viewHolder, position, o) -> {
            // Gets the session here if the base class field is still null.
            if (mSesson==null){
                mSesson=Session.getSession();
            }
            // startVideoDetailActivity takes only a context, so the detail screen gets the list,
            // the tapped position and the page through the session.
            mSesson.setClickMovieListData(recommandCateAdapter.getDatas());
            mSesson.setClickLitPos(position);
            mSesson.setLoadMorePage(page);
            // The detail's pages come from the session's categories, which only the video screens
            // load; the home module can open it first, so its own category makes the one page.
            if (mSesson.getMoviCateList() == null) {
                mSesson.setMoviCateList(Collections.singletonList(movieCate));
            }
            VideoDetailActivity.startVideoDetailActivity(getContext());
        });

        recommandCateAdapter.setOnDeleteListener(new RecommandCateAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int movId,int method) {
                // Sends the movie id and method, shows the server's message as a toast on success
                // and a fixed message on failure.
                Map<String, Object> map = new HashMap<>();
                map.put("mov_id",movId);
                map.put("method",method);
                ApiClient.getApi()
                        .dianzan(map)
                        .subscribe(response-> {
                           int code=response.getCode();
                           String msg=response.getMsg();
                            ToastUtil.showToast(getActivity(), msg.toString());

                        }, e -> ShowMessage.showToast(getActivity(), "绑定失败"));
            }
        });
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId=bundle.getInt("id",0);
            movieCate=  (MovieCate) bundle.getSerializable("cate");
            moduleType = bundle.getInt("module_type");
        }
    }

    /**
     * Builds the query from the arguments. For category 5 on page 2 with moduleType -1 it sends
     * {cate_id 5, page 2}; with moduleType 3 and mId 7 it sends {index_id 7, find_id 3, cate_id 5,
     * page 2}.
     */
    private void getDataFromServer() {
        int    id  = movieCate.getId();
        Map<String, Object> map = new HashMap<>();
        if (moduleType==-1){
            map.put("cate_id", id);
        }else {
            if (mId!=0){
                map.put("index_id", mId);
            }
            map.put("find_id", moduleType);
            map.put("cate_id", movieCate.getId());
        }
        map.put("page", page);
        ApiClient.getApi()
                .getMovListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieListBean>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad is also called in onError, so the layout leaves its loading state
                        // on either outcome.
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next load-more asks again for the page that failed, and page never
                        // drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<MovieListBean> movieListBeen) {
                        // A page-1 result replaces the list instead of adding to it.
                        if (page==1){
                        movieListBeanList.clear();
                        }
                        // The empty view is shown only when page 1 comes back empty; an empty
                        // later page keeps the items already shown.
                        if (null != movieListBeen && movieListBeen.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            movieListBeanList.addAll(movieListBeen);
                            recommandCateAdapter.setDatas(movieListBeanList);
                        } else if (page==1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }

                        // Load-more is turned off as soon as a page returns nothing.
                        videoSRL.setEnableLoadMore(null != movieListBeen && movieListBeen.size() > 0);
                        dismissLoading();
                    }
                });
    }
}
