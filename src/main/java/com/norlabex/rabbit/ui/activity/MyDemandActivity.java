/*
 * Lists the user's demands as a paged, pull-to-refresh list fetched from the server, and opens a
 * detail screen for a tapped row. goodsList collects rows across pages, and page holds the page to
 * request. onResume and pull-to-refresh reset page to 1 and fetch; load-more increments page and
 * fetches. The response callback decides whether to clear, append or show the empty view. It then
 * turns load-more on or off depending on whether the last response had rows.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DetailsRequirementsInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyDemandAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyDemandActivity extends BaseActivity {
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.providerSRL)
    SmartRefreshLayout providerSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private MyDemandAdapter adapter;
    /**
     * Holds every row loaded since the last page-1 fetch. The adapter is handed this whole list
     * after each append, not just the new page.
     */
    private List<DetailsRequirementsInfo.DataBean> goodsList = new ArrayList<>();
    /**
     * The 1-based page number sent as "page". onResume, refresh and load-more all read and change
     * it.
     */
    private int page = 1;

    /**
     * Starts the screen with no extras. None are needed, because the first fetch happens in
     * onResume.
     */
    public static void startMyDemand(Context context) {
        Intent intent = new Intent(context, MyDemandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydemand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initView();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the front, starting over from page 1.
        page = 1;
        getDataFromServer();
    }

    private void initView() {
        // The adapter starts with null data; rows arrive only through setDatas in onNext.
        adapter = new MyDemandAdapter(mContext, R.layout.item_mydemand, null);
        providerRlv.addItemDecoration(new SpacesItemDecoration(0, 30));
        providerRlv.setLayoutManager(new LinearLayoutManager(mContext));
        providerRlv.setAdapter(adapter);

        adapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            // data is the tapped row, one of the DataBean items the adapter is filled with.
            DetailsRequirementsInfo.DataBean order = data;
            Intent it = new Intent(MyDemandActivity.this, DetailsRequirementsActivity.class);
            // The detail screen receives only the row's id, under the "id" key.
            it.putExtra("id", order.getId());
            startActivity(it);
        });

    }

    private void initRefreshLayout() {
        providerSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request, so the call asks for the page after the last one
            // loaded.
            page++;
            getDataFromServer();
        });
    }

    private void initTitleBar() {
        titleTV.setText("我的需求");
        titleTV.getPaint().setFakeBoldText(true);
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().myDemand(params).subscribe(new Subscriber<DetailsRequirementsInfo>() {
            @Override
            public void onCompleted() {
                // Ends the refresh and load-more state. It is called from onCompleted and onError.
                SmartRefreshLayoutUtils.onLoad(providerSRL);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("zxczxc", "onError: " + e.toString());
                SmartRefreshLayoutUtils.onLoad(providerSRL);
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onNext(DetailsRequirementsInfo response) {
                // A code other than 0 leaves goodsList and the views unchanged and shows the
                // server's message.
                if (response.getCode() == 0) {
                    // A successful page-1 response replaces the list instead of appending to it,
                    // so a refresh or resume does not duplicate rows.
                    if (page == 1) goodsList.clear();
                    if (response.getData() != null && response.getData().size() > 0) {
                        goodsList.addAll(response.getData());
                        adapter.setDatas(goodsList);
                        emptyRl.setVisibility(View.GONE);
                        providerSRL.setVisibility(View.VISIBLE);
                    } else if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                        providerSRL.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(mContext, response.getMsg());
                }
                // Load-more stays enabled only while the last response had rows, whatever its
                // code. For example, if page 3 returns no rows, pages 1–2 stay visible and
                // load-more turns off. It comes back only after a refresh resets page to 1 and
                // rows arrive again.
                providerSRL.setEnableLoadMore(response.getData() != null && response.getData().size() > 0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the back click to the window's views once super.onCreate has
        // returned. The lookups throw if the layout is not in the window by then.
        ButterKnife.bind(this);
    }

    /**
     * The binding class calls this method by name, so renaming it means changing
     * MyDemandActivity_ViewBinding as well.
     */
    @OnClick(R.id.backIV)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

}
