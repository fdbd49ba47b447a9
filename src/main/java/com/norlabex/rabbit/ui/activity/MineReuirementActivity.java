/*
 * Shows one of two paged requirement lists for the logged-in user: the user's own requirements or
 * the ones the user has grabbed, chosen by an int extra. initViews reads the type, sets the title,
 * builds the list and the pull-to-refresh handlers, and then requests page 1. Refresh resets page
 * to 1 and load-more increments it; both call getDataFromServer, whose subscribers merge the
 * results into requirementList and push that list to the adapter. Adapter callbacks post finish or
 * cancel requests for a requirement id and reload from page 1 when the server answers code 0.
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
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MineRequListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * desc : 我的需求列表、我已抢的需求列表
 */
public class MineReuirementActivity extends BaseActivity {

    /**
     * These values travel in the type extra. Any other value, including the default 0 when the
     * extra is missing, sets no title and makes getDataFromServer send no request.
     */
    public static final int TYPE_MINE_REQU = 1;//我的需求列表
    public static final int TYPE_YIQIANG_REQU = 2;//我已抢列表

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.requirementRlv)
    RecyclerView requirementRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.rela)
    RelativeLayout rela;
    /**
     * Accumulates every loaded page: page 1 results replace its contents, later pages append to
     * it, and the same list is handed to the adapter each time.
     */
    private List<Requirement> requirementList = new ArrayList<>();
    /**
     * 当前进入的列表类型
     */
    private int type;

    /**
     * Stores type under the key that handleIntent reads back.
     */
    public static void startMineRequirementActivity(Context activity, int type) {
        Intent intent = new Intent(activity, MineReuirementActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_requeirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run before initTitleBar and initContentList, because both read type.
        // initContentList must also run before the first request, because the response handlers
        // use the adapter it creates.
        showLoading();
        handleIntent();
        initTitleBar();
        initContentList();
        initRefreshLayout();
        getDataFromServer();
    }


    /**
     * 1-based page number sent with each request; refresh, load-more and the reloads after
     * finishing or cancelling a requirement all share it.
     */
    private int page = 1;

    private void initRefreshLayout() {
        // Refresh restarts at page 1, so the response handler clears the old rows before adding
        // the new ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            // Incremented before the request; if the request fails, onError steps it back so the
            // next load-more asks for the same page again.
            page++;
            getDataFromServer();
        }));
    }

    /**
     * Builds the request from the current page and the session's user id, then picks the endpoint
     * by type; both branches handle responses the same way.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", mSession.getUserLogin().getUid());
        if (type == TYPE_MINE_REQU) {//我的需求列表
            ApiClient.getApi().demands(map).map(ApiClient::map).subscribe(new Subscriber<List<Requirement>>() {
                @Override
                public void onCompleted() {
                    // Runs only after a successful stream; onError calls the same helper itself,
                    // because in RxJava onCompleted does not follow an error.
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                }

                @Override
                public void onError(Throwable throwable) {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    dismissLoading();
                    // Undoes a load-more increment: if the request for page 3 fails, page goes
                    // back to 2, so the next load-more requests 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    ShowMessage.showToast(mContext, "加载失败");
                }

                @Override
                public void onNext(List<Requirement> hotList) {
                    if (page == 1) {
                        requirementList.clear();
                    }
                    // An empty or null page 1 shows the empty view and pushes the now-cleared
                    // list. An empty later page leaves both the shown rows and the empty view as
                    // they are.
                    if (hotList != null && hotList.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        requirementList.addAll(hotList);
                        mineRequirementAdapter.setDatas(requirementList);
                    } else {
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                            mineRequirementAdapter.setDatas(requirementList);
                        }
                    }
                    // Load-more stays enabled only while the last response had rows, so an empty
                    // page stops further paging until a later response returns rows again.
                    refreshLayout.setEnableLoadMore((hotList != null && hotList.size() > 0) ? true : false);
                    dismissLoading();
                }
            });

        } else if (type == TYPE_YIQIANG_REQU) {//我的抢单列表
            // Same handling as the branch above, sent to the endpoint for the requirements the
            // user has grabbed.
            ApiClient.getApi().myReceiveDemands(map).map(ApiClient::map).subscribe(new Subscriber<List<Requirement>>() {
                @Override
                public void onCompleted() {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                }

                @Override
                public void onError(Throwable throwable) {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    dismissLoading();
                    if (page > 1) {
                        page--;
                    }
                    ShowMessage.showToast(mContext, "加载失败");
                }

                @Override
                public void onNext(List<Requirement> hotList) {
                    if (page == 1) {
                        requirementList.clear();
                    }
                    if (hotList != null && hotList.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        requirementList.addAll(hotList);
                        mineRequirementAdapter.setDatas(requirementList);
                    } else {
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                            mineRequirementAdapter.setDatas(requirementList);
                        }
                    }
                    refreshLayout.setEnableLoadMore((hotList != null && hotList.size() > 0) ? true : false);
                    dismissLoading();
                }
            });
        }
    }

    private MineRequListAdapter mineRequirementAdapter;

    private void initContentList() {
        // Starts with no data and also receives type; rows arrive later through setDatas in the
        // response handlers.
        mineRequirementAdapter = new MineRequListAdapter(this, R.layout.item_hot_requirement, null, type);
        requirementRlv.setLayoutManager(new LinearLayoutManager(this));
        requirementRlv.setAdapter(mineRequirementAdapter);
        requirementRlv.addItemDecoration(new SpacesItemDecoration(0, 30));
        //跳转详情 -只有已抢列表能跳
        mineRequirementAdapter.setOnItemClickListener((view, viewHolder, o, i, item) -> {
            Requirement info = item;
            // Rows open the detail screen only in the grabbed list; in the user's own list an item
            // click does nothing.
            if (type == TYPE_YIQIANG_REQU) {
                DemandDetailActivity.startDemandDetailActivity(this, info);
            }
        });

        mineRequirementAdapter.setOnClick(new MineRequListAdapter.OnClick() {
            @Override
            public void finishService(int demandId) {
                HashMap<String,Object> map=new HashMap<>();
                map.put("id",demandId);
                // Unlike the list requests, this result is not passed through ApiClient.map; the
                // raw bean is read here and code 0 counts as success.
                ApiClient.getApi().finishDemands(map).subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        // Success reloads from page 1 so the changed row shows its new state. Any
                        // other code shows the server's message and leaves the list unchanged.
                        if (delReceiverBean.getCode() == 0) {
                            ShowMessage.showToast(mContext, "操作成功");
                            page=1;
                            getDataFromServer();
                        }else {
                            ShowMessage.showToast(mContext, delReceiverBean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void cancelDemand(int demandId) {
                HashMap<String,Object> map=new HashMap<>();
                map.put("id",demandId);
                // Same flow as finishService, sent to the cancel endpoint.
                ApiClient.getApi().cancelDemands(map).subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        if (delReceiverBean.getCode() == 0) {
                            ShowMessage.showToast(mContext, "取消成功");
                            page=1;
                            getDataFromServer();
                        }else {
                            ShowMessage.showToast(mContext, delReceiverBean.getMsg());
                        }
                    }
                });
            }
        });
    }

    private void handleIntent() {
        // Defaults to 0 when the extra is absent, which matches neither list type.
        type = getIntent().getIntExtra("type", 0);
    }

    private void initTitleBar() {
        titleTV.getPaint().setFakeBoldText(true);
        switch (type) {
            case TYPE_MINE_REQU://我的需求列表
                titleTV.setText("我的需求");
                // The rela container is shown only for the grabbed list.
                rela.setVisibility(View.GONE);
                break;
            case TYPE_YIQIANG_REQU://我的抢单列表
                titleTV.setText("已抢需求");
                rela.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        // Reached through the click listener that the binding class sets on backIV; any other id
        // passes through the switch without action.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
