/*
 * Shows a paged list of Requirement items under the title "最新见闻", fetched 20 at a time from the
 * newSchool API into a vertical RecyclerView with pull-to-refresh and load-more. The page field is
 * shared by the refresh listeners and the request callback: the listeners set or advance it and
 * then fetch, and the callback reads it to choose between replacing and appending. Scrolling posts
 * string events on the default EventBus, tapping an item opens ClassroomDetailsFragment, and going
 * back broadcasts an intent before popping the back stack.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.LessonAdapter1;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 最新见闻
 */
public class SeenHeardFragment extends BaseFragment {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.placeholder_view)
    TextView placeholderView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Created in initList; the request callback hands it providerList after each non-empty page.
     */
    private LessonAdapter1 adapter1;
    /**
     * Page number sent with each request, starting at 1; page 1 replaces the list, higher pages
     * append to it.
     */
    private int page = 1;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    /**
     * Holds every item loaded since the last non-empty page-1 result, and is the list given to the
     * adapter.
     */
    private List<Requirement> providerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_studylist;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        titleTV.setText("最新见闻");

        // The listeners and the adapter are set up before the first fetch because onNext writes to
        // adapter1 and refreshLayout.
        initRefershLayout();
        initList();
        getFreeClassList();
    }

    private void initList() {
        adapter1 = new LessonAdapter1(mActivity, null);
        financingRlv.setAdapter(adapter1);
        financingRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter passes a list and the tapped position; the item's id opens the details
        // fragment, with 2 as the fixed last argument.
        adapter1.setClickListener(new LessonAdapter1.setOnClickListener() {
            @Override
            public void OnListener(List<Requirement> providerList, int position) {
                replaceFragment1(ClassroomDetailsFragment.newInstance(mActivity, providerList.get(position).getId(), 2));
            }
        });
        financingRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("滑动", "-----------onScrolled-----------");
                Log.i("滑动", "dx: " + dx);
                // Positive dy (content moving up) posts "gson", negative dy posts "visible", and a
                // dy of 0 posts nothing; this runs on every scroll callback, so one gesture can
                // post many events, and dx is only logged.
                if (dy > 0) {
                    //向上滑动
                    EventBus.getDefault().post("gson");
                } else if (dy < 0) {
                    //向下滑动
                    EventBus.getDefault().post("visible");
                }
                Log.i("滑动", "dy: " + dy);
            }


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("滑动", "-----------onScrollStateChanged-----------");
                Log.i("滑动", "newState: " + newState);
            }

        });
    }

    private void getFreeClassList() {
        Map<String, Object> map = new HashMap<>();
        // page_size is fixed at 20, yet load-more stays on after any non-empty page, so a short
        // final page of 5 items is followed by one more request that comes back empty.
        map.put("page", page);
        map.put("page_size", 20);
        ApiClient.getApi().newSchool(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        // Completion ends the refresh or load-more animation; onNext only hides
                        // the loading indicator.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("asa","onError: "+e.toString());
                        // A failed load-more rolls page back so the next attempt asks for the same
                        // page: page 2 fails, page returns to 1, and the next load-more requests 2
                        // again. A failed page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Requirement> mList) {
                        // A non-empty page 1 clears old items before appending, and later pages
                        // just append. An empty or null page 1 shows the empty view, while an
                        // empty later page leaves the list and the empty view unchanged.
                        if (mList != null && mList.size() > 0) {
                            if (page == 1) {
                                providerList.clear();
                            }
                            providerList.addAll(mList);
                            adapter1.setDatas(providerList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is enabled only while the last response had items; an empty
                        // page is what stops further paging.
                        refreshLayout.setEnableLoadMore(mList != null && mList.size() > 0);
                        dismissLoading();
                    }
                });
    }

    private void initRefershLayout() {
        // Pull-to-refresh restarts from page 1, and load-more advances page before fetching, so
        // each fetch reads the new value.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getFreeClassList();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getFreeClassList();
        });
    }

    /**
     * Returning true marks the back press as handled. requireNonNull throws if the fragment is no
     * longer attached to an activity.
     */
    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent("com.norlabex.backfinsh");
        mActivity.sendBroadcast(intent);
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        return true;
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        // Same steps as onBackPressed: broadcast the back action, then pop this fragment off the
        // back stack.
        if (view.getId() == R.id.backIV) {
            Intent intent = new Intent("com.norlabex.backfinsh");
            mActivity.sendBroadcast(intent);
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        }
    }
}
