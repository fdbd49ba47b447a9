/*
 * Shows a paged provider list filtered by category, label id, city and a bond flag, and opens a
 * provider's detail screen on tap. Filters are read at setup from the arguments and from
 * ProviderListActivity, and later from a List<Integer> posted on the default EventBus, which
 * restarts at page 1 and reloads. Load-more raises page, and rows build up in providerList, which
 * is cleared whenever a page-1 result arrives. Registering on EventBus in initViews is paired with
 * unregistering in onDestroyView.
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
import com.norlabex.rabbit.ui.activity.ProviderListActivity;
import com.norlabex.rabbit.ui.adapter.ProviderListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ProviderListFragment extends BaseFragment {

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    private ProviderListAdapter providerListAdapter;
    /**
     * A Cityid of 0 means no city chosen; getDataFromServer then sends a fixed city id instead.
     */
    private int Cityid = 0, mChildId, cateId;
    private int page = 1;
    /**
     * Bond filter sent as is_bond; stays 0 until a screening event sets it.
     */
    private int is_bond = 0;
    /**
     * Last notice dialog shown, kept so onDestroyView can close it if still open.
     */
    private OneBtnFatDialog mDialog;

    private List<Provider> providerList = new ArrayList<>();

    public static ProviderListFragment newInstance(int id, int cateId) {
        Bundle bundle = new Bundle();
        // Both values go in through putSerializable, so handleIntent reads them with
        // getSerializable and an int cast.
        bundle.putSerializable("id", id);
        bundle.putSerializable("cateId", cateId);
        ProviderListFragment fragment = new ProviderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_list;
    }

    @Override
    public void initViews(View parentView, @Nullable Bundle savedInstanceState) {
        // Registration must happen before any screening event can reach obtainScreeningData.
        EventBus.getDefault().register(this);
        handleIntent();
        initProviderList();
        initRefreshLayout();
        getDataFromServer(Cityid);
    }

    private void handleIntent() {
        Bundle arguments = getArguments();
        mChildId = (int) arguments.getSerializable("id");
        // This argument value is replaced four lines below by the activity's category id.
        cateId = (int) arguments.getSerializable("cateId");
        ProviderListActivity activity = (ProviderListActivity) Objects.requireNonNull(getActivity())
                .getSupportFragmentManager()
                .findFragmentByTag("providerListFragment");
        cateId = activity.getCateId();
        Cityid = activity.getCityId();
    }

    //筛选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void obtainScreeningData(List<Integer> list) {
        // Index 0 of the posted list is the bond flag and index 1 the city id; a list with fewer
        // than two items throws. A new filter starts over at page 1, so onNext replaces the old
        // rows.
        is_bond = list.get(0);
        Cityid = list.get(1);
        page = 1;
        getDataFromServer(Cityid);
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer(Cityid);
        });
    }

    private void getDataFromServer(int cityid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cateId);
        // A city id of 0 is sent as 14: Cityid 0 gives city_id 14, while Cityid 7 gives city_id 7.
        if (cityid == 0) {
            map.put("city_id", 14);
        } else {
            map.put("city_id", cityid);
        }
        map.put("label_id", mChildId);
        map.put("page", page);
        map.put("is_bond", is_bond);
        ApiClient.getApi().servicePvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes only a load-more's page step, so the next pull retries the same
                        // page.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<Provider> responseBean) {
                        // Page 1, from the first load or a new filter, replaces the list instead
                        // of appending to it.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (responseBean != null && responseBean.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(responseBean);
                            providerListAdapter.setDatas(providerList);
                        } else if (page == 1) {
                            // When a new filter yields nothing, the adapter is emptied so rows
                            // from the previous filter are not left on screen.
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays on only while the last page returned items.
                        mallSRL.setEnableLoadMore(responseBean != null && responseBean.size() > 0);
                    }

                });
    }

    private void initProviderList() {
        providerListAdapter = new ProviderListAdapter(getContext(), R.layout.item_cate_provider, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setItemOnClick(new ProviderListAdapter.ItemOnClick() {
            @Override
            public void ItemClick(Provider provider) {
                // Only providers with is_assure 1 open the detail screen; any other value shows a
                // one-button notice instead.
                if (provider.getIs_assure() == 1) {
                    ProviderDetailActivity.startServiceDetailActivity(getContext(),
                            provider.getId());
                } else {
                    mDialog = new OneBtnFatDialog(getActivity(), "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
                        @Override
                        protected void onGo() {
                            // Both dialog buttons only close the dialog, and only while it is
                            // showing.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog that is still open so it does not outlive the fragment's view.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
