/*
 * Shows the service providers of one category, fetched from the server, as a vertical list. The
 * category id and an optional type string come from the fragment arguments, and the type decides
 * which query key carries the id. A provider tap opens its detail screen only for assured
 * providers; any other provider gets a one-button notice dialog instead. An empty result shows a
 * placeholder whose buttons publish a demand (after login) or offer to dial the contact number
 * from the session's base config.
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
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.norlabex.rabbit.ui.adapter.ProviderShopListAdapter;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 按分类获取到的服务商数据
 *
 */
public class RunProviderListFragment extends BaseFragment {
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;

    private int id;
    private String types;
    private BaseConfig mBaseConfig;
    private ProviderShopListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;

    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_content)
    Button btn_content;

    /**
     * Packs the id and type into the arguments bundle so they survive fragment recreation; a null
     * type makes the request filter by cate_id.
     */
    public static RunProviderListFragment newInstance(int id, String type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        RunProviderListFragment fragment = new RunProviderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_provider_list;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Read once here; the contact button later uses this instance, and does nothing if it was
        // null.
        mBaseConfig = Session.getSession().getBaseConfig();
        // The arguments must be read before the request, which picks its key from id and types,
        // and the adapter must exist before onNext can fill it.
        handleIntent();
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        // Assumes the fragment was built by newInstance, so getArguments is non-null.
        id = bundle.getInt("id");
        types = bundle.getString("type");
    }

    private void initProviderList() {
        // The adapter starts on the empty providerList; results replace its data later through
        // setDatas.
        providerListAdapter = new ProviderShopListAdapter(getContext(), R.layout.item_run_provider, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((view, holder, viewType, position, bean) -> {
            Provider provider = bean;
            // Only the value 1 opens the detail screen; 0 or any other value shows the notice
            // dialog.
            if (provider.getIs_assure() == 1) {
                ProviderDetailActivity.startServiceDetailActivity(getContext(), provider.getId());
            } else {
                // Kept in a field so onDestroy can close it if it is still showing.
                mDialog = new OneBtnFatDialog(mActivity, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
                    @Override
                    protected void onGo() {
                        if (mDialog.isShowing())
                            dismiss();
                    }

                    @Override
                    protected void onClose() {
                        if (mDialog.isShowing())
                            dismiss();
                    }
                };
                mDialog.show();
            }
        });
    }

    /**
     * The most recent notice dialog, or null until one has been shown.
     */
    OneBtnFatDialog mDialog;

    private void getDataFromServer() {
        Map<String, Object> data = new HashMap<>();
        // For example, newInstance(5, "x") sends {"activity_cate": 5}, while newInstance(5, null)
        // sends {"cate_id": 5}.
        if (types != null) {
            data.put("activity_cate", id);
        } else {
            data.put("cate_id", id);
        }
        ApiClient.getApi()
                .servicePvd(data)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(List<Provider> providers) {
                        // A null list and a list of size 0 are both treated as empty.
                        if (providers != null && providers.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(providers);
                        } else {
                            // Clears any rows from an earlier result before the placeholder is
                            // shown.
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                            // The placeholder buttons get their listeners only when an empty
                            // result arrives.
                            btn_publish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A logged-in user goes straight to publishing a demand with
                                    // no preset values; anyone else is sent to the login screen
                                    // first.
                                    if (mSesson.getUserLogin() != null) {
                                        PublishDemandActivity.startPublishDemandActivity(getContext(), null, null);
                                    } else {
                                        LoginActivity.startLoginActivity(mActivity);
                                    }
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
     * Asks for confirmation before handing the number to the dialer; ACTION_DIAL only fills in the
     * number and leaves placing the call to the user.
     */
    private void showCallDialog(final String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phoneNumber + "？");

        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            // NEW_TASK lets the dial intent start even if the context is not tied to an activity
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Dialog buttons exist only after show(), so the colours have to be set after this call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing a dialog that is still showing avoids leaking its window once the fragment is
        // gone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
