/*
 * Shows one user's videos in a three-column grid. Depending on type, it takes either the works
 * list or the like list from the same owner-details response. newInstantce stores uid and type as
 * arguments, and both initVideoList and handleVideoList branch on type. getDataFromServer requests
 * the current page and passes the result to handleVideoList, which clears videoList on page 1,
 * appends the chosen list and then gives the adapter the full list. Load-more raises page; a
 * confirmed delete of an owned video resets page to 1 and reloads.
 */
package com.norlabex.rabbit.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.model.UserVideoInfo;
import com.norlabex.rabbit.model.UserVideoList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.adapter.UserVideoListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.widget.recyclerview.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class UserVideoFragment extends BaseFragment {
    @BindView(R.id.cateRlv)
    RecyclerView cateRlv;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Selects the like list from the response and leaves long-press deletion off.
     */
    public static final int TYPE_LIKE = 2;
    /**
     * Selects the works list from the response and enables long-press deletion.
     */
    public static final int TYPE_OWNER = 1;
    /**
     * Sent as owner_id with every request; read from the arguments in handleIntent.
     */
    private int uid;
    /**
     * The page asked for; page 1 also makes handleVideoList clear videoList.
     */
    int page = 1;
    /**
     * TYPE_OWNER or TYPE_LIKE from the arguments; any other value matches neither case in
     * handleVideoList.
     */
    private int type;

    private UserVideoListAdapter userVideoListAdapter;
    /**
     * Videos from every page since the last page-1 response, given whole to the adapter.
     */
    private List<UserVideo> videoList = new ArrayList<>();


    /**
     * Puts uid and type into the arguments that handleIntent reads back in initViews.
     */
    public static UserVideoFragment newInstantce(int uid, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("type", type);
        UserVideoFragment userVideoFragment = new UserVideoFragment();
        userVideoFragment.setArguments(bundle);

        return userVideoFragment;
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // handleIntent runs first, so type is set before initVideoList chooses the long-press
        // listener.
        handleIntent();
        initRefershLayout();
        // The adapter is created before the first request because handleVideoList writes to it.
        initVideoList();
        getDataFromServer();
    }


    final void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("owner_id", uid);
        params.put("page", page);
        // ApiClient::map turns the response into the UserVideoInfo that onNext receives.
        ApiClient.getApi().getVidoeOwnerDetailsData(params).map(ApiClient::map).
                subscribe(new Subscriber<UserVideoInfo>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                        // A failure shows the error message as a toast.
                        ShowMessage.showToast(getContext(), e.getMessage());
                    }


                    @Override
                    public void onNext(UserVideoInfo userVideoInfo) {
                        // A null result skips handleVideoList, so the list and the empty view stay
                        // as they were.
                        if (userVideoInfo != null) {
                            handleVideoList(userVideoInfo);
                        }
                    }
                });
    }


    private void handleVideoList(UserVideoInfo userVideoInfo) {
        // Page 1 replaces what was shown; later pages append.
        if (page == 1) {
            videoList.clear();
        }
        switch (type) {
            case TYPE_OWNER:
                UserVideoList userVideoList = userVideoInfo.getWorks_list();
                // A missing works list disables load-more and shows the empty view.
                if (userVideoList != null) {
                    List<UserVideo> userVideoLists = userVideoList.getList();
                    // A list that is present but empty changes nothing here, so load-more and the
                    // empty view keep their last state; the adapter still gets videoList below.
                    if (userVideoLists != null && userVideoLists.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        videoList.addAll(userVideoLists);
                        // The condition is already true in this branch, so load-more stays
                        // enabled.
                        videoSRL.setEnableLoadMore(userVideoLists != null && userVideoLists.size() > 0);
                    }
                } else {
                    videoSRL.setEnableLoadMore(false);
                    emptyRl.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_LIKE:
                UserVideoList userVideoListLike = userVideoInfo.getLike_list();
                if (userVideoListLike != null) {
                    List<UserVideo> userVideoLists = userVideoListLike.getList();
                    if (userVideoLists != null && userVideoLists.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        videoList.addAll(userVideoLists);
                        videoSRL.setEnableLoadMore(userVideoLists != null && userVideoLists.size() > 0);
                    }
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                    videoSRL.setEnableLoadMore(false);
                }
                break;

        }
        // Runs for every type value, including one that matches no case, so the adapter always
        // gets the cleared or extended list.
        userVideoListAdapter.setDatas(videoList);
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 for a missing key, and a type of 0 matches neither TYPE constant.
        uid = bundle.getInt("uid");
        type = bundle.getInt("type");
    }


    private void initRefershLayout() {
        // Only load-more is wired here; page returns to 1 only after a delete.
        videoSRL.setOnLoadMoreListener(refreshLayout ->{
            page++;
            getDataFromServer();
        });
    }

    private void initVideoList() {
        // Three columns, with 3 dp converted to pixels for the item spacing below.
        cateRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        userVideoListAdapter = new UserVideoListAdapter(getContext(), R.layout.item_user_video, null);
        cateRlv.setAdapter(userVideoListAdapter);
        cateRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 3), DensityUtil.dip2px(getContext(), 3)));
        userVideoListAdapter.setOnItemClickListener((parent, view, vh, position, item) -> {
            // Calls popSpecialActivity for VideoDetailActivity, then starts a new one with
            // "single" and the tapped video.
            ActivityManagerUtils.getInstance().popSpecialActivity(VideoDetailActivity.class);
            VideoDetailActivity.startVideoDetailActivity(getContext(), "single", item);
        });

        // Only the owner's own videos get a long-press delete; the like list clears the listener.
        if (type == TYPE_OWNER) {
            userVideoListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View parent, View view, RecyclerView.ViewHolder vh, int position, Object item) {

                    UserVideo UserVideo = (UserVideo) item;
                    showDelDialog(UserVideo);
                    return false;
                }
            });
        } else {
            userVideoListAdapter.setOnItemLongClickListener(null);
        }
    }


    private void showDelDialog(UserVideo video) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");//提示框标题
        builder.setMessage("确定要删除视频吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("mov_id", video.getId());
            // Sends the video id as mov_id; completion and errors do nothing.
            ApiClient.getApi().movDel(params).subscribe(new Subscriber<BaseResponse<String>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    // Code 1 only shows the server message as a toast; any other code reloads from
                    // page 1.
                    if (stringBaseResponse.getCode() == 1) {
                        ShowMessage.showToast(getContext(), stringBaseResponse.getMsg());
                    } else {
                        page = 1;
                        getDataFromServer();
                    }
                }
            });
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The button colours are set after show(), once the dialog's buttons exist.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_video;
    }



}
