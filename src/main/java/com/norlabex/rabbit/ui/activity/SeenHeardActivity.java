/*
 * Shows a paged vertical list of Requirement items from the newSchool request, 20 per page, under
 * the title set in initViews. Pull-to-refresh sets page to 1 and load-more raises it, and both
 * then call getFreeClassList. Its onNext replaces the list on page 1, appends on later pages, and
 * shows the empty view when the first page has no items. onError steps a failed load-more back to
 * the previous page.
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

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.LessonAdapter1;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class SeenHeardActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.placeholder_view)
    TextView placeholderView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Created with the context and the literal string "type", and always given the whole
     * providerList.
     */
    private LessonAdapter1 adapter1;
    /**
     * A 1-based page sent with each request. Refresh sets it to 1, load-more raises it, and
     * onError lowers it after a failed later page.
     */
    private int page = 1;
    /**
     * Holds all pages loaded since the last page-1 response.
     */
    private List<Requirement> providerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studylist;
    }

    /**
     * Binds the fields and the onClick handler to this activity's views after super.onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("最新见闻");
        initRefershLayout();
        // The refresh listeners and the adapter are set up before the first request, whose onNext
        // writes to both.
        initList();
        getFreeClassList();
    }

    private void initList() {
        adapter1 = new LessonAdapter1(mContext, "type");
        financingRlv.setAdapter(adapter1);
        financingRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Asks for the current page with page_size 20. The response either replaces or extends
     * providerList, depending on whether page is 1.
     */
    private void getFreeClassList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", 20);
        ApiClient.getApi()
                .newSchool(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, undoes a load-more increment, ends the refresh or load
                        // state and dismisses the loading indicator. Page 1 is never lowered.
                        Log.e("asa", "onError: " + e.toString());
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Requirement> requirementList) {
                        // A page-1 response, from the first load or a pull-to-refresh, drops the
                        // items loaded before.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (requirementList != null && requirementList.size() > 0) {
                            providerList.addAll(requirementList);
                            adapter1.setDatas(providerList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page keeps the existing items and hides nothing; only
                            // an empty first page shows the empty view.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is on only after a non-empty page. Example: page 4 returns no
                        // items, so load-more is turned off; a pull-to-refresh sets page to 1, and
                        // a non-empty result turns it back on.
                        refreshLayout.setEnableLoadMore(requirementList == null || requirementList.size() <= 0 ? false : true);
                        dismissLoading();
                    }
                });
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getFreeClassList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getFreeClassList();
        });
    }

    /**
     * Starts this screen from any context with no extras.
     */
    public static void startSeenHeardActivity(Context context) {
        context.startActivity(new Intent(context, SeenHeardActivity.class));
    }

    /**
     * Only the back icon is routed here, and it closes the screen.
     */
    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
