/*
 * Service-provider home page. On start it reads the provider id from the "uid" extra, sets up
 * three vertical lists (services, cases and comments), and fires four independent requests that
 * fill the header and the lists. The request results land in shared fields: mDetail holds the
 * latest profile and drives the follow toggle and the contact title, and the three backing lists
 * are cleared and refilled on each load. Pull-to-refresh reruns all four requests, and the radio
 * group scrolls the page to one of four section anchors.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProviderCase;
import com.norlabex.rabbit.model.ProviderCommentBean;
import com.norlabex.rabbit.model.ProviderDetail;
import com.norlabex.rabbit.model.ProviderService;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ProviderCommentAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderServiceListAdapter;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.IdeaScrollView;
import com.norlabex.rabbit.views.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 服务商主页：简介、服务列表、案例列表、评价列表
 */
public class ProviderDetailActivity extends BaseActivity {

    @BindView(R.id.viewsss)
    View viewsss;
    @BindView(R.id.gray)
    View fourtitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_contact)
    TextView contactTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.moreRl)
    RelativeLayout moreRl;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.locateDealTv)
    TextView locateDealTv;
    @BindView(R.id.focusTv)
    TextView focusTv;
    @BindView(R.id.image)
    ImageView focusIv;
    @BindView(R.id.providerNameTV)
    TextView providerNameTV;
    @BindView(R.id.attionTV)
    TextView attionTV;
    @BindView(R.id.avatorIv)
    ImageView avatorIv;
    @BindView(R.id.banner_detail)
    ImageView mBannerLooper;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.recycle_case)
    RecyclerView recycle_case;
    @BindView(R.id.recycle_service)
    RecyclerView recycle_service;
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.header)
    RelativeLayout headert;
    /**
     * one, two, three and four are the scroll anchors chosen by the radio group's buttons btn1 to
     * btn4.
     */
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.two)
    RelativeLayout two;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.four)
    RelativeLayout four;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    IdeaViewPager viewPager;
    @BindView(R.id.backTV)
    ImageView backTV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_case)
    TextView tv_case;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.relaRl)
    RelativeLayout relaRl;
    @BindView(R.id.btn1)
    RadioButton button1;
    @BindView(R.id.btn2)
    RadioButton button2;
    @BindView(R.id.btn3)
    RadioButton button3;
    @BindView(R.id.btn4)
    RadioButton button4;

    /**
     * Provider id from the "uid" extra; it defaults to 0 when the extra is missing, and every
     * request sends it.
     */
    private int providerId;
    /**
     * Null until the first successful detail response; toggleFocus and the contact and avatar taps
     * check for null before using it.
     */
    private ProviderDetail mDetail;
    /**
     * Each backing list is final and shared with its adapter, so refreshes clear and refill it in
     * place.
     */
    private final List<ProviderService> mServices = new ArrayList<>();
    private final List<ProviderCase> mCases = new ArrayList<>();
    private final List<ProviderCommentBean> mComments = new ArrayList<>();
    private ProviderServiceListAdapter mServiceAdapter;
    private CommonAdapter<ProviderCase> mCaseAdapter;
    private ProviderCommentAdapter mCommentAdapter;

    public static void startServiceDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, ProviderDetailActivity.class);
        intent.putExtra("uid", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // providerId must be set before loadAll(), because idParams() reads it on every request.
        providerId = getIntent().getIntExtra("uid", 0);
        // A placeholder title; showDetail replaces it with the provider's name once the detail
        // arrives.
        title.setText("服务商主页");

        mServiceAdapter = new ProviderServiceListAdapter(mContext, R.layout.item_provider_service, mServices);
        recycle_service.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off on each list, so the outer IdeaScrollView does the
        // scrolling.
        recycle_service.setNestedScrollingEnabled(false);
        recycle_service.setAdapter(mServiceAdapter);
        // Tapping a service opens that service's detail page by its id.
        mServiceAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                ServiceDetailsActivity1.startServiceDetailActivity(mContext, item.getId()));

        // Cases reuse the service item layout; the price slot is blanked because a case has no
        // price.
        mCaseAdapter = new CommonAdapter<ProviderCase>(mContext, R.layout.item_provider_service, mCases) {
            @Override
            protected void convert(ViewHolder viewHolder, ProviderCase item, int position) {
                GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, viewHolder.getImageView(R.id.imageIv));
                viewHolder.setText(R.id.titleTv, item.getTitle());
                viewHolder.setText(R.id.descTv, item.getDigest());
                viewHolder.setText(R.id.moneyTv, "");
            }
        };
        recycle_case.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_case.setNestedScrollingEnabled(false);
        recycle_case.setAdapter(mCaseAdapter);

        mCommentAdapter = new ProviderCommentAdapter(mContext, R.layout.item_provider_comment, mComments);
        recycler_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_comment.setNestedScrollingEnabled(false);
        recycler_comment.setAdapter(mCommentAdapter);

        // Maps the checked button to its section: btn2 → two, btn3 → three, btn4 → four, and any
        // other id, including btn1, → one.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View target = one;
            if (checkedId == R.id.btn2) {
                target = two;
            } else if (checkedId == R.id.btn3) {
                target = three;
            } else if (checkedId == R.id.btn4) {
                target = four;
            }
            // getTop() is measured within the section's parent, so the scroll target depends on
            // the sections sitting directly in the scroll view's content.
            ideaScrollView.smoothScrollTo(0, target.getTop());
        });

        // Only pull-down refresh is used; every load fetches a fixed first page or a whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refresh -> loadAll());
        loadAll();
    }

    /**
     * Returns a new map on each call, so callers such as getComments can add keys without
     * affecting other requests.
     */
    private Map<String, Object> idParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", providerId);
        return map;
    }

    /**
     * The four requests run in parallel with no ordering between them; each updates only its own
     * views.
     */
    private void loadAll() {
        getDetail();
        getServices();
        getCases();
        getComments();
    }

    /** 服务商简介 */
    private void getDetail() {
        // Only the detail request shows the loading indicator, so the lists may still be loading
        // after it is dismissed.
        showLoading();
        ApiClient.getApi().getServiceInfoData(idParams())
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ProviderDetail>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        // The refresh layout is handed to SmartRefreshLayoutUtils.onLoad on both
                        // success and error, but only from this request.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // On failure the previous mDetail and header text stay as they were.
                        ShowMessage.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(ProviderDetail detail) {
                        // A null detail is skipped, so a stale mDetail survives such a response.
                        if (detail != null) {
                            mDetail = detail;
                            showDetail(detail);
                        }
                    }
                });
    }

    private void showDetail(ProviderDetail detail) {
        providerNameTV.setText(detail.getProvider_name());
        title.setText(detail.getProvider_name());
        descTv.setText(detail.getDigest());
        // Shows the city, two spaces, then 成交 and the deal amount.
        locateDealTv.setText(detail.getCity_name() + "  成交" + detail.getDeal_amount());
        attionTV.setText(String.valueOf(detail.getCollect_num()));
        GlideHelper.loadImg(mContext, detail.getProvider_avatar(), R.mipmap.default_image_middle, avatorIv);
        GlideHelper.loadImg(mContext, detail.getBanner(), R.mipmap.default_image_middle, mBannerLooper);
        // An is_collect value of 1 means followed; any other value shows the unfollowed state.
        showFocus(detail.getIs_collect() == 1);
        if (!TextUtils.isEmpty(detail.getContent())) {
            // Content is loaded as inline HTML with no base URL, so relative links inside it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
        }
    }

    /**
     * When followed, the text reads 已关注 and the icon is hidden; otherwise the text reads 关注 and
     * the icon is shown.
     */
    private void showFocus(boolean focused) {
        focusTv.setText(focused ? "已关注" : "关注");
        focusIv.setVisibility(focused ? View.GONE : View.VISIBLE);
    }

    /** 服务列表 */
    private void getServices() {
        ApiClient.getApi().getServiceInfoServiceListData(idParams())
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    // Clearing before adding means a refresh replaces the list instead of
                    // appending; a null result leaves the list empty.
                    mServices.clear();
                    if (list != null) {
                        mServices.addAll(list);
                    }
                    mServiceAdapter.setDatas(mServices);
                    // Puts the count in the tab label, for example 服务(3) for three services.
                    tv_service.setText("服务(" + mServices.size() + ")");
                }, throwable -> {
                });
    }

    /** 案例列表 */
    private void getCases() {
        ApiClient.getApi().getServiceInfoCaseListData(idParams())
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    mCases.clear();
                    if (list != null) {
                        mCases.addAll(list);
                    }
                    mCaseAdapter.setDatas(mCases);
                    // An empty error handler keeps the earlier list and count when a refresh
                    // fails.
                    tv_case.setText("案例(" + mCases.size() + ")");
                }, throwable -> {
                });
    }

    /** 评价列表 */
    private void getComments() {
        Map<String, Object> map = idParams();
        // Only page 1 of comments is requested, so the count shown reflects that page alone.
        map.put("page", 1);
        ApiClient.getApi().serviceComment(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    mComments.clear();
                    if (list != null) {
                        mComments.addAll(list);
                    }
                    mCommentAdapter.setDatas(mComments);
                    // The label shows the number of comments held, for example 评价(0) when the
                    // result is null.
                    tv_comment.setText("评价(" + mComments.size() + ")");
                }, throwable -> {
                });
    }

    /** 关注/取消关注服务商（收藏） */
    private void toggleFocus() {
        // Following needs a loaded detail, because the current state comes from mDetail.
        if (mDetail == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sp_id", providerId);
        // The state is read once before the request. For example, if is_collect is 1,
        // cancelCollect is called, and on success is_collect is set to 0 and the label reads 关注.
        boolean focused = mDetail.getIs_collect() == 1;
        (focused ? ApiClient.getApi().cancelCollect(map) : ApiClient.getApi().collect(map))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    // A code of 0 is treated as success; any other code shows the server message,
                    // and a null body shows nothing.
                    if (bean != null && bean.getCode() == 0) {
                        // Updating mDetail keeps the next toggle's direction in step with what is
                        // shown.
                        mDetail.setIs_collect(focused ? 0 : 1);
                        showFocus(!focused);
                    } else if (bean != null) {
                        ShowMessage.showToast(mContext, bean.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    /**
     * One handler serves all six clickable views and switches on the view id.
     */
    @OnClick({R.id.lineRl, R.id.shareIv, R.id.tv_contact, R.id.tv_order, R.id.avatorIv, R.id.backTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                finish();
                break;
            case R.id.shareIv:
            // The share icon and lineRl both toggle follow, and both first send a logged-out user
            // to login.
            case R.id.lineRl:
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                toggleFocus();
                break;
            case R.id.tv_contact:
                // Chat opens only if the chat client reports a previous login; otherwise the user
                // is sent to the app's login screen.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startActivity(new IntentBuilder(mContext)
                            .setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setShowUserNick(true)
                            .setTitleName(mDetail != null ? mDetail.getProvider_name() : "在线客服")
                            .setBundle(new Bundle())
                            .build());
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.tv_order:
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(mContext);
                    return;
                }
                // Starts the demand-publishing screen with both optional arguments null.
                PublishDemandActivity.startPublishDemandActivity(this, null, null);
                break;
            case R.id.avatorIv:
                // The avatar opens full screen only when a detail with a non-empty avatar URL has
                // loaded.
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getProvider_avatar())) {
                    PhotoShowActivity.startPhotoShowActivity(this, mDetail.getProvider_avatar());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(), and the null check covers the case
        // where binding never happened.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
