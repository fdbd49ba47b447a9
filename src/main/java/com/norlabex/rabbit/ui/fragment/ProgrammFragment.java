/*
 * Shows a paged list of projects for the IndicatorType passed to newInstance, and the rows can be
 * reordered by dragging. initViews only sets up the adapter, drag support, click handlers and the
 * refresh and load-more listeners. Fetches start from onResume, pull-to-refresh, load-more and a
 * broadcast receiver, and each of these sets page and calls getDataFromServer. That method's
 * subscriber shares page and programmList with them. Page 1 replaces the list and later pages
 * append to it. An empty first page shows the empty view and wires the create button. Dragging
 * swaps entries in programmList in place; the new order is kept only in that list.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.model.Programm;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.CreateProgrammActivity;
import com.norlabex.rabbit.ui.activity.ProgrammManageActivity;
import com.norlabex.rabbit.ui.activity.ProjectSpeedActivity;
import com.norlabex.rabbit.ui.adapter.ProgrammListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 项目
 */
public class ProgrammFragment extends BaseFragment {


    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_create)
    Button btn_create;

    private Bundle mArguments;
    private IndicatorType type;
    private ProgrammListAdapter programmListAdapter;
    /**
     * The page number starts at 1. Pull-to-refresh, onResume and the broadcast reset it to 1,
     * load-more raises it, and onError lowers it but never below 1.
     */
    private int page = 1;
    /**
     * Holds the rows gathered across pages; this is also the list that dragging reorders.
     */
    private List<Programm> programmList = new ArrayList<>();
    private RefreshReceiver refreshReceiver;
    public static String TOP_STATES = "TOP";

    public static ProgrammFragment newInstance(IndicatorType type) {
        ProgrammFragment fragment = new ProgrammFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched only here, not in initViews. This means every resume reloads the list
        // from page 1, and the first resume fills the list.
        page = 1;
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_programm;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The loading indicator is dismissed by the first response or error of the fetch that
        // onResume starts.
        showLoading();
        handleIntent();
        initContentList();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh restarts from page 1, and the page-1 response clears the old rows.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent() {
        mArguments = getArguments();
        // This requires arguments set by newInstance, because mArguments is used here without a
        // null check.
        type = (IndicatorType) mArguments.getSerializable("type");
    }

    private void initContentList() {
        programmListAdapter = new ProgrammListAdapter(getContext(), R.layout.item_programm, null);
        contentRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentRlv.setAdapter(programmListAdapter);
        // Vertical drags reorder rows. Swipe right is enabled, but onSwiped leaves the list
        // unchanged.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moving a row from position 1 to 4 swaps 1-2, 2-3 and 3-4, so the row lands at 4
                // and the rows in between shift up by one. Moving from 4 to 1 swaps 4-3, 3-2 and
                // 2-1.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(programmList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(programmList, i, i - 1);
                    }
                }
                // Returning true tells ItemTouchHelper that the move was applied.
                programmListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(contentRlv);
        programmListAdapter.setOnProgrammBtnClickListener(programm -> {

        });
        programmListAdapter.setOnLookHtBtnClickListener(new ProgrammListAdapter.OnLookHtBtnClickListener() {
            @Override
            public void onProgrammExitClick(Programm programm) {

            }

            @Override
            public void onDing(Programm programm, int position) {

            }

            @Override
            public void onLookHtBtnClick(Programm programm) {

            }

            @Override
            public void onCancelTop(Programm programm, int position) {

            }
        });
        // The manage button opens the management screen with the project's id and comment.
        programmListAdapter.setOnProManageBtnClickListener(programm -> {
            ProgrammManageActivity.startProManageActivity(getContext(), programm.getProject_id(), programm.getComment());
        });
        // Tapping a row opens the progress screen with the project's id and the whole Programm
        // object.
        programmListAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
            Programm programm = item;
            ProjectSpeedActivity.startProjectSpeedActivity(getContext(), programm.getProject_id(), programm);
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The indicator's int code goes to the server as "tag" alongside the page.
        params.put("tag", type.getType());
        ApiClient.getApi()
                .projectList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Programm>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This undoes the load-more page++ after a failure, so the next try
                        // requests the same page.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Programm> list) {
                        if (page == 1) {
                            programmList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            programmList.addAll(list);
                        } else {
                            // The create button's listener is set only when page 1 comes back
                            // empty, which is also when the empty view becomes visible.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                                btn_create.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CreateProgrammActivity.startCreateProgrammActivity(getActivity());
                                    }
                                });

                            }
                        }
                        programmListAdapter.setDatas(programmList);
                        // Load-more turns off after any empty or null page and turns back on after
                        // the next non-empty one.
                        refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any "com.norlabex.programref" broadcast reloads the list from page 1. The receiver is
        // registered on attach and unregistered on detach through getContext.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.programref");
        refreshReceiver = new RefreshReceiver();
        getContext().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != refreshReceiver) {
            // Unregisters through getContext, the same way onAttach registered the receiver. The
            // call is skipped when no receiver was created.
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Because this is an inner, non-static class, it writes the fragment's page and calls its
     * fetch directly.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.norlabex.programref".equals(intent.getAction())) {
                page = 1;
                getDataFromServer();
            }
        }
    }

    /**
     * createProTv opens the create-project screen. The click is wired by
     * ProgrammFragment_ViewBinding.
     */
    @OnClick({R.id.createProTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createProTv:
                CreateProgrammActivity.startCreateProgrammActivity(getActivity());
                break;
            default:
        }
    }
}
