/*
 * Pages through education entries for a single category or index entry, and opens the detail
 * screen for a tapped entry. newInstance stores the id and the entry mode. initViews reads them,
 * sets up load-more, builds the adapter over providerList and requests page 1. The mode chooses
 * both the request parameter and the endpoint. page is shared: the load-more listener advances it,
 * the error handler rolls it back, and page 1 responses clear the list.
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
import com.norlabex.rabbit.model.EducationChannelBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.EducationDetailActivity;
import com.norlabex.rabbit.ui.adapter.EducationListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class EducationListFragment extends BaseFragment {
    @BindView(R.id.srl_education)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_education_content)
    RecyclerView mContentRv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Mode 1 queries by cate_id. Modes 2 and 3 query by index_id, and mode 3 uses the GuoXue
     * endpoint. The default is 1 when the argument is missing.
     */
    private int enterType;
    //分类id
    private int id;
    private OneBtnFatDialog mDialog;
    private int page = 1;
    private EducationListAdapter providerListAdapter;
    private List<EducationChannelBean> providerList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_education_list;
    }

    /**
     * The keys cate_id and enter_type must match the ones handleIntent reads.
     */
    public static EducationListFragment newInstance(int id, int entertype) {
        EducationListFragment fragment = new EducationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", id);
        bundle.putInt("enter_type", entertype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

        handleIntent();
        initRefreshLayout();
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        Bundle mBundle = getArguments();
        enterType = mBundle.getInt("enter_type", 1);
        id = mBundle.getInt("cate_id", 0);
    }

    private void initRefreshLayout() {
        // page is advanced before the request. onError steps it back if that page fails.
        mRefreshLayout.setOnLoadMoreListener((l) -> {
            page++;
            getDataFromServer();
        });
    }

    private void initProviderList() {
        // The adapter is built over providerList itself, so onNext changes that same list.
        providerListAdapter = new EducationListAdapter(getContext(), R.layout.item_education_list, providerList);
        mContentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, View view, RecyclerView.ViewHolder holder, int position, Object data) {
                EducationChannelBean bean = (EducationChannelBean) data;
                // A GuoXue list (mode 3) opens the GuoXue detail; the others the education detail.
                EducationDetailActivity.newInstance(mActivity, Integer.valueOf(bean.getId()), enterType == 3 ? 2 : 1);
            }
        });
    }

    private void getDataFromServer() {
        Observable<com.norlabex.rabbit.BaseResponse<List<EducationChannelBean>>> observable = null;
        Map<String, Object> params = new HashMap<>();
        // Each mode from 1 to 3 sets the parameter name and picks the endpoint.
        switch (enterType) {
            //通过分类点击
            case 1:
                params.put("cate_id", id);
                observable = ApiClient.getApi().getEducationListData(params);
                break;
            case 2:
                params.put("index_id", id);
                observable = ApiClient.getApi().getEducationListData(params);
                break;
            case 3:
                params.put("index_id", id);
                observable = ApiClient.getApi().getGuoXueListData(params);
                break;
        }
        // The page number is added after the switch, so every mode sends it.
        params.put("page", page);
        // ApiClient::map turns each wrapped response into its list before onNext sees it.
        observable.map(ApiClient::map)
                .subscribe(new Subscriber<List<EducationChannelBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        SmartRefreshLayoutUtils.onLoad(mRefreshLayout);
                        // Rolls back the failed page so the next load-more asks for it again. For
                        // example, if page 3 fails, page drops to 2, and the next scroll raises it
                        // back to 3.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<EducationChannelBean> data) {
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(data);
                            providerListAdapter.setDatas(providerList);

                        } else {
                            // An empty first page shows the empty view. An empty later page keeps
                            // the entries already loaded.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty or null page turns load-more off, which ends paging. For
                        // example, page 4 returning nothing stops any further requests.
                        mRefreshLayout.setEnableLoadMore(data != null && data.size() > 0 ? true : false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is showing, so it does not outlive the fragment.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
