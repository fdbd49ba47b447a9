/*
 * Shows a paged list of lesson items fetched from the server for one id, in a mode picked by
 * enterType from the fragment arguments. initViews reads the arguments, sets up the adapter and
 * the load-more listener, then requests page 1. Each load-more increments page and requests again,
 * and the response handler either resets or appends to providerList. In mode 1 the fragment also
 * registers with EventBus and posts scroll-direction strings, and a tapped item goes to
 * replaceFragment1 plus a broadcast. Other modes start an activity instead.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ClassroomDetailsActivity;
import com.norlabex.rabbit.ui.adapter.LessonAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.lzx.starrysky.StarrySky;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * @描述: 系列课程更多课程列表
 */
public class MoreClassFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * One-based page of the current request. onError steps it back so that a failed load-more
     * retries the same page.
     */
    private int page = 1;
    private LessonAdapter mLessonAdapter;
    /**
     * Accumulates every page loaded so far and is handed whole to the adapter after each non-empty
     * page.
     */
    private List<Requirement> providerList = new ArrayList<>();
    private int id;
    private int enterType;
    private String mSonginfo = "";

    /**
     * Stores both values in the argument Bundle under "id" and "enter_type" so handleIntent can
     * read them back. For example, newInstance(7, 1) later sends cate_id=7.
     */
    public static MoreClassFragment newInstance(int id, int enterType) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("enter_type", enterType);
        MoreClassFragment fragment = new MoreClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initContextList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void handleIntent() {
        // Relies on creation through newInstance: with no arguments, getArguments() returns null
        // and the getInt call throws. A missing key reads as 0.
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        enterType = bundle.getInt("enter_type");
        // Registration happens only in mode 1, which is why onDestroy checks isRegistered before
        // unregistering.
        if (enterType == 1) {
            EventBus.getDefault().register(this);
        }
    }

    private void initRefreshLayout() {
        //加载更多
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContextList() {
        mLessonAdapter = new LessonAdapter(getActivity(), null);
        financingRlv.setAdapter(mLessonAdapter);
        financingRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLessonAdapter.setClickListener(new LessonAdapter.setOnClickListener() {
            @Override
            public void OnListener(List<Requirement> list, int position) {
                // Mode 1 passes a ClassroomDetailsFragment for the tapped item's id to
                // replaceFragment1 and then sends the com.norlabex.messageplaygone broadcast.
                // Other modes open ClassroomDetailsActivity with the same id.
                if (enterType == 1) {
                    Intent pasuIntent = new Intent("com.norlabex.messageplaygone");
                    replaceFragment1(ClassroomDetailsFragment.newInstance(mActivity, list.get(position).getId(), 1));
                    mActivity.sendBroadcast(pasuIntent);
                } else {
                    ClassroomDetailsActivity.startClassroomDetailsActivity(mActivity, list.get(position).getId());
                }

            }
        });
        if (enterType == 1) {
            financingRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // On each scroll step, downward movement (dy > 0) always posts "gson". Upward
                    // movement posts "visible" only while StarrySky reports playback, and dy == 0
                    // posts nothing.
                    boolean isPlaying = StarrySky.with().isPlaying();
                    if (dy > 0) { //向下滚动
                        EventBus.getDefault().post("gson");
                    } else if (dy < 0) { //向上滚动
                        if (isPlaying) {
                            EventBus.getDefault().post("visible");
                        }
                    }
                }
            });
        }
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // Mode 1 filters by cate_id and any other mode by index_id, both with the same id value.
        if (enterType == 1) {
            map.put("cate_id", id);
        } else {
            map.put("index_id", id);
        }
        map.put("page", page);
        ApiClient.getApi().getArticleListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                        // Page 1 is never decremented, so a failed first load requests page 1
                        // again next time.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<Requirement> courseItems) {
                        // A first-page response replaces the list and later pages append. For
                        // example, with pages 1 and 2 loaded, an empty page 3 leaves their items
                        // shown. An empty page 1 clears the adapter and shows emptyRl.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (courseItems != null && courseItems.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(courseItems);
                            mLessonAdapter.setDatas(providerList);
                        } else {
                            if (page == 1) {
                                mLessonAdapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more stays enabled only after a non-empty page, so the first empty
                        // or null page ends paging.
                        mallSRL.setEnableLoadMore(courseItems != null && courseItems.size() > 0);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSongInfo(String musicServiceBean) {
        if (musicServiceBean.equals("rabbVisible")) {
            mSonginfo = musicServiceBean;
        } else if (musicServiceBean.equals("playcompletion")) {

            mSonginfo = musicServiceBean;
        } else if (musicServiceBean.equals("playseear")) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
