/*
 * Shows a paged list of service providers for one requirement category. The category arrives as a
 * serializable argument. initViews reads the category, wires load-more, binds the adapter to
 * providerList and fetches page 1. Each request sends the category id, the page and a fixed
 * city_id. Results replace the list on page 1 and are appended on later pages. An empty page
 * disables further loading. Tapping a provider opens its detail screen only when it is marked as
 * reviewed, and shows a notice dialog otherwise.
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
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.adapter.ProviderRabbListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
兔兔服务商列表
 */

public class FreeServiceRabbitFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ProviderRabbListAdapter providerListAdapter;
    /**
     * Shared with the adapter from construction and passed to it again through setDatas after each
     * non-empty page.
     */
    private List<Provider> providerList = new ArrayList<>();

    /**
     * 1-based page sent to the server, raised by load-more and lowered again when that request
     * fails.
     */
    private int page = 1;
    /**
     * The whole category object is kept; only its getId() value is sent to the server.
     */
    private RequirementCate id;//分类

    /**
     * Puts the category into the arguments under "id" for handleIntent to read back.
     */
    public static FreeServiceRabbitFragment newInstance(RequirementCate category) {
        Bundle args = new Bundle();
        args.putSerializable("id", category);
        FreeServiceRabbitFragment fragment = new FreeServiceRabbitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_hot_enterprise;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // The category must be read before getDataFromServer runs, because the request calls
        // id.getId().
        handleIntent();
        initRefreshLayout();
        initProviderList();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // Raises the page first, so with pages 1 and 2 loaded the request asks for page 3.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent() {
        // Expects the fragment to have been created through newInstance with a category;
        // getDataFromServer dereferences this value.
        id  = (RequirementCate) getArguments().getSerializable("id");

    }

    private void initProviderList() {
        // The adapter is given providerList itself, so items added to that list and pushed through
        // setDatas are what the RecyclerView shows.
        providerListAdapter = new ProviderRabbListAdapter(getContext(), R.layout.item_shop_lesson, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setItemOnClick(new ProviderRabbListAdapter.ItemOnClick() {
            @Override
            public void ItemClick(Provider provider) {
                //是否审核 1:已审核
                if (provider.getIs_assure()==1){
                    ProviderDetailActivity.startServiceDetailActivity(getContext(),provider.getId());
                }else {
                    // Stored in mDialog so that onDestroy can still close it if the fragment is
                    // destroyed while the dialog is showing.
                    mDialog = new OneBtnFatDialog(mActivity, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待","好的") {
                        @Override
                        protected void onGo() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }
                        @Override
                        protected void onClose() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }
                    };
                    mDialog.show();

                }
            }
        });
    }


    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", id.getId());
        params.put("page", page);
        // Every request carries the same city_id of 14, whatever the category.
        params.put("city_id", 14);
        ApiClient.getApi().servicePvd(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Returns the failed page number, e.g. page 4 failing leaves page at 3, so
                        // the next load-more retries 4; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<Provider> providerList) {
                        // A page-1 result is a fresh load, so the old items are cleared before
                        // adding.
                        if (page == 1) {
                            FreeServiceRabbitFragment.this.providerList.clear();
                        }
                        if (providerList != null && providerList.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            FreeServiceRabbitFragment.this.providerList.addAll(providerList);
                            providerListAdapter.setDatas(FreeServiceRabbitFragment.this.providerList);
                        } else {
                            // The empty view is shown only for an empty first page; an empty later
                            // page leaves earlier items visible.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }

                        }
                        // Load-more stays on only while pages keep returning items; a null or
                        // empty page switches it off.
                        mallSRL.setEnableLoadMore(providerList != null && providerList.size() > 0);
                    }
                });
    }
    private OneBtnFatDialog mDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-visible notice dialog when the fragment is destroyed.
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
}
