/*
 * Bottom dialog that lists a video's comments and lets the user post one. The caller passes the
 * video id, the anchor uid, the comments already loaded, their count, the current page and the
 * player activity through setRequestParams before showing it. Loading more raises page and fetches
 * that page; posting resets page to 1 and reloads. page, num and the comment list persist across
 * requests and are handed back to the dismiss listener, so the caller can keep them.
 */
package com.norlabex.rabbit.views;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ToastUtil;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlayerCommentsListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.RabbitPlayerActivity;
import com.norlabex.rabbit.ui.adapter.RabbitPlayerCommentsAdapter;
import com.norlabex.rabbit.utils.ScreenUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

public class RabbitPlayerBottomDialog extends BaseBottomDialog {

    /**
     * num is the comment count shown in the header; page is the last page requested and starts at
     * 1.
     */
    private int num, page = 1;
    private SmartRefreshLayout mallSRL;
    private RabbitPlayerCommentsAdapter mCommentsAdapter;
    /**
     * Owned copy backing the adapter; refills and appends change it in place.
     */
    private List<PlayerCommentsListBean.ListBean> mConmmentsList = new ArrayList<>();
    private TextView commentsNumber;
    private Button releaseBtn;
    private EditText commentsEt;
    private String id, hUid;
    private OnDialogDismissListener mListener;
    private RabbitPlayerActivity mActivity;

    public RabbitPlayerBottomDialog() {
    }

    /**
     * 传参
     *
     * @param list  评论
     * @param id    视屏id
     * @param num   评论数量
     * @param page  页码
     * @param uid   主播id
     */
    public void setRequestParams(String id, String uid, List<PlayerCommentsListBean.ListBean> list, int num, int page, RabbitPlayerActivity mActivity) {
        // Must run before the dialog is shown, since bindView uses mActivity, hUid and num; a null
        // list keeps the current contents, otherwise the list is copied in.
        this.id = id;
        this.hUid = uid;
        this.num = num;
        this.page = page;
        this.mActivity = mActivity;
        if (list != null) {
            mConmmentsList.clear();
            mConmmentsList.addAll(list);
        }
    }

    /**
     * dialog销毁监听
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener must be set before the dialog is dismissed, because it is called here with
        // no null check.
        mListener.onDismiss(page, mConmmentsList, num);
    }

    @Override
    public void bindView(View v) {
        //让EditText上移
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //让EditText上移
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //适配华为有虚拟按钮的手机btn按钮上移
        boolean hasNavigationBar = ScreenUtils.hasNavBar(getContext());
        //获取现实屏幕的大小
        int[] screenPixel = DensityUtil.getScreenPixel(getContext());
        //获取虚拟按钮的高
        int navHeight = hasNavigationBar ? ScreenUtils.getNavigationBarHeight(getContext()) : 0;
        //获取屏幕高
        int height = screenPixel[1] - navHeight - DensityUtil.getStatusBarHeight(getContext());
        //设置屏幕高度
        View parentRl = v.findViewById(R.id.parentRl);
        //给parentRl加高
        ViewGroup.LayoutParams parentRlLayoutParams = parentRl.getLayoutParams();
        // Panel height is the screen height minus the navigation bar (when present) and the status
        // bar, e.g. 1920 - 120 - 60 = 1740 pixels.
        parentRlLayoutParams.height = height;
        //获取评论数量
        commentsNumber = (TextView) v.findViewById(R.id.comments_pop_number);
        commentsNumber.setText(String.valueOf("评论 " + num));
        mallSRL = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.comments_pop_recylcerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mCommentsAdapter = new RabbitPlayerCommentsAdapter(getContext(), R.layout.item_player_comments, mConmmentsList);
        mCommentsAdapter.setHuid(hUid, true);
        recyclerView.setAdapter(mCommentsAdapter);
        releaseBtn = (Button) v.findViewById(R.id.comments_pop_release_btn);
        commentsEt = (EditText) v.findViewById(R.id.input_comments_et);
        //输入法
        mActivity.setOnSoftKeyboardStateListener(new RabbitPlayerActivity.OnSoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardUp() {
                setReleaseBtnBg();
                releaseBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardDown() {
                releaseBtn.setVisibility(View.GONE);
            }
        });
        commentsEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setReleaseBtnBg();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击发布按钮
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when selected, that is when the trimmed text is non-empty; the input
                // is cleared and the keyboard hidden before the reply arrives.
                if (releaseBtn.isSelected()) {
                    publishCommentsRequest();
                    commentsEt.setText("");
                    Utils.hideKeyBoard(getContext(), commentsEt);
                }
            }
        });
        // 刷新Smartlayout
        initRefreshLayout();
        //点击背景关闭dialog
        v.findViewById(R.id.test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击关闭
        v.findViewById(R.id.comments_pop_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setReleaseBtnBg() {
        if (commentsEt.getText().toString().trim().isEmpty()) {
            releaseBtn.setSelected(false);
        } else {
            releaseBtn.setSelected(true);
        }
    }

    private void initRefreshLayout() {
        // Each load-more gesture advances page before fetching, so a failed fetch must undo it.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getCommentsListData();
        });
    }

    private void getCommentsListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", hUid);
        params.put("page", page);
        ApiClient.getApi().playerCommentsList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<PlayerCommentsListBean>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Rolls page back so the next load-more retries the same page; page 1 is
                        // never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(PlayerCommentsListBean playerCommentsListBean) {
                        // Page 1 replaces the list, later pages append; a non-empty result also
                        // updates num and the header from the server's total.
                        if (page == 1) {
                            mConmmentsList.clear();
                        }
                        if (playerCommentsListBean.getList() != null && playerCommentsListBean.getList().size() > 0) {
                            mConmmentsList.addAll(playerCommentsListBean.getList());
                            num = playerCommentsListBean.getNumber();
                            commentsNumber.setText(String.valueOf("评论 " + playerCommentsListBean.getNumber()));
                            mCommentsAdapter.setDatas(mConmmentsList);
                        } else {
                            if (page == 1) {
                                // An empty first page clears the adapter; an empty later page
                                // keeps what is shown.
                                mCommentsAdapter.setDatas(null);
                            }
                        }
                        // Load-more stays enabled only while the last page returned items.
                        mallSRL.setEnableLoadMore(playerCommentsListBean.getList() != null && playerCommentsListBean.getList().size() > 0);
                    }
                });
    }

    private void publishCommentsRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        final String content = commentsEt.getText().toString().trim();
        params.put("content", content);
        params.put("uid", hUid);
        ApiClient.getApi().playerPublishComments(params)
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the text that was cleared when posting began.
                        commentsEt.setText(content);
                        ToastUtil.showShort(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseBean) {
                        // Any reply, whatever its code, reloads from page 1 so the list and count
                        // reflect the post.
                        page = 1;
                        getCommentsListData();
                        ToastUtil.showShort(getContext(), baseBean.getMsg());
                    }
                });
    }

    public void setDialogDismissListener(OnDialogDismissListener listener) {
        mListener = listener;
    }


    public interface OnDialogDismissListener {
        void onDismiss(int page, List<PlayerCommentsListBean.ListBean> commentsListData, int number);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.rabbit_player_comments_pop;
    }
}
