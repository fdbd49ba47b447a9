/*
 * Shows a keyword search over projects. An editor action stores the typed key and loads page 1,
 * scrolling to the end loads the next page, and each result page goes into programmList, which the
 * adapter displays. programmList and page are shared by the loader, the drag-to-reorder callback,
 * the pin handlers and the close and exit actions, so each of these either edits the list in place
 * and re-sorts it or resets page to 1 and reloads. initViews uses the bound view fields, so they
 * must be bound before it runs.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Programm;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProgrammListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ProCloseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProgrammSearchActivity extends BaseActivity {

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
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ProgrammListAdapter programmListAdapter;
    /**
     * Search keyword sent as key_word. It stays null until the first non-empty search and is
     * reused by every later page and reload.
     */
    private String key;
    /**
     * Number of the last requested page, starting at 1. Load-more raises it before the request,
     * and a failed request lowers it again.
     */
    int page = 1;

    /**
     * Starts the screen with no extras, so each launch begins with an empty search.
     */
    public static void startProgrammSearchActivity(Context context) {
        context.startActivity(new Intent(context, ProgrammSearchActivity.class));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initContentList();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Each load-more gesture asks for the next page. The refresh layout stays in its loading
        // state until getDataFromServe's onCompleted or onError calls
        // SmartRefreshLayoutUtils.onLoad.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout1) -> {
            page++;
            getDataFromServe();
        });
    }

    private void initContentList() {
        // The adapter starts with null data, and rows arrive through setDatas once the first page
        // comes back.
        programmListAdapter = new ProgrammListAdapter(this, R.layout.item_programm, null);
        contentRlv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contentRlv.setAdapter(programmListAdapter);
        // Tapping a row opens ProjectSpeedActivity with the project id and the tapped item itself,
        // while the button listener below passes null for the item.
        programmListAdapter.setOnItemClickListener((View view, View itemView, RecyclerView.ViewHolder holder, int position, Programm item) -> {
            Programm programm = item;
            ProjectSpeedActivity.startProjectSpeedActivity(mContext,programm.getProject_id(),programm);


        });

        //列表项的拖拽排序
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Moves the dragged row from fromPosition to toPosition by swapping it with each
                // neighbour in turn, so the rows in between shift by one and keep their order. For
                // [A,B,C,D], dragging 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B].
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(programmList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(programmList, i, i - 1);
                    }
                }
                // notifyItemMoved animates the single move without rebinding every row, and
                // returning true tells ItemTouchHelper the move was accepted.
                programmListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int diection) {

            }
        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(contentRlv);

        // Sorts the still-empty list and redraws it. The same call re-sorts after pin changes.
        refreshView();
        programmListAdapter.setOnProgrammBtnClickListener((Programm programm) -> {
            ProjectSpeedActivity.startProjectSpeedActivity(ProgrammSearchActivity.this,programm.getProject_id(),null);
        });
        programmListAdapter.setOnLookHtBtnClickListener(new ProgrammListAdapter.OnLookHtBtnClickListener() {
            @Override
            public void onLookHtBtnClick(Programm Programm) {
                // The dialog runs this callback on confirm. It sends the project id to
                // closeProject, and only when the response code is 0 does it reload from page 1 so
                // the list is fetched again. The server message is toasted whatever the code.
                ProCloseDialog Dialog = new ProCloseDialog(ProgrammSearchActivity.this, () -> {
                    Map<String, Object> params = new HashMap<>();

                    params.put("id", Programm.getProject_id());

                    ApiClient.getApi().closeProject(params).subscribe(new Subscriber<BaseResponse<String>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            ShowMessage.showToast(ProgrammSearchActivity.this, baseResponse.getMsg());
                            if (baseResponse.getCode() == 0) {
                                page = 1;
                                getDataFromServe();

                            }
                        }
                    });
                });
                Dialog.show();
            }

            @Override
            public void onProgrammExitClick(Programm Programm) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProgrammSearchActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要退出项目吗 ？");
                // On confirm, this sends the project id to signOutProject. A code of 0 resets page
                // to 1 and reloads the whole list before the server message is toasted.
                builder.setPositiveButton("确定", (DialogInterface dialogInterface, int p1) -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", Programm.getProject_id());

                    ApiClient.getApi().signOutProject(params).subscribe(new Subscriber<BaseResponse<String>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {

                            if (baseResponse.getCode() == 0) {
                                page = 1;
                                getDataFromServe();
                            }
                            ShowMessage.showToast(ProgrammSearchActivity.this, baseResponse.getMsg());
                        }
                    });
                });
                builder.setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                // AlertDialog creates its buttons during show(), so getButton is called only after
                // show to recolour them.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor
                        (Color.BLACK);
            }

            @Override
            public void onDing(Programm programm, int position) {
                // Pinning is local. The top flag and a fresh timestamp change this item, and
                // refreshView re-sorts by Programm's natural ordering, with no server request.
                programm.setTop(1);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }

            @Override
            public void onCancelTop(Programm programm, int position) {
                // Unpinning clears the flag and restamps the time, then re-sorts the same way as
                // pinning.
                programm.setTop(0);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }


        });
        // Opens ProgrammManageActivity with the project id and its comment text.
        programmListAdapter.setOnProManageBtnClickListener(Programm -> ProgrammManageActivity.startProManageActivity(ProgrammSearchActivity.this, Programm.getProject_id(), Programm.getComment()));
    }

    /**
     * 刷新页面
     */
    final void refreshView() {
        // Collections.sort needs Programm to be Comparable. The sort is stable, so items that
        // compare equal keep their current order, including any order set by dragging.
        Collections.sort(programmList);
        programmListAdapter.notifyDataSetChanged();
    }

    /**
     * Rows for all pages loaded so far. The field is initialised with the instance, before
     * initViews can touch it, and is only emptied when page 1 arrives.
     */
    private List<Programm> programmList = new ArrayList<>();

    //1.从网上得到项目列表
    final void getDataFromServe() {

        Map<String, Object> params = new HashMap<>();
        // key_word is the stored search key, tag is always "1", and page is the current page
        // number.
        params.put("key_word", key);
        params.put("tag", "1");
        params.put("page", page);
        // ApiClient::map turns the wrapped response into the list of projects before the
        // subscriber sees it.
        ApiClient.getApi().projectList(params).map(ApiClient::map).subscribe(new Subscriber<List<Programm>>() {
            @Override
            public void onCompleted() {
                // The loading indicator is finished here when the request completes, and in onError when it fails.
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls page back after a failed load-more, so the next load-more asks for the
                // same page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
                ShowMessage.showToast(ProgrammSearchActivity.this, "加载失败，请重试");
            }

            @Override
            public void onNext(List<Programm> Programms) {
                // Page 1 replaces the list, as after a new search, close or exit, while later
                // pages append to it.
                if (page == 1) {
                    programmList.clear();
                }
                if (Programms != null && Programms.size() > 0) {
                    programmList.addAll(Programms);
                }else if (page == 1){
                    ShowMessage.showToast(ProgrammSearchActivity.this,"您尚未存在参与的项目");
                }

                programmListAdapter.setDatas(programmList);

                // Load-more stays enabled only while the last page had rows. A null or empty page
                // turns it off until a later reload with rows turns it back on.
                refreshLayout.setEnableLoadMore(Programms != null && Programms.size() > 0);
            }
        });
    }

    private void initTitleBar() {
        // Turns the title bar into a search bar. The back icon is hidden, the next text becomes a
        // plain black cancel label with no drawables, and the search box is shown with a 15dp left
        // margin.
        titleDividerView.setVisibility(View.VISIBLE);

        backIV.setVisibility(View.GONE);
        nextTV.setText("取消");
        nextTV.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) titleSearchLL.getLayoutParams()).leftMargin = DensityUtil.dip2px(this, 15);
        nextTV.setTextColor(getResources().getColor(R.color.black));
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleSearchET.setHint("请输入关键字搜索相关项目");

        titleSearchLL.setVisibility(View.VISIBLE);
        titleSearchET.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.nextTV})
    public void onClick(View view) {
        // Only the cancel label is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.nextTV:
                finish();
                break;
        }
    }

    @OnEditorAction({R.id.titleSearchET})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the enter key from a hardware keyboard, which sends no IME action, so
        // both start a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // 1.隐藏键盘
            Utils.hideKeyBoard(this);
            // 2.搜索
            String key = titleSearchET.getText().toString();
            // An empty box leaves key and page unchanged and only shows a toast.
            if (TextUtils.isEmpty(key)) {
                ShowMessage.showToast(this, "请输入搜索关键字");
            } else {
                this.key = key;
                page = 1;
                // 3.加载数据
                getDataFromServe();
            }
            // Returning true consumes the action so the editor does no further handling. Other
            // actions return false and keep their default behaviour.
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm_search;
    }
}
