/*
 * Shows the user's followed providers as a paged list from collectPvd, requested with type 2.
 * initViews only shows the loading indicator and wires the list and refresh listeners. onResume
 * and pull-to-refresh both reset to page 1 and load, and load-more advances the page. Tapping a
 * provider opens its detail activity when is_assure is 1, and otherwise shows a one-button dialog
 * that onDestroy closes if it is still showing.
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

public class MyFocusFragment extends BaseFragment {

    @BindView(R.id.providerSRL)
    SmartRefreshLayout providerSRL;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * One-based. onResume and refresh set it to 1, load-more increments it, and onError steps it
     * back so a failed page can be retried.
     */
    private int page = 1;
    private ProviderShopListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_focus;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All loading, including the first load, starts here, because initViews sends no request.
        // The list is reloaded from the first page.
        page = 1;
        getDataFromServe();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The first response or error from the request that onResume starts dismisses the loading
        // indicator shown here.
        showLoading();
        initRefreshLayout();
        initContentList();
    }

    private void initContentList() {
        providerRlv.setLayoutManager(new LinearLayoutManager(mActivity));
        providerListAdapter = new ProviderShopListAdapter(mActivity, R.layout.item_run_provider, null);
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((view, view1, viewHolder, position, o) -> {
            Provider providerShop = o;
            if (providerShop.getIs_assure() == 1) {//认证通过可以查看
                ProviderDetailActivity.startServiceDetailActivity(getContext(), providerShop.getId());
            } else {
                // Each tap on an unverified provider builds a new dialog and stores it in mDialog,
                // replacing any earlier reference. Both buttons only dismiss it.
                mDialog = new OneBtnFatDialog(mActivity, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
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

        });
    }

    private void initRefreshLayout() {
        //刷新
        providerSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServe();
        });
        //加载更多
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServe();
        });
    }

    OneBtnFatDialog mDialog;

    public void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", 2);//从当前页面此参数值为2
        ApiClient.getApi().collectPvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page 1 is never decremented. The refresh layout is finished and the
                        // loading indicator hidden on success and failure alike.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Provider> providerShops) {
                        // An empty page 1 clears providerList and shows emptyRl, while an empty
                        // later page keeps the current items. setDatas runs after every response,
                        // so the adapter is always handed the current providerList.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (providerShops != null && providerShops.size() > 0) {
                            providerList.addAll(providerShops);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        providerListAdapter.setDatas(providerList);
                        // Load-more stays on only while pages keep returning items. For example,
                        // page 4 returning an empty list disables it until page 1 is reloaded with
                        // items.
                        providerSRL.setEnableLoadMore(providerShops != null && providerShops.size() > 0);
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving the fragment's activity window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
