/*
 * Shows a paged list of type 6 notices, fetched with page and type parameters and refreshed by
 * pull-to-refresh and load-more. currentPage drives every fetch: refresh, resume, a successful
 * read-all and a successful delete reset it to 1, load-more raises it, and a failed fetch lowers
 * it back. Tapping an item marks it read locally and on the server, broadcasts the server's unread
 * flag, and opens a screen chosen by the message's location_type; some targets are shown only to
 * certified users. A drop-down popup under the title-bar button, built on first use, offers
 * read-all and clear-all, each confirmed through a dialog that calls back into this activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.FatMessage;
import com.norlabex.rabbit.model.MessageStatus;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MessageTaskAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.MessageClearDialog;
import com.norlabex.rabbit.views.MessageDialog;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Acts as the listener for both confirmation dialogs, the refresh layout, and the adapter's item
 * and delete callbacks, all registered with this.
 */
public class TaskMessageActivity extends BaseActivity implements MessageClearDialog.onClearMessage, MessageDialog.OnConfirmBtnClickListener, OnRefreshListener, OnLoadMoreListener, MessageTaskAdapter.onSlidingViewClickListener {
    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    //标题
    @BindView(R.id.titleTV)
    TextView titleTV;
    //右上角按钮
    @BindView(R.id.SenextTV)
    TextView SenextTV;


    // rv+空页面
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    //recycler view
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.emptyView)
    TextView emptyView;

    /**
     * 消息集合
     */
    private List<FatMessage> mDatas;
    /**
     * 适配器
     */
    private MessageTaskAdapter mMessageProjectAdapter;

    /**
     * Sliding panel inside the popup; it is animated in and out and is set only after showNote has
     * built the popup.
     */
    private View noteContentLl;
    /**
     * Full-screen backdrop behind the panel; tapping it closes the popup.
     */
    private View notebgView;
    /**
     * Created on the first showNote and reused afterwards; null means the popup has never been
     * opened.
     */
    private PopupWindow noteDialog;
    /**
     * 一键设置已读
     */
    private MessageDialog mMessageDialog;
    /**
     * 清空一键消息
     */
    private MessageClearDialog mMessageClearDialog;
    /**
     * Certification prompt; a new one is built on each gated tap.
     */
    private TwoBtnFatDialog mDialog;

    /**
     * 1-based page for the next fetch. Example: two load-mores from page 1 request page 3; if that
     * fails it drops back to 2, so the next load-more asks for page 3 again.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    /**
     * Everything, including the first fetch, is started from initTitleBar.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }

    /**
     * Called when MessageDialog is confirmed. Marks every type 6 message read on the server, then
     * reloads the list from page 1.
     */
    @Override
    public void onConfirmBtnClick() {
        Map<String, Object> m = new HashMap<>();
        // Sends the same type 6 as getMessageList, so the bulk action covers the same messages the
        // list requests.
        m.put("type", 6);
        ApiClient.getApi().readAll(m).subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are ignored and the list stays as it is.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(BaseResponse<DelReceiverBean> response) {
                if (response.getCode() == 0) {
                    ShowMessage.showToast(mContext, "成功");
                    // Reloads from page 1 so the list shows the new read state.
                    currentPage = 1;
                    getMessageList();
                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Called by MessageClearDialog through setCancelMessage. Deletes all type 6 messages on the
     * server. On success the adapter is emptied and the empty view is shown without a new fetch; a
     * failed request is ignored.
     */
    @Override
    public void onClearMessage() {
        Map<String, Object> m = new HashMap<>();
        m.put("type", 6);
        ApiClient.getApi().delAll(m).subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(BaseResponse<DelReceiverBean> response) {
                if (response.getCode() == 0) {
                    ShowMessage.showToast(mContext, "成功");
                    mMessageProjectAdapter.removeAll();
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * The title-bar button toggles the popup. It opens the popup when it was never built or is
     * hidden; otherwise it plays the slide-out animation, which dismisses the popup when it ends.
     */
    @OnClick({R.id.backIV, R.id.SenextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.SenextTV:
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                } else
                    showNote();
                break;
        }
    }

    /**
     * Sets up the title bar, the list and the refresh listeners, then starts the first fetch.
     * mDatas must exist before the adapter is built around it.
     */
    private void initTitleBar() {
        titleTV.setText("任务提醒");
        titleTV.setTextColor(getResources().getColor(R.color.black));
        SenextTV.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_notebutton);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageTaskAdapter(this, mDatas);
        messageRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);
        mMessageProjectAdapter.setOnSlidListener(this);

        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);

        // onResume, which runs after this, also fetches page 1.
        getMessageList();
    }

    /**
     * Fetches currentPage and merges it into mDatas, passing each response through ApiClient.map
     * to get the message list. The refresh indicator is finished either way, on completion or on
     * error.
     */
    private void getMessageList() {
        Map<String, Object> m = new HashMap<>();
        m.put("page", currentPage);
        m.put("type", 6);
        ApiClient.getApi().noticeLog(m)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<FatMessage>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh or load-more indicator is finished here on completion, and in
                        // onError on failure.
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                        // Undoes the increment made by onLoadMore so the failed page is requested
                        // again; page 1 is left unchanged.
                        if (currentPage > 1) {
                            currentPage--;
                        }

                    }

                    @Override
                    public void onNext(List<FatMessage> list) {
                        Log.e("任务",list.toString());
                        // Posts the returned count minus one as a sticky event, so a subscriber
                        // that registers later still receives the latest value. Example: 10
                        // messages post 9.
                        EventBus.getDefault().postSticky(list.size() - 1);

                        if (currentPage == 1) {
                            // Page 1 replaces the list; later pages are appended to it.
                            mDatas.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mDatas.addAll(list);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            //请求到数据为空时,如果是下来刷新,显示空页面
                            if (currentPage == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Hands the same mDatas list back to the adapter after every page.
                        mMessageProjectAdapter.setDatas(mDatas);
                        // An empty page turns load-more off, and the next non-empty result turns
                        // it back on. Example: page 4 returns nothing, so no page 5 is requested.
                        messageSRL.setEnableLoadMore(list != null && list.size() > 0);


                    }
                });


    }

    /**
     * Navigates by location_type. For types 1, 2, 3, 5, 6 and 9, getData() must be a numeric id,
     * because Integer.valueOf throws on anything else. For type 4 it is passed on to
     * WebViewActivity.showH5.
     */
    private void handleMessage(FatMessage message) {
        int messageType = message.getLocation_type();
        String messageData = message.getData();
        switch (messageType) {
            // Types 1, 2, 3 and 6 open a detail screen for the id in getData(). Types 7 and 10
            // ignore the data, and unknown types do nothing.
            case 1:
                Intent it = new Intent(this, OrderDetailsActivity.class);
                it.putExtra("id", Integer.valueOf(messageData)).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS);
                startActivity(it);
                break;
            case 2:
                GoodsDetailActivity.startGoodsDetailActivity(this, Integer.valueOf(messageData));
                break;
            case 3:

                ServiceDetailsActivity1.startServiceDetailActivity(this, Integer.valueOf(messageData));
                break;
            case 4:
                WebViewActivity.showH5(FRApplication.getContext(), messageData);
                break;
            case 5:
                // Types 5, 8 and 9 open their screen only for a certified user; when is_prove is 0
                // the certification prompt is shown instead.
                if (mSession.getUserInfo().getIs_prove() == 0) {
                    ProvePop();
                } else {
                    ProjectSpeedActivity.startProjectSpeedActivity(this, Integer.valueOf(messageData), null);
                }
                break;
            case 6:
                // The demand detail screen takes a Requirement, so one is built that carries only
                // the id.
                Requirement requirement = new Requirement();
                requirement.setId(Integer.valueOf(messageData));
                DemandDetailActivity.startDemandDetailActivity(this, requirement);
                break;
            case 7:
                Intent Newit = new Intent(this, ShopTemplateActivity.class);
                startActivity(Newit);
                break;
            case 8:
                if (mSession.getUserInfo().getIs_prove() == 0) {
                    ProvePop();
                } else {
                    Intent intent1 = new Intent(this, LookLogActivity.class);
                    intent1.putExtra("message", "message");
                    startActivity(intent1);
                }
                break;
            case 9:
                if (mSession.getUserInfo().getIs_prove() == 0) {
                    ProvePop();
                } else {
                    Intent intent = new Intent(this, TaskDetailActivity.class);
                    intent.putExtra("id", Integer.valueOf(messageData));
                    startActivity(intent);
                }
                break;
            case 10:
                Intent intent = new Intent(this, MyFanacingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Two-button prompt: the right button opens enterprise certification and closes the dialog,
     * and the left button only closes it.
     */
    private void ProvePop() {
        mDialog = new TwoBtnFatDialog(mContext, "为了更好地为您提供企业服务，请您认证公司信息及姓名", "不了", "去认证") {
            @Override
            protected void onGo() {
                EnterpriseCertificationActivity.startApplyProviderActivity(mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onClose() {

            }
        };
        mDialog.show();
    }

    /**
     * Pull-to-refresh restarts paging at page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getMessageList();
    }

    /**
     * Moves to the next page before fetching; onError moves it back if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        getMessageList();
    }

    /**
     * Reloads page 1 each time the activity comes to the front, including the return from a screen
     * opened by handleMessage.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        getMessageList();
    }

    /**
     * Builds the popup once: a full-screen window with a transparent background, whose backdrop
     * and two actions are wired here. Read-all and clear-all require a logged-in user and open
     * login otherwise. Each call then shows the backdrop, anchors the popup below SenextTV shifted
     * up by 2 dp, and slides the panel in.
     */
    private void showNote() {
        if (noteDialog == null) {
            View contentView = LayoutInflater.from(FRApplication.getContext()).inflate(R.layout.include_note_message, null);
            int w = DensityUtil.getScreenPixel(FRApplication.getContext())[0];
            int h = DensityUtil.getScreenPixel(FRApplication.getContext())[1];
            noteDialog = new PopupWindow(FRApplication.getContext());
            noteDialog.setWidth(w);
            noteDialog.setHeight(h);
            noteDialog.setContentView(contentView);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            noteContentLl = contentView.findViewById(R.id.noteContentLl);
            notebgView = contentView.findViewById(R.id.notebgView);
            // Tapping outside the panel closes the popup with the slide-out animation.
            notebgView.setOnClickListener(view -> showNoteOutAnim());

            contentView.findViewById(R.id.overlookMessage).setOnClickListener(view -> {
                if (mSession.getUserLogin() != null) {
                    showNoteOutAnim();
                    //一键消息已读
                    mMessageDialog = new MessageDialog(TaskMessageActivity.this);
                    // Confirming this dialog calls onConfirmBtnClick.
                    mMessageDialog.setOnCloseListener(TaskMessageActivity.this);
                    mMessageDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
            contentView.findViewById(R.id.clearMessage).setOnClickListener(view -> {
                if (mSession.getUserLogin() != null) {
                    showNoteOutAnim();
                    // Confirming this dialog calls onClearMessage.
                    mMessageClearDialog = new MessageClearDialog(TaskMessageActivity.this);
                    //清空消息接口返回
                    mMessageClearDialog.setCancelMessage(TaskMessageActivity.this);
                    mMessageClearDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
        }

        notebgView.setVisibility(View.VISIBLE);
        // On SDK 24 and later the height is cut to the space below the anchor. Example: a
        // 1920-pixel screen with the button's visible bottom at 210 gives a height of 1710.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            SenextTV.getGlobalVisibleRect(rect);
            int h = SenextTV.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            noteDialog.showAsDropDown(SenextTV, 0, -DensityUtil.dip2px(FRApplication.getContext(), 2.0F));
        } else {
            noteDialog.showAsDropDown(SenextTV, 0, -DensityUtil.dip2px(FRApplication.getContext(), 2.0F));
        }
        showNoteInAnim();
    }

    /**
     * Slides the panel out and dismisses the window only when the animation ends, so the slide
     * stays visible. It needs noteContentLl, which exists only after showNote has run.
     */
    private void showNoteOutAnim() {
        Animation topOutAnim = AnimationUtils.loadAnimation(FRApplication.getContext(), R.anim.slide_top_out);
        noteContentLl.startAnimation(topOutAnim);
        topOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the panel in; nothing waits for the animation to end.
     */
    private void showNoteInAnim() {
        Animation topInAnim = AnimationUtils.loadAnimation(FRApplication.getContext(), R.anim.slide_top_in);
        noteContentLl.startAnimation(topInAnim);
        topInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Dismisses every window or dialog still showing, since a window left open when its activity
     * is destroyed is reported as leaked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noteDialog != null && noteDialog.isShowing())
            noteDialog.dismiss();
        if (mMessageDialog != null && mMessageDialog.isShowing())
            mMessageDialog.dismiss();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mMessageClearDialog != null && mMessageClearDialog.isShowing()) {
            mMessageClearDialog.dismiss();
        }
    }

    /**
     * Marks the item read in the adapter at once, then tells the server and opens the target
     * screen without waiting for the reply. When the server replies, its unread flag is broadcast
     * under the action com.norlabex.message; a failed request is ignored and the local read mark
     * stays.
     */
    @Override
    public void onItemClick(View v, int position, FatMessage message) {
        if (message.getIs_read()==0){
            message.setIs_read(1);
            mMessageProjectAdapter.notifyItemChanged(position);
        }

        Map<String,Object> m=new HashMap<>();
        m.put("id",message.getId());
        ApiClient.getApi().readNotice(m).map(ApiClient::map).subscribe(new Subscriber<MessageStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(MessageStatus status) {
                int has_unread_msg = status.getHas_unread_msg();
                Intent intent = new Intent("com.norlabex.message");
                intent.putExtra("isread",has_unread_msg);
                sendBroadcast(intent);
            }
        });
        // Navigation does not depend on the read request succeeding.
        handleMessage(message);

    }

    //列表页删除事件
    @Override
    public void onDeleteBtnCilck(View view, int position,int noticeId) {
        // Deletes by noticeId on the server; after success the list is reloaded from page 1.
        HashMap<String,Object> m = new HashMap<>();
        m.put("id",noticeId);
        ApiClient.getApi().delNotice(m).subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request shows the exception text as a toast.
                ShowMessage.showToast(mContext, throwable.toString());
            }

            @Override
            public void onNext(BaseResponse<DelReceiverBean> response) {
                if(response.getCode()==0){
                    ToastUtil.show(mContext,"删除成功",Toast.LENGTH_SHORT);
                    currentPage = 1;
                    getMessageList();
                }else {
                    ShowMessage.showToast(mContext,response.getMsg());
                }
            }
        });
    }

}
