/*
 * Shows a paged list of job postings, filtered by an id and an entry type taken from the fragment
 * arguments. initViews reads both values, sets up the list and the load-more listener, then
 * requests page 1. Each request builds its filter from enterType and mId and adds the page.
 * Responses are merged into providerList, which is cleared on page 1 and appended to on later
 * pages, and the whole list goes to the adapter. The view binding and the latest request
 * subscription are kept in fields so that onDestroyView can release them.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.JobList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.JobDetailActivity;
import com.norlabex.rabbit.ui.adapter.FindJobAdapter;
import com.norlabex.rabbit.ui.adapter.TagsAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class FindJobFragment extends BaseFragment {

    @BindView(R.id.recycleTag)
    RecyclerView recycleTag;
    @BindView(R.id.recyclelist)
    RecyclerView recyclelist;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    /**
     * Filter id, sent as index_id or cate_id depending on enterType; it is 0 when the argument is
     * absent.
     */
    private int mId;
    private int page = 1;
    private FindJobAdapter mFindJobAdapter;
    private TagsAdapter mTagsAdapter;
    private List<CityBean> mCates;
    private List<JobList> providerList = new ArrayList<>();
    private Unbinder mUnbinder;
    private Subscription mSubscription;
    //enter_type 1 按 index_id 查询（id 不为 0 时）
    // 2 按 cate_id 分类ID 查询
    private int enterType;

    /**
     * The id is stored under "cate_id" whatever the entry type; initViews reads both values back
     * with 0 as the default.
     */
    public static FindJobFragment newInstance(int id, int enterType) {
        FindJobFragment fragment = new FindJobFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", id);
        bundle.putInt("enter_type", enterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_job;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        mId = getArguments().getInt("cate_id", 0);
        enterType = getArguments().getInt("enter_type", 0);
        // The adapter has to exist before the first request, because onNext writes into it.
        initList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // There is only a load-more listener. A failed load-more takes page back to the last page
        // shown; otherwise page returns to 1 only through a tag click.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });

    }



    private void getCityList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);

        ApiClient.getApi().cate(map)
                .map(ApiClient::map)
                .subscribe(cityBeans -> {
                            if (cityBeans != null) {
                                mCates = cityBeans;
                            }
                        }
                        , throwable -> ShowMessage.showToast(mActivity, throwable.toString())
                );
    }

    private void getDataFromServer() {

        Map<String, Object> map = new HashMap<>();
        // With enterType 1 and id 0 no filter is added, so only page is sent; enterType 2 sends
        // cate_id even when it is 0, and any other enterType sends page alone.
        if (enterType == 1 && mId != 0) {
            map.put("index_id", mId);
        }
        if (enterType == 2) {
            map.put("cate_id", mId);
        }

        map.put("page", page);

        // Only the newest subscription is kept, so each call replaces the one that onDestroyView
        // will unsubscribe.
        mSubscription = ApiClient.getApi().getApplyJobListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<JobList>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad( mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                        // On failure the load-more increment is undone, so the next load-more
                        // retries the same page; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<JobList> jobLists) {

                        // Page 1 starts the list over and later pages append to it; e.g. pages 1
                        // and 2 with 10 rows each leave 20 rows in providerList.
                        if (page == 1) {
                            providerList.clear();
                        }

                        if (jobLists != null && jobLists.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(jobLists);
                            mFindJobAdapter.setDatas(providerList);
                        } else {
                            // An empty first page clears the adapter and shows the empty view; an
                            // empty later page leaves both the rows and the view as they are.
                            if (page == 1) {
                                mFindJobAdapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);
                            }

                        }
                        // Load-more is turned off once a page comes back empty or null, so
                        // scrolling stops requesting further pages.
                        mallSRL.setEnableLoadMore(jobLists != null && jobLists.size() > 0);

                    }
                });
    }

    private void initTag() {
        mTagsAdapter = new TagsAdapter(mActivity, R.layout.item_tags, null);
        recycleTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recycleTag.setAdapter(mTagsAdapter);
        mTagsAdapter.setOnItemClickListener((adapter, view, holder, position, item) -> {
            initCateStatus();
            CityBean city = item;
            city.setSelected(!city.isSelected());
            mTagsAdapter.notifyDataSetChanged();
            mId = city.getId();
            page = 1;
            getDataFromServer();
        });

    }

    private void initCateStatus() {
        for (CityBean cate : mCates) {
            cate.setSelected(false);
        }
    }

    private void initList() {
        mFindJobAdapter = new FindJobAdapter(mActivity, R.layout.item_find_job, null);
        recyclelist.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclelist.setAdapter(mFindJobAdapter);

        // Opens the job detail screen for the id of the tapped item.
        mFindJobAdapter.setOnItemClickListener((adapter, view, holder, position, item) -> {
            //招工列表
            JobDetailActivity.startJobDetailActivity(mActivity, item.getId());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by BaseFragment and keeps the Unbinder
        // for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The latest list request is stopped before the bound views are released, because its
        // callbacks write to those views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
    }

}
