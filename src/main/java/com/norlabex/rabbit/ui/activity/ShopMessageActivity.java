/*
 * Shows shop messages (type 1) in a pull-to-refresh RecyclerView, requesting them page by page
 * from the noticeLog endpoint. Each response either refills or extends mDatas, which is then
 * handed to the adapter. A dropdown popup under SenextTV offers mark-all-read and clear-all. Each
 * opens a confirmation dialog whose callback returns here as onConfirmBtnClick or onClearMessage,
 * and that callback makes the API call. Tapping a row marks it read locally and on the server,
 * then opens a screen chosen by location_type; deleting a row reloads page 1. currentPage is
 * shared by every loader, so any reset to 1 has to happen before getMessageList is called.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import com.norlabex.rabbit.ui.adapter.MessageShopAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.MessageClearDialog;
import com.norlabex.rabbit.views.MessageDialog;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 商城消息
 */

public class ShopMessageActivity extends BaseActivity
        implements MessageClearDialog.onClearMessage, MessageDialog.OnConfirmBtnClickListener, OnRefreshListener, OnLoadMoreListener, MessageShopAdapter.onSlidingViewClickListener {
    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL; //刷新加载控件
    @BindView(R.id.titleTV)
    TextView titleTV; //显示标题的
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl; //显示没数据的控件
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.emptyView)
    TextView emptyView; //显示没有数据的view
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    /**
     * The adapter is built on this list; getMessageList clears it only for page 1, appends later
     * pages, and then passes the same list back through setDatas.
     */
    private List<FatMessage> mDatas; //适配器数据源
    private MessageShopAdapter mMessageProjectAdapter; //适配器
    /**
     * This 1-based number is sent as "page"; onLoadMore increases it before the request and
     * onError steps it back, so a failed load of page 3 leaves it at 2 for the next attempt.
     */
    private int currentPage = 1;//当前分页
    /**
     * Created the first time showNote runs and reused after that; onClick and onDestroy decide
     * what to do by checking it for null.
     */
    private PopupWindow noteDialog; //弹出框
    private MessageClearDialog mMessageClearDialog; //一键清除提示框
    /**
     * noteContentLl is the panel the slide animations run on, and notebgView is the backdrop whose
     * click closes the popup; both stay null until showNote has run once.
     */
    private View noteContentLl;
    private View notebgView;
    private MessageDialog mMessageDialog; //一键已读提示框

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // All list setup, including the first page request, is done in initTitleBar.
        initTitleBar();
    }

    /**
     * 已读全部
     */
    @Override
    public void onConfirmBtnClick() {
        // Type 1 limits mark-all-read to shop messages, the same type getMessageList requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi().readAll(params).subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<DelReceiverBean> baseResponse) {
                int code = baseResponse.getCode();
                if (code == 0) {
                    ShowMessage.showToast(mContext, "成功");
                    // The list is reset to page 1 and reloaded.
                    currentPage = 1;
                    getMessageList();
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 一键清除消息
     */
    @Override
    public void onClearMessage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // On success the adapter is emptied in place instead of reloading from the server, so the
        // empty view is shown here directly.
        ApiClient.getApi().delAll(params).subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<DelReceiverBean> baseResponse) {
                int code = baseResponse.getCode();
                if (code == 0) {
                    ShowMessage.showToast(mContext, "成功");
                    mMessageProjectAdapter.removeAll(); //清空当前数据
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 注册点击
     *
     * @param view
     */
    @OnClick({R.id.SenextTV, R.id.backIV})
    public void onClick(View view) {
        // SenextTV toggles the popup: it is shown when it was never created or is hidden,
        // otherwise the exit animation runs and dismisses it when it ends.
        switch (view.getId()) {
            case R.id.backIV: //返回
                this.finish();
                break;
            case R.id.SenextTV:
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                } else {
                    showNote();
                }
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Besides setting the title, this attaches the adapter, layout manager, divider and both
        // refresh listeners before requesting the first page, so that response has an adapter to
        // update.
        titleTV.setText("商城订单");
        titleTV.setTextColor(getResources().getColor(R.color.black));
        SenextTV.setVisibility(View.VISIBLE);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_notebutton), null, null, null);
        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageShopAdapter(this, mDatas);
        messageRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);
        mMessageProjectAdapter.setOnSlidListener(this);
        messageSRL.setOnRefreshListener(this); //注册刷新加载事件
        messageSRL.setOnLoadMoreListener(this);
        getMessageList(); //请求数据
    }

    /**
     * 加载列表
     */
    private void getMessageList() {
        // Sends the current page and type 1; ApiClient.map turns the wrapped response into the
        // message list before the subscriber receives it.
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("type", 1);//1为商城
        ApiClient.getApi()
                .noticeLog(params)
                .map(baseResponse -> ApiClient.map(baseResponse))
                .subscribe(new Subscriber<List<FatMessage>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both stop the refresh and load-more indicators,
                        // because either one ends the request.
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                        // Undoes the increment made by onLoadMore so the same page is requested
                        // again; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(List<FatMessage> baseResponse) {
                        Log.e("商城订单",baseResponse.toString());
                        // Page 1 replaces the list and later pages append to it; for example, with
                        // 10 rows loaded, a page 2 of 10 items brings mDatas to 20.
                        if (currentPage == 1) {
                            mDatas.clear();
                        }
                        if (baseResponse != null && baseResponse.size() > 0) {
                            mDatas.addAll(baseResponse);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page keeps the existing rows on screen; only an empty
                            // first page shows the empty view.
                            if (currentPage == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        mMessageProjectAdapter.setDatas(mDatas);
                        // Load-more stays enabled only while the last page returned rows, so an
                        // empty page stops paging until the next refresh or reload.
                        messageSRL.setEnableLoadMore(baseResponse != null && baseResponse.size() > 0);
                    }
                });

    }

    /**
     * 获取消息内容
     */
    private void handleMessage(FatMessage message) {
        /** location_type消息内容类型类型，0或无:json字段为空
         1.订单支付 json为订单id
         2.商品上架/审核通过 json为商品id
         3.服务上架/审核通过 json为服务id
         4.处理普通h5跳转 json为h5说
         5.项目订单 json为项目id
         6.需求上架/审核通过 json为需求id
         7.商城订单 json为此模板id
         8.公告 json为空
         9.任务悬赏 json为任务id**/
        int location_type = message.getLocation_type();
        // For the id-based types, data has to be a decimal integer string, because it is parsed
        // with Integer.valueOf.
        String json = message.getData();
        // Types 1, 2, 3, 5, 6 and 9 parse data as an integer id. Types 7, 8 and 10 ignore data,
        // and any unlisted type does nothing.
        switch (location_type) {
            case 0: //为空
                break;
            case 1: //跳转订单详情
                // The order screen receives the parsed id together with the goods order type.
                startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", Integer.valueOf(json)).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                break;
            case 2: //跳转商品详情
                GoodsDetailActivity.startGoodsDetailActivity(this, Integer.valueOf(json));
                break;
            case 3://服务详情
                ServiceDetailsActivity1.startServiceDetailActivity(this, Integer.valueOf(json));
                break;
            case 4://普通h5
                // Type 4 passes data unchanged as the page address and uses the application
                // context.
                WebViewActivity.showH5(FRApplication.getContext(), json);
                break;
            case 5://项目进度
                ProjectSpeedActivity.startProjectSpeedActivity(this, Integer.valueOf(json), null);
                break;
            case 6://需求详情
                // The demand screen takes a Requirement, so one is built that carries only the id.
                Requirement requirement = new Requirement();
                requirement.setId(Integer.valueOf(json));
                DemandDetailActivity.startDemandDetailActivity(this, requirement);
                break;
            case 7:
                Intent shopTemplate=new Intent(this,ShopTemplateActivity.class);
                startActivity(shopTemplate);
                break;
            case 8: //通知列表
                Intent intent = new Intent(this, LookLogActivity.class);
                intent.putExtra("message", "message");
                startActivity(intent);
                break;
            case 9://任务详情
                Intent taskDetail = new Intent(this, TaskDetailActivity.class);
                taskDetail.putExtra("id",Integer.valueOf(json));
                startActivity(taskDetail);
                break;
            case 10:
                startActivity(new Intent(this, MyFanacingActivity.class));
                break;
        }
    }

    /*下拉刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, so getMessageList replaces the list instead of
        // appending to it.
        currentPage = 1;
        getMessageList();
    }

    /*加载更多*/
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Increased before the request; getMessageList's onError steps it back if this page fails.
        currentPage++;
        getMessageList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    /**
     * 每次进来要刷新下数据
     **/
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes the reload replace the whole list, which drops any extra pages
        // loaded by scrolling.
        currentPage = 1;
        getMessageList();
    }

    private void showNote() {
        // The popup, its views and both menu listeners are built only once; later calls go
        // straight to showing it.
        if (noteDialog == null) {
            View view = LayoutInflater.from(FRApplication.getContext()).inflate(R.layout.include_note_message, null);
            // The first size is the full screen, taken from DensityUtil's width and height pair;
            // on API 24 and later the height is replaced below.
            int width = DensityUtil.getScreenPixel(FRApplication.getContext())[0];
            int height = DensityUtil.getScreenPixel(FRApplication.getContext())[1];
            noteDialog = new PopupWindow(FRApplication.getContext());
            noteDialog.setWidth(width);
            noteDialog.setHeight(height);
            noteDialog.setContentView(view);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            noteContentLl = view.findViewById(R.id.noteContentLl);
            notebgView = view.findViewById(R.id.notebgView);
            notebgView.setOnClickListener(v -> showNoteOutAnim());
            // Mark-all-read and clear-all both require a login and open the login screen without
            // one; otherwise this activity is registered as the dialog's listener, so confirming
            // calls onConfirmBtnClick or onClearMessage.
            view.findViewById(R.id.overlookMessage).setOnClickListener(v -> {
                if (mSession.getUserLogin() != null) {
                    showNoteOutAnim();
                    mMessageDialog = new MessageDialog(ShopMessageActivity.this);
                    mMessageDialog.setOnCloseListener(ShopMessageActivity.this);
                    mMessageDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
            view.findViewById(R.id.clearMessage).setOnClickListener(v -> {
                if (mSession.getUserLogin() != null) {
                    showNoteOutAnim();
                    mMessageClearDialog = new MessageClearDialog(ShopMessageActivity.this);
                    mMessageClearDialog.setCancelMessage(ShopMessageActivity.this);
                    mMessageClearDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
        }
        notebgView.setVisibility(View.VISIBLE);
        // On API 24 and later the height is cut to the space below the anchor: screen height minus
        // the anchor's bottom edge, for example 1920 - 200 = 1720 px.
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Rect rect = new Rect();
            SenextTV.getGlobalVisibleRect(rect);
            int h = SenextTV.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            // The popup is moved up by 2 dp so that it overlaps the anchor's bottom edge slightly.
            noteDialog.showAsDropDown(SenextTV, 0, -DensityUtil.dip2px(FRApplication.getContext(), 2));
        } else {
            noteDialog.showAsDropDown(SenextTV, 0, -DensityUtil.dip2px(FRApplication.getContext(), 2));
        }
        // The panel slides in only after the popup has been shown.
        showNoteInAnim();
    }

    /**
     * Slides the panel out, and only when the animation ends dismisses the popup and hides the
     * backdrop, so the exit stays visible; it relies on views that exist only after showNote has
     * run.
     */
    private void showNoteOutAnim() {
        Animation slideInAnim = AnimationUtils.loadAnimation(FRApplication.getContext(), R.anim.slide_top_out);
        noteContentLl.startAnimation(slideInAnim);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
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
     * Plays the slide-in animation on the panel; the listener attached to it does nothing.
     */
    private void showNoteInAnim() {
        Animation slideInAnim = AnimationUtils.loadAnimation(FRApplication.getContext(), R.anim.slide_top_in);
        noteContentLl.startAnimation(slideInAnim);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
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
     * 在退出时关闭弹窗
     **/
    @Override
    protected void onDestroy() {
        // Closes the popup and either dialog if still showing; each is checked for null first
        // because all three are created only on demand.
        super.onDestroy();
        if (noteDialog != null) {
            if (noteDialog.isShowing()) {
                noteDialog.dismiss();
            }
        }
        if (mMessageDialog != null) {
            if (mMessageDialog.isShowing()) {
                mMessageDialog.dismiss();
            }
        }
        if (mMessageClearDialog != null) {
            if (mMessageClearDialog.isShowing()) {
                mMessageClearDialog.dismiss();
            }
        }
    }

    /**
     * 点击跳转到指定的页面
     *
     * @param view
     * @param position
     * @param message
     */
    @Override
    public void onItemClick(View view, int position, FatMessage message) {
        // The row is marked read in memory and redrawn at once, before the server answers.
        if (message.getIs_read() == 0) {
            message.setIs_read(1);
            mMessageProjectAdapter.notifyItemChanged(position);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", message.getId());
        ApiClient.getApi()
                .readNotice(params)
                .map(baseResponse -> ApiClient.map(baseResponse))
                .subscribe(new Subscriber<MessageStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // The server's unread flag is broadcast with action "com.norlabex.message" and
                    // extra "isread", so other screens can update their unread badge.
                    @Override
                    public void onNext(MessageStatus baseResponse) {
                        int unread_msg = baseResponse.getHas_unread_msg();
                        Intent intent = new Intent("com.norlabex.message");
                        intent.putExtra("isread", unread_msg);
                        sendBroadcast(intent);
                    }
                });
        // Navigation starts right away and does not wait for the read request to finish.
        handleMessage(message);
    }

    /**
     * 消息删除功能
     *
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onDeleteBtnCilck(View view, int position, int id) {
        // Deletes a single message by id; on success the list is reloaded from page 1 rather than
        // editing rows locally.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().delNotice(params)
                .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<DelReceiverBean> response) {
                        if (response.getCode() == 0) {
                            ToastUtil.show(mContext, "删除成功", Toast.LENGTH_SHORT);
                            currentPage = 1;
                            getMessageList();
                        } else {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    }
                });
    }
}
