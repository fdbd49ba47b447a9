/*
 * Shared base for notice list screens; each subclass sets the notice type and title, and the type
 * picks which noticeLog and readAll requests are made. The list is paged into one shared list that
 * the adapter also holds, and it reloads from page 1 in onResume, after read-all and after a
 * delete. A tap marks a notice read on screen, tells the server, broadcasts the unread state and
 * opens the target page. handleMessage picks that page from location_type and reads the target id
 * or web address from data.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FatMessage;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.MessageShopAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某一类消息的列表（与商城消息页相同的结构）：分页加载、点击标为已读并跳转、左滑删除、全部已读
 */
public abstract class NoticeMessageActivity extends BaseActivity implements MessageShopAdapter.onSlidingViewClickListener {

    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.SenextTV)
    TextView SenextTV;

    /**
     * The same list is passed to the adapter and to setDatas, and it is cleared only when page 1
     * comes back.
     */
    private final List<FatMessage> mDatas = new ArrayList<>();
    private MessageShopAdapter mAdapter;
    /**
     * Page to request next; a failed load moves it back by one so the same page is asked for
     * again.
     */
    private int currentPage = 1;

    /** 消息类型：1商城 3系统 4接单 5变更 6任务 7服务商 8项目 */
    protected abstract int getNoticeType();

    protected abstract String getScreenTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText(getScreenTitle());
        SenextTV.setVisibility(View.VISIBLE);
        SenextTV.setText("全部已读");
        // Passing this makes the activity receive the adapter's row taps and delete button clicks
        // through the listener it implements.
        mAdapter = new MessageShopAdapter(this, mDatas);
        messageRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mAdapter);
        mAdapter.setOnSlidListener(this);
        // Refresh resets to page 1 and load-more moves ahead one page; both load through
        // getMessageList.
        messageSRL.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getMessageList();
        });
        messageSRL.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getMessageList();
        });
    }

    /**
     * Loading happens here rather than in initViews, so the list is fetched when the screen first
     * shows and again each time it comes back, for example after leaving a detail page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        getMessageList();
    }

    private void getMessageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("type", getNoticeType());
        ApiClient.getApi().noticeLog(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(messageSRL);
                    // Page 1 replaces all rows; later pages are appended to the rows already
                    // shown.
                    if (currentPage == 1) {
                        mDatas.clear();
                    }
                    if (list != null) {
                        mDatas.addAll(list);
                    }
                    emptyRl.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.setDatas(mDatas);
                    // An empty or null page turns load-more off until the next refresh.
                    messageSRL.setEnableLoadMore(list != null && list.size() > 0);
                }, throwable -> {
                    SmartRefreshLayoutUtils.onLoad(messageSRL);
                    // For example, if page 3 fails the counter goes back to 2, so the next
                    // load-more asks for page 3 again; page 1 is never moved below 1.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                });
    }

    @OnClick({R.id.SenextTV, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.SenextTV:
                // Read-all needs login; a user who is not logged in goes to the login screen and
                // no request is sent.
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("type", getNoticeType());
                ApiClient.getApi().readAll(params)
                        .compose(RxSchedulerUtils.normalSchedulersTransformer())
                        .subscribe(response -> {
                            // Code 0 shows success and any other code shows the server message,
                            // but the list reloads from page 1 in both cases; network errors are
                            // ignored.
                            ShowMessage.showToast(mContext, response.getCode() == 0 ? "成功" : response.getMsg());
                            currentPage = 1;
                            getMessageList();
                        }, throwable -> {
                        });
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, FatMessage message) {
        // The row is marked read locally before the server answers, so it changes at once even if
        // the request fails.
        if (message.getIs_read() == 0) {
            message.setIs_read(1);
            mAdapter.notifyItemChanged(position);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", message.getId());
        ApiClient.getApi().readNotice(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(status -> {
                    // Whenever the server answers, a broadcast carries its unread flag under
                    // isread so that other screens can update their unread mark.
                    Intent intent = new Intent("com.norlabex.message");
                    intent.putExtra("isread", status.getHas_unread_msg());
                    sendBroadcast(intent);
                }, throwable -> {
                });
        // Navigation does not wait for readNotice: the target page opens right after the request
        // is sent.
        handleMessage(message);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().delNotice(params)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(response -> {
                    // Only code 0 counts as deleted and reloads from page 1; any other code shows
                    // the server message and leaves the list as it is.
                    if (response.getCode() == 0) {
                        ShowMessage.showToast(mContext, "删除成功");
                        currentPage = 1;
                        getMessageList();
                    } else {
                        ShowMessage.showToast(mContext, response.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.toString()));
    }

    /** 按 location_type 打开消息对应的页面，data 为目标id或h5地址 */
    private void handleMessage(FatMessage message) {
        String json = message.getData();
        // isEmpty is checked first and also covers null, so isDigitsOnly never sees null; for
        // example "125" gives true, while "12a" or "" gives false.
        boolean hasId = !TextUtils.isEmpty(json) && TextUtils.isDigitsOnly(json);
        switch (message.getLocation_type()) {
            case 1:
                if (hasId) {
                    startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", Integer.valueOf(json))
                            .putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                }
                break;
            case 2:
                if (hasId) {
                    GoodsDetailActivity.startGoodsDetailActivity(this, Integer.valueOf(json));
                }
                break;
            case 3:
                if (hasId) {
                    ServiceDetailsActivity1.startServiceDetailActivity(this, Integer.valueOf(json));
                }
                break;
            case 4:
                // Type 4 treats data as a web address and passes it on without the digit check.
                WebViewActivity.showH5(this, json);
                break;
            case 5:
                if (hasId) {
                    ProjectSpeedActivity.startProjectSpeedActivity(this, Integer.valueOf(json), null);
                }
                break;
            case 6:
                if (hasId) {
                    // Only the id is set on the Requirement; the detail page gets no other field
                    // from here.
                    Requirement requirement = new Requirement();
                    requirement.setId(Integer.valueOf(json));
                    DemandDetailActivity.startDemandDetailActivity(this, requirement);
                }
                break;
            case 7:
                startActivity(new Intent(this, ShopTemplateActivity.class));
                break;
            case 8:
                startActivity(new Intent(this, LookLogActivity.class).putExtra("message", "message"));
                break;
            case 9:
                if (hasId) {
                    startActivity(new Intent(this, TaskDetailActivity.class).putExtra("id", Integer.valueOf(json)));
                }
                break;
            case 10:
                startActivity(new Intent(this, MyFanacingActivity.class));
                break;
            // Unknown location types open nothing, though the notice was still marked read in
            // onItemClick.
            default:
                break;
        }
    }
}
