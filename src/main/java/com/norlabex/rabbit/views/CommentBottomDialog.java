/*
 * Shows one video's comments in a paged list inside a bottom sheet and lets the user post a new
 * one. getCommentList stores the video id and resets to page 1; bindView builds the list, wires
 * load-more and the post button, then runs the first load. loadComments and publishComment share
 * movId, page and mComments: page 1 replaces the list, higher pages append to it, and a successful
 * post resets to page 1 and reloads. The id must be set before the sheet opens, because bindView
 * loads whatever movId holds at that moment.
 */
package com.norlabex.rabbit.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieComment;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.VideoCommentListAdapter;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

/**
 * Bottom sheet with a short video's comments (video/comment, paged) and a box to post one
 * (video/add-comment). Call getCommentList(movieId) before show().
 */
public class CommentBottomDialog extends BaseBottomDialog {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<MovieComment> mComments = new ArrayList<>();
    private int movId;
    private int page = 1;
    private TextView commentsNumber;
    private SmartRefreshLayout refreshLayout;
    private VideoCommentListAdapter mAdapter;

    /**
     * Sets the video whose comments are shown; they load when the sheet opens.
     */
    public void getCommentList(int movieId) {
        // mAdapter is only non-null once bindView has run, so before the sheet is shown this only
        // records the id and the load happens in bindView.
        this.movId = movieId;
        this.page = 1;
        if (mAdapter != null) {
            loadComments();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.rabbit_player_comments_pop;
    }

    @Override
    public void bindView(View v) {
        // Adjust-resize makes the window shrink when the soft keyboard opens, keeping the comment
        // box visible above it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        commentsNumber = v.findViewById(R.id.comments_pop_number);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = v.findViewById(R.id.comments_pop_recylcerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VideoCommentListAdapter(getContext(), R.layout.item_player_comments, mComments);
        recyclerView.setAdapter(mAdapter);
        // Each load-more request asks for the next page; onNext then appends because page is no
        // longer 1.
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadComments();
        });

        EditText commentsEt = v.findViewById(R.id.input_comments_et);
        Button releaseBtn = v.findViewById(R.id.comments_pop_release_btn);
        releaseBtn.setVisibility(View.VISIBLE);
        releaseBtn.setOnClickListener(view -> {
            String content = commentsEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(getContext(), "请输入评论内容");
                return;
            }
            // The box is cleared straight away, before the server answers; if posting fails,
            // onError writes the text back.
            publishComment(content, commentsEt);
            commentsEt.setText("");
            InputTools.KeyBoard(commentsEt, "close");
        });
        v.findViewById(R.id.test).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.comments_pop_dismiss).setOnClickListener(view -> dismiss());
        loadComments();
    }

    private void loadComments() {
        Map<String, Object> params = new HashMap<>();
        params.put("mov_id", movId);
        params.put("page", page);
        ApiClient.getApi().getMovCommentListData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieComment>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both call SmartRefreshLayoutUtils.onLoad so the
                        // load-more state ends whether the request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onNext(List<MovieComment> list) {
                        if (page == 1) {
                            mComments.clear();
                        }
                        if (list != null) {
                            mComments.addAll(list);
                        }
                        mAdapter.setDatas(mComments);
                        commentsNumber.setText("评论 " + mComments.size());
                        // Load-more stays enabled only while a page brings rows: an empty or null
                        // page turns it off, since there is nothing further to fetch.
                        refreshLayout.setEnableLoadMore(list != null && !list.isEmpty());
                    }
                });
    }

    private void publishComment(String content, EditText commentsEt) {
        Map<String, Object> params = new HashMap<>();
        params.put("mov_id", movId);
        params.put("content", content);
        ApiClient.getApi().addMovCommentData(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The sheet may already be closed when the reply arrives, so the toast is
                        // skipped without a context; the text is restored either way.
                        if (getContext() != null) {
                            ToastUtil.showShort(getContext(), "评论发布失败，请重试");
                        }
                        commentsEt.setText(content);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (getContext() != null) {
                            ToastUtil.showShort(getContext(), response.getMsg());
                        }
                        // Resetting to page 1 makes the reload replace the list, so the new
                        // comment and the updated count appear.
                        page = 1;
                        loadComments();
                    }
                });
    }
}
