/*
 * Shows one project's progress: a header with the project's name, provider, period and number, and
 * a paged list of progress entries fetched from the server, plus a drop-down menu of project
 * actions. startProjectSpeedActivity opens it with a project id and a Programm. initViews reads
 * those extras, sets up the title bar, list and load-more, and then calls getDataFromServer. Every
 * fetch sends the id and the shared page counter: page 1 replaces the gathered entries, and later
 * pages append to them. The menu popup binds its labels and handlers to mData, the last response,
 * and its actions call further endpoints. Pinning, a result code of 100 and a comment callback all
 * reload from page 1.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norlabex.rabbit.model.Programm;
import com.norlabex.rabbit.model.ProjectSpeed;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProjectSpeedListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ProCommentBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProjectSpeedActivity extends BaseActivity implements ProCommentBottomDialog.OnCommentSuccessListener {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.projectSpeedRlv)
    RecyclerView projectSpeedRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.projectIv)
    CircleImageView projectIv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.projectNameTv)
    TextView projectNameTv;
    @BindView(R.id.providerNameTV)
    TextView providerNameTV;
    @BindView(R.id.proidTv)
    TextView proidTv;
    @BindView(R.id.proNumTv)
    TextView proNumTv;
    @BindView(R.id.contentSLV)
    NestedScrollView contentSLV;

    /**
     * Page number sent with each request. Load-more raises it by one, and every reload path sets
     * it back to 1 before fetching, which is what makes onNext clear the gathered entries.
     */
    private int page = 1;
    private Programm mProgramm;
    /**
     * Project id read from the "id" extra, 0 if the extra is absent. It is the id parameter of
     * every request here except projectTop, which is given mData.getId() instead.
     */
    private int mId;
    /**
     * Last non-null response from getDataFromServer, null until the first one arrives; the menu's
     * labels and click handlers read it and change its tag, top and time fields.
     */
    private ProjectSpeed mData;
    /**
     * Full-screen popup for the project menu, created lazily in showNote and dismissed by
     * showNoteOutAnim or onDestroy.
     */
    private PopupWindow noteDialog;
    private View notebgView;
    private View noteContentLl;
    /**
     * Becomes true only when the popup is built while mData is non-null; while it stays false,
     * each showNote call inflates a new popup.
     */
    private boolean noteBound;

    /**
     * Both extras travel in the Intent, so Programm must be Serializable for handleIntent to read
     * it back with getSerializableExtra.
     */
    public static void startProjectSpeedActivity(Context context,
                                                 int id,
                                                 Programm item) {
        Intent goProjectSpeedIntent = new Intent(context, ProjectSpeedActivity.class);
        goProjectSpeedIntent.putExtra("data", item);
        goProjectSpeedIntent.putExtra("id", id);
        context.startActivity(goProjectSpeedIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_speed;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run before getDataFromServer, because the request needs mId; the
        // loading indicator shown here is hidden in the first onNext or onError.
        showLoading();
        handleIntent();
        initTitleBar();
        initContentList();
        initRefreshLayout();
        getDataFromServer();
    }

    private ProjectSpeedListAdapter projectSpeedListAdapter;
    /**
     * Entries gathered across all loaded pages; the same list is handed to the adapter after each
     * page arrives.
     */
    private List<ProjectSpeed.SpeedListBean> speedListBeanList = new ArrayList<>();
    private int speedRefreshState = 0;

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        // Each load-more pull asks for the next page; onNext appends its entries, and a page with
        // none turns load-more off.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initContentList() {
        speedRefreshState = 1;
        // The adapter starts with no data; setDatas in onNext supplies the rows later.
        projectSpeedListAdapter = new ProjectSpeedListAdapter(this, R.layout.item_project_speed, null);
        projectSpeedRlv.setLayoutManager(new LinearLayoutManager(this));
        projectSpeedRlv.setAdapter(projectSpeedListAdapter);
        page = 1;
        // A tap stores the tapped position in the adapter and redraws every row, so the rows can
        // reflect the new position.
        projectSpeedListAdapter.setOnItemClickListener((view1, view, viewHolder, position, item) -> {
            projectSpeedListAdapter.setThisPosition(position);
            projectSpeedListAdapter.notifyDataSetChanged();
        });
    }

    private void initTitleBar() {
        titleTV.setText("项目进度");
        nextIV.setImageResource(R.mipmap.icon_more_pro);
        nextIV.setVisibility(View.VISIBLE);
    }

    private void handleIntent() {
        mProgramm = (Programm) getIntent().getSerializableExtra("data");
        mId = getIntent().getIntExtra("id", 0);
    }

    private void initContent(ProjectSpeed item) {
        String provider_name = item.getProvider_name();
        String project_name = item.getProject_name();
        String begin_time = item.getBegin_time();
        String end_time = item.getEnd_time();
        String sn = item.getSn();
        projectNameTv.setText("项目名称："+project_name);
        providerNameTV.setText("服务商："+provider_name);
        // The provider line is hidden when the name is null or empty. The other lines are always
        // shown, and Java string concatenation prints a null field as the text "null" after its
        // label.
        providerNameTV.setVisibility(TextUtils.isEmpty(provider_name)?View.GONE:View.VISIBLE);
        proidTv.setText("项目周期："+begin_time+" 至 "+end_time);
        proNumTv.setText("项目编号："+sn);
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("page", page);
        // The raw response is converted into a ProjectSpeed before the subscriber sees it; onNext,
        // onError and onCompleted then update the views.
        ApiClient.getApi().projectSpeed(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ProjectSpeed>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh layout's load-more state; the loading dialog is hidden
                        // in onNext instead.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner and loading dialog are both cleared, and the list
                        // keeps whatever it showed before.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                        ShowMessage.showToast(FRApplication.getContext(), "加载失败");
                    }

                    @Override
                    public void onNext(ProjectSpeed data) {
                        // Clearing on page 1 makes any reload replace the list. For page 3, the
                        // third page's entries are appended after those of pages 1 and 2.
                        if (page == 1) {
                            speedListBeanList.clear();
                        }
                        if (null != data) {
                            mData = data;
                            initContent(data);
                            List<ProjectSpeed.SpeedListBean>   speedList = data.getSpeed_list();
                            // Entries exist, so the empty view is hidden and the gathered list is
                            // passed to the adapter.
                            if (null != speedList && speedList.size() > 0) {
                                emptyRl.setVisibility(View.GONE);
                                speedListBeanList.addAll(speedList);
                                projectSpeedListAdapter.setDatas(speedListBeanList);
                            } else {
                                // An empty page after the first leaves the shown entries alone and
                                // shows no empty view; only an empty first page clears the adapter
                                // and shows it.
                                if (page == 1) {
                                    projectSpeedListAdapter.setDatas(null);
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }
                            // Load-more stays on only while the page just returned had entries.
                            // For example, an empty page 4 turns it off, and a later reload whose
                            // page 1 has entries turns it back on.
                            refreshLayout.setEnableLoadMore(null != speedList && speedList.size() > 0);
                        }
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.backIV, R.id.addSpeedTv, R.id.nextIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addSpeedTv:
                // Resets the counter before the add screen opens, so the next fetch, for example
                // from onActivityResult with code 100, starts again from the first page.
                speedRefreshState = 1;
                page = 1;
                AddProSpeedActivity.startAddProSpeedActivity(this,mId);
                break;
            case R.id.nextIV:
                // nextIV toggles the menu: it opens the popup when it is missing or hidden, and
                // slides it out when it is showing.
                if (noteDialog != null) {
                    if (!noteDialog.isShowing())
                        showNote();
                    else showNoteOutAnim();
                } else {
                    showNote();
                }
                break;
        }
    }

    private void showNote() {
        // The popup and its listeners are built on first open, and built again on later opens
        // until mData has loaded and its labels and click handlers are bound; then it is reused.
        if (noteDialog == null || !noteBound) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.include_note_sped, null);
            // The popup is as large as the screen, and its content panel takes 40% of the width; a
            // 1080 px wide screen gives a 432 px panel.
            int windowWidth = DensityUtil.getScreenPixel(this)[0];
            int windowHeight = DensityUtil.getScreenPixel(this)[1];
            noteDialog = new PopupWindow(this);
            noteDialog.setWidth(windowWidth);
            noteDialog.setHeight(windowHeight);
            noteDialog.setContentView(contentView);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            noteContentLl = contentView.findViewById(R.id.noteContentLl);
            ViewGroup.LayoutParams noteLayoutParams = noteContentLl.getLayoutParams();
            noteLayoutParams.width = (int) (windowWidth * 0.4f);
            notebgView = contentView.findViewById(R.id.notebgView);
            // A tap on the dimmed background closes the menu with the slide-out animation rather
            // than at once.
            notebgView.setOnClickListener(v -> {
                showNoteOutAnim();
            });
            TextView exit = (TextView) contentView.findViewById(R.id.exit);
            TextView is_shou = (TextView) contentView.findViewById(R.id.is_shou);
            TextView is_top = (TextView) contentView.findViewById(R.id.tv_top);
            ImageView imgTop = (ImageView) contentView.findViewById(R.id.is_top);
            if (mData != null) {
                noteBound = true;
                // A top value of 99 marks the project as pinned, so the row offers to unpin it;
                // any other value offers to pin it.
                if (mData.getTop() == 99) {
                    is_top.setText("取消置顶");
                    imgTop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                } else {
                    is_top.setText("置顶项目");
                    imgTop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_untop));
                }
                // An is_owner of 0 makes the row offer to leave the project, and any other value
                // offers to end it; closeRl tests the same condition when tapped.
                if (mData.getIs_owner() == 0) {
                    exit.setText("退出项目");
                } else {
                    exit.setText("结束项目");
                }
                // Tag "1" labels the row to collapse the project; any other tag, null included,
                // labels it to move the project to frequent use.
                if ("1".equals(mData.getTag())) {
                    is_shou.setText("收起项目");
                } else {
                    is_shou.setText("移至常用");
                }
                contentView.findViewById(R.id.line_look).setOnClickListener(v -> {
                    // Opens the member chooser with the project id and owner flag, then closes the
                    // popup directly, without the slide-out animation.
                    ChooseProPersonActivity.startChooseProPersionActivity(this, mId, mData.getIs_owner());
                    noteDialog.dismiss();
                });
                //收起项目
                contentView.findViewById(R.id.shouRl).setOnClickListener(v -> {
                    // The tag is read at tap time, so it reflects earlier successful taps. Tag "1"
                    // sends "2", and any other tag sends "1".
                    String tag = mData.getTag();
                    Map<String, Object> tagParams = new HashMap<>();
                    tagParams.put("id", mId);
                    if ("1".equals(tag)) {
                        tagParams.put("tag", "2");
                    } else {
                        tagParams.put("tag", "1");
                    }
                    ApiClient.getApi().changeProjectType(tagParams)
                            .subscribe(new Subscriber<BaseResponse<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<String> response) {
                                    if (response.getCode() == 0) {
                                        // On success the label is flipped from its current text,
                                        // and mData takes the tag sent, so the next tap sends the other.
                                        mData.setTag((String) tagParams.get("tag"));
                                        if (is_shou.getText().equals("移至常用")) {
                                            is_shou.setText("收起项目");
                                        } else {
                                            is_shou.setText("移至常用");
                                        }
                                        ShowMessage.showToast(FRApplication.getContext(), response.getMsg());
                                    } else {
                                        ShowMessage.showToast(FRApplication.getContext(), response.getMsg());
                                    }
                                    dismissLoading();
                                }
                            });
                });
                //退出/结束
                contentView.findViewById(R.id.closeRl).setOnClickListener(v -> {
                    // Uses the same is_owner test as the label, so the action run always matches
                    // the text shown.
                    if (mData.getIs_owner() == 0) {
                        ProgrammExitClick();
                    } else {
                        FinishProJect();
                    }
                });
                //编辑项目
                contentView.findViewById(R.id.editRl).setOnClickListener(v -> {
                    Intent intent = new Intent(ProjectSpeedActivity.this, CreateProgrammActivity.class);
                    // Passes the whole loaded ProjectSpeed to the edit screen and closes the popup
                    // right away.
                    intent.putExtra("data", mData);
                    startActivity(intent);
                    noteDialog.dismiss();
                });
                contentView.findViewById(R.id.line_top).setOnClickListener(v -> {
                    // The icon and label change at once, before the server answers. Pinned (99)
                    // sends status 0, and unpinned sends 99; after a success, projectTop reloads
                    // page 1, and the fresh response replaces mData.
                    if (mData.getTop() == 99) {
                        projectTop(mData.getId(), 0);
                        imgTop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_untop));
                        is_top.setText("置顶项目");
                        mData.setTime(System.currentTimeMillis());
                    } else {
                        projectTop(mData.getId(), 99);
                        imgTop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                        is_top.setText("取消置顶");
                        mData.setTop(99);
                        mData.setTime(System.currentTimeMillis());
                    }
                });
            }
        }
        notebgView.setVisibility(View.VISIBLE);
        // From API 24, the height is cut to the space below nextIV so the screen-sized popup fits
        // under its anchor; a 1920 px screen with rect.bottom at 200 gives 1720 px. Both branches
        // overlap the anchor by 2 dp.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            nextIV.getGlobalVisibleRect(rect);
            int h = nextIV.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            noteDialog.showAsDropDown(nextIV, 0, -DensityUtil.dip2px(this, 2));
        } else {
            noteDialog.showAsDropDown(nextIV, 0, -DensityUtil.dip2px(this, 2));
        }
        // The slide-in plays on each show, whether the popup was just built or reused.
        showNoteInAnim();
    }

    /**
     * Leaves the project. On code 0 it shows the server message, starts the slide-out and finishes
     * this screen; any other code only shows the message, and onError does nothing.
     */
    private void ProgrammExitClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        ApiClient.getApi().signOutProject(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            ShowMessage.showToast(FRApplication.getContext(), response.getMsg());
                            showNoteOutAnim();
                            finish();
                        } else {
                            ShowMessage.showToast(FRApplication.getContext(), response.getMsg());
                        }
                    }
                });

    }

    /**
     * Ends a project the user owns through closeProject. On code 0 it closes the menu and finishes
     * this screen; on either outcome the server message is shown.
     */
    private void FinishProJect() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        ApiClient.getApi().closeProject(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        ShowMessage.showToast(FRApplication.getContext(), response.getMsg());
                        if (response.getCode() == 0) {
                            ShowMessage.showToast(mContext, response.getMsg());
                            showNoteOutAnim();
                            finish();
                        } else {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                        dismissLoading();
                    }
                });

    }

    /**
     * Sends the pin status for a project: 99 pins it and 0 unpins it, as the line_top handler
     * passes them.
     */
    private void projectTop(int id, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        ApiClient.getApi().proTop(params)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {
                        // Clears the refresh layout's loading state when the pin request
                        // completes.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        // Code 0 means success. Both branches show the server message, but only
                        // success triggers the reload.
                        if (delReceiverBean.getCode() == 0) {
                            ToastUtil.show(mContext, delReceiverBean.getMsg(), Toast.LENGTH_SHORT);
                            // Reloads from page 1 so the header and top flag match the server.
                            page = 1;
                            getDataFromServer();
                        } else {
                            ToastUtil.show(mContext, delReceiverBean.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Dismissing and hiding the background wait for onAnimationEnd, so the panel stays visible
     * while it slides out.
     */
    private void showNoteOutAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        noteContentLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
     * Plays the slide-in on the content panel; its listener takes no action at any stage.
     */
    private void showNoteInAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        noteContentLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a reload. It restarts from page 1, so the list is replaced.
        if (resultCode==100){
            page = 1;
            getDataFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing, so its window does not outlive the activity.
        if (noteDialog != null && noteDialog.isShowing())
            noteDialog.dismiss();
    }
    // 评论成功的回调
    @Override
    public void onCommentSuccess() {
        // Reloads from the first page so the list includes the new comment; notifyDataSetChanged
        // runs at once on the current list, before that request returns.
        page =1;
        getDataFromServer();
        projectSpeedListAdapter.notifyDataSetChanged();
    }
}
