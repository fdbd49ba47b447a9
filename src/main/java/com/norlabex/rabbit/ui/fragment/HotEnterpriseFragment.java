/*
 * Lists service providers for one category in a paged RecyclerView with load-more. The category id
 * comes from the arguments, and getDataFromServer sends it with the current page. Results go into
 * providerList, the list the adapter was built on. Tapping an assured provider opens its detail
 * screen, while any other provider shows a one-button dialog; the dialog is kept in mDialog so
 * onDestroy can dismiss it. Only load-more is wired, so page rises from 1 as the user scrolls and
 * falls only when a request fails.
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
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.adapter.ProviderShopListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotEnterpriseFragment extends BaseFragment {
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    private List<Provider> providerList = new ArrayList<>();
    /**
     * Category id, sent as cate_id on every request.
     */
    private int id;
    /**
     * One-based number of the page being requested or last loaded.
     */
    private int page = 1;
    private ProviderShopListAdapter providerListAdapter;
    OneBtnFatDialog mDialog;

    public static HotEnterpriseFragment newInstance(int id){
        Bundle args = new Bundle();
        args.putInt("id",id);
        HotEnterpriseFragment fragment = new HotEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initRefreshLayout();
        initProviderList();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // Advances the page before the request, so onNext appends the results instead of
            // clearing the list.
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent(){
        id = getArguments().getInt("id");
    }


    private void initProviderList() {
        providerListAdapter = new ProviderShopListAdapter(getContext(),R.layout.item_run_provider,providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        // Only is_assure equal to 1 opens the detail screen; every other value shows the dialog.
        providerListAdapter.setOnItemClickListener((view, view1, holder, position, item) -> {
            Provider provider = item;
            if (provider.getIs_assure() == 1) {
                ProviderDetailActivity.startServiceDetailActivity(getContext(),provider.getId());
            } else {
                // The dialog says the provider is still under review and its details cannot be
                // viewed yet, with a single OK button. Both the button and the close action
                // dismiss only if the dialog is showing.
                mDialog = new OneBtnFatDialog(mActivity, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
                    @Override
                    protected void onGo() {
                        if (mDialog.isShowing()) dismiss();
                    }

                    @Override
                    protected void onClose() {
                        if (mDialog.isShowing()) dismiss();
                    }
                };
                mDialog.show();
            }
        });
    }

    private void getDataFromServer(){
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id",id);
        // start_level is sent as the fixed value 99 on every request.
        map.put("start_level",99);
        map.put("page",page);

        ApiClient.getApi().servicePvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the page that a failed load-more advanced, so the next scroll
                        // retries it; page never drops below 1. Example: a request for page 3
                        // fails, page becomes 2, and the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<Provider> providers) {
                        // A first page replaces the whole list instead of adding to it.
                        if(page==1){
                            providerList.clear();
                        }
                        if(providers != null && providers.size() > 0){
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(providers);
                            providerListAdapter.setDatas(providerList);
                        }else if(page == 1){
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // A null or empty page turns load-more off, so scrolling stops requesting
                        // past the last page.
                        mallSRL.setEnableLoadMore((providers != null && providers.size() > 0? true:false));
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying on screen after the fragment is destroyed.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_hot_enterprise;
    }
}
