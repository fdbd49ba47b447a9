/*
 * Lists service providers for one category id. When the list is empty, it offers two actions:
 * publishing a demand, or calling the contact number from the session's BaseConfig. initViews
 * reads the config and the arguments, builds the list and sends one request; this fragment has no
 * paging or refresh handler. The type argument only decides which query key carries the id.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.norlabex.rabbit.ui.adapter.ProviderShopListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PlanProviderListFragment extends BaseFragment {
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    private ProviderShopListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();

    /**
     * Category id from the arguments; sent as activity_cate or cate_id depending on mType.
     */
    private int id;
    /**
     * Only checked against null; its text is never sent.
     */
    private String mType;
    @BindView(R.id.btn_publish)
    Button btn_publish;

    @BindView(R.id.btn_content)
    Button btn_content;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    /**
     * Read once in initViews; if it is null, the call button does nothing.
     */
    private BaseConfig mBaseConfig;


    /**
     * A null type makes the request filter by cate_id; any non-null type switches it to
     * activity_cate.
     */
    public static PlanProviderListFragment newInstance(int id, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("type", type);
        PlanProviderListFragment providerListFragment = new PlanProviderListFragment();
        providerListFragment.setArguments(bundle);
        return providerListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_provider_list;
    }


    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        mBaseConfig = Session.getSession().getBaseConfig();
        handleIntent();
        initProviderList();
        getDataFromServer();
    }


    private void handleIntent() {
        Bundle bundle = getArguments();
        // getInt returns 0 when "id" is missing.
        id = bundle.getInt("id");
        mType = bundle.getString("type");
    }

    private void initProviderList() {
        // The adapter starts with providerList, which is never filled; each response sets its own
        // list directly.
        providerListAdapter = new ProviderShopListAdapter(getContext(), R.layout.item_run_provider, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((parentView, itemView, holder, position, itemData) -> {
            ProviderDetailActivity.startServiceDetailActivity(getContext(), itemData.getId());
        });
    }


    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // For example, newInstance(7, "x") sends activity_cate=7, while newInstance(7, null) sends
        // cate_id=7.
        if (mType != null) {
            map.put("activity_cate", id);
        } else {
            map.put("cate_id", id);
        }
        ApiClient.getApi().servicePvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored: the list and the empty view keep their previous state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Provider> list) {
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(list);
                        } else {
                            // Clearing the adapter removes rows left from an earlier response
                            // before the empty view is shown.
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                            // Both buttons get their listeners only after an empty result, and
                            // each empty response sets them again.
                            btn_publish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PublishDemandActivity.startPublishDemandActivity(getActivity(),null,null);
                                }
                            });
                            btn_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mBaseConfig != null) {
                                        showCallDialog(mBaseConfig.getContact());
                                    }
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Asks for confirmation before opening the dialer with the contact number. ACTION_DIAL only
     * fills in the number; the user still places the call.
     */
    private void showCallDialog(String contact) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("联系客服");
        dialog.setMessage("拨打这个号码" + contact+"？");
        dialog.setPositiveButton("确定", (DialogInterface d, int i) -> {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.setNegativeButton("取消", null);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // getButton returns the buttons only after show() has built them, so the colors are set
        // last.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
