/*
 * Shows a paged list of LiveArticle items for one category, fetched from
 * getBusinessSchoolListData. It keeps a page counter and either resets or appends the list on each
 * response. initViews reads the id, builds the adapter with its click and scroll listeners, wires
 * load-more, then requests page 1. Every vertical scroll step posts a direction string on
 * EventBus. A tapped item opens one of three detail fragments on top of this one through
 * replaceFragment, chosen by the item's type, payment and free flags.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SeenHeardListAdapter1;
import com.norlabex.rabbit.utils.ConvertUtil;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @描述: 系列课程更多课程列表 商学院
 */
public class MoreClassFragment1 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * One-based. Load-more increments it, and onError steps it back so a failed page is retried.
     */
    private int page = 1;
    private SeenHeardListAdapter1 mLessonAdapter;
    private List<LiveArticle> providerList = new ArrayList<>();
    private int id;

    public static MoreClassFragment1 newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        MoreClassFragment1 fragment = new MoreClassFragment1();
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

    private void initRefreshLayout() {
        //加载更多
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private InputDeleDialog mDeleDialog;

    private void initContextList() {
        mLessonAdapter = new SeenHeardListAdapter1(mActivity, R.layout.item_shop_lessonlist, null);
        financingRlv.setLayoutManager(new LinearLayoutManager(mActivity));
        financingRlv.setAdapter(mLessonAdapter);
        // Besides logging, onScrolled posts "gson" for dy > 0 and "visible" for dy < 0, with no
        // playback check. dy == 0 posts nothing.
        financingRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("滑动", "-----------onScrollStateChanged-----------");
                Log.i("滑动", "newState: " + newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("滑动", "-----------onScrolled-----------");
                Log.i("滑动", "dx: " + dx);
                if (dy > 0) { //向下滚动
                    EventBus.getDefault().post("gson");
                } else if (dy < 0) { //向上滚动
                    EventBus.getDefault().post("visible");
                }
                Log.i("滑动", "dy: " + dy);
            }
        });
        mLessonAdapter.setOnItemClickListener((view, view1, viewHolder, position, o) -> {
            LiveArticle data = o;
            // Type 1 with pay_status 0 and is_free 0 opens SessionDetailWebviewFragment. Type 1
            // with pay_status 0 and any other is_free opens ClassDetailFragment, with live_id as a
            // string. Type 1 with a nonzero pay_status opens SessionDetailWebviewFragment. Any
            // other type opens ClassroomDetailsFragment with the id passed through
            // ConvertUtil.convertToInt with fallback 0.
            if (data.getType() == 1) {
                if (data.getPay_status() == 0) {    //0未购买 1已购买
                    //跳转课程详情
                    if (data.getIs_free() == 0) {//是否免费 0 收费, 1 免费
                        replaceFragment(SessionDetailWebviewFragment.showH5(mActivity, data.getUrl(), data.getId(), 2));
                    } else {//免费
                        replaceFragment(ClassDetailFragment.newInstance(mActivity, data.getLive_id() + "", data.getUrl(), data.getId(), 2));
                    }
                } else {        //已购买
                    replaceFragment(SessionDetailWebviewFragment.showH5(mActivity, data.getUrl(), data.getId(), 2));
                }
            } else {//跳转图文详情
                replaceFragment(ClassroomDetailsFragment.newInstance(mActivity, ConvertUtil.convertToInt(data.getId(), 0),2));

            }
        });

    }

    /**
     * Adds the new fragment into R.id.fragment_page and hides this one instead of replacing it, so
     * this list keeps its loaded items. addToBackStack(null) lets the back key reverse both the
     * add and the hide.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The four animations apply, in order, to enter, exit, back-stack pop enter and pop exit.
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.slide_in_right, R.anim.slide_out_right);
        transaction.add(R.id.fragment_page,fragment);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The server receives type equal to the argument id plus one, as set in handleIntent.
        map.put("type", id);
        ApiClient.getApi().getBusinessSchoolListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<LiveArticle>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<LiveArticle> courseItems) {
                        // Page 1 replaces providerList and later pages append. An empty page 1
                        // clears the adapter and shows emptyRl, while an empty later page leaves
                        // the shown items as they were. Load-more is enabled again only after a
                        // non-empty page.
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
                        mallSRL.setEnableLoadMore(courseItems != null && courseItems.size() > 0);
                    }
                });
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        // The stored id is shifted by one before use; for example, newInstance(0) makes requests
        // with type=1.
        id = id + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing2;
    }
}
