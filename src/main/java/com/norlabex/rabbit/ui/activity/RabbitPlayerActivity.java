/*
 * Plays one course chapter's audio and shows its details and a paged comment list, loading both
 * from the API with the id and uid extras. The details land in mDetails, which the play,
 * manuscript, course and share actions check before acting. Playback creates a MediaPlayer on the
 * first play tap and prepares it asynchronously. From then on a 500 ms repeating task copies its
 * position onto the seek bar, until onDestroy removes the task and releases the player. A layout
 * listener infers the soft keyboard from the visible window frame, shows the comment send button
 * while the keyboard is up, and notifies a registered listener.
 */
package com.norlabex.rabbit.ui.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlayerCommentsListBean;
import com.norlabex.rabbit.model.PlayerCourseDetails;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.RabbitPlayerCommentsAdapter;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.RabbitPlayerBottomDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程音频播放：章节信息、播放进度、点赞、评论、文稿、进入课程、分享
 */
public class RabbitPlayerActivity extends BaseActivity {

    @BindView(R.id.player_recylcerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rabbit_player_title)
    TextView mTitle;
    @BindView(R.id.rabbit_player_cover)
    RoundedImageView mCover;
    @BindView(R.id.rabbit_player_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.rabbit_player_duration_time)
    TextView mDurationTimeTv;
    @BindView(R.id.rabbit_player_seek)
    SeekBar mSeekBar;
    @BindView(R.id.rabbit_play_start)
    ImageView mPlayBtn;
    @BindView(R.id.rabbit_course_img)
    RoundedImageView mCourseCover;
    @BindView(R.id.rabbit_course_title)
    TextView mCourseTitle;
    @BindView(R.id.rabbit_course_study_number)
    TextView mCourseStudyNumber;
    @BindView(R.id.rabbit_play_comments_number)
    TextView mCommentsNumber;
    @BindView(R.id.rabbit_player_like_btn)
    ImageView mChapterLikeBtn;
    @BindView(R.id.rabbit_player_like_num)
    TextView mChapterLikeNum;
    @BindView(R.id.rabbit_player_commont_btn)
    ImageView mCommontsBtn;
    @BindView(R.id.rabbit_player_commont_num)
    TextView mCommontsNum;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.rabbit_player_release_btn)
    Button mReleaseBtn;
    @BindView(R.id.rabbit_player_handle_layout)
    LinearLayout mHandleLayout;
    @BindView(R.id.input_comments_et)
    EditText mCommentsEt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mallSRL;

    /** 软键盘弹起/收起回调（评论弹窗使用） */
    public interface OnSoftKeyboardStateListener {
        void onSoftKeyboardUp();

        void onSoftKeyboardDown();
    }

    /**
     * Sent with every request through idParams.
     */
    private String id;
    private String uid;
    /**
     * 1-based number of the last comment page requested. It is rolled back when a later page fails
     * to load.
     */
    private int commentPage = 1;
    /**
     * Total comment count reported by the server, also handed to the comment dialog.
     */
    private int commentNum;
    /**
     * One list shared by the adapter and the comment dialog. Page 1 replaces it and later pages
     * append to it.
     */
    private final List<PlayerCommentsListBean.ListBean> comments = new ArrayList<>();
    private RabbitPlayerCommentsAdapter commentsAdapter;
    private PlayerCourseDetails mDetails;
    private MediaPlayer mediaPlayer;
    /**
     * Set only in the prepared callback. It guards seeking, progress updates and play/pause,
     * because the player cannot do these before it is prepared.
     */
    private boolean prepared;
    /**
     * Last inferred keyboard state, used so callbacks fire only on a change.
     */
    private boolean keyboardUp;
    private OnSoftKeyboardStateListener softKeyboardStateListener;
    private final Handler progressHandler = new Handler();
    /**
     * Reposts itself every 500 ms even while paused, and stops only when onDestroy removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                // The seek bar max is the duration in milliseconds, so progress is in milliseconds
                // too.
                mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                mCurrentTimeTv.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            progressHandler.postDelayed(this, 500);
        }
    };

    /**
     * Holds one listener. A later call replaces the earlier one, and null stops the notifications.
     */
    public void setOnSoftKeyboardStateListener(OnSoftKeyboardStateListener listener) {
        softKeyboardStateListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rabbit_player;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        commentsAdapter = new RabbitPlayerCommentsAdapter(mContext, R.layout.item_player_comments, comments);
        commentsAdapter.setHuid(uid, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(commentsAdapter);
        // Pull-to-refresh is off, so only load-more asks for further pages. Page 1 is requested in
        // initViews.
        mallSRL.setEnableRefresh(false);
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the fetch. getComments undoes this if the request fails.
            commentPage++;
            getComments();
        });
        mReleaseBtn.setVisibility(View.GONE);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so the task's own setProgress calls do not loop
                // back into seekTo.
                if (fromUser && mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            mRootView.getWindowVisibleDisplayFrame(rect);
            // Hidden height is the root height minus the bottom of the visible frame. With a root
            // of 2000 and a visible bottom of 1200, 800 is hidden, which is above 500, so the
            // keyboard counts as up. A 100-pixel gap does not.
            int hidden = mRootView.getRootView().getHeight() - rect.bottom;
            boolean up = hidden > mRootView.getRootView().getHeight() / 4;
            // Global layout fires on every layout pass, so acting only on a state change avoids
            // repeated callbacks.
            if (up != keyboardUp) {
                keyboardUp = up;
                mReleaseBtn.setVisibility(up ? View.VISIBLE : View.GONE);
                if (softKeyboardStateListener != null) {
                    if (up) {
                        softKeyboardStateListener.onSoftKeyboardUp();
                    } else {
                        softKeyboardStateListener.onSoftKeyboardDown();
                    }
                }
            }
        });
        // Details and comments are requested at the same time, and either may arrive first.
        getDetails();
        getComments();
    }

    /**
     * Builds a new map on each call, so callers can add keys without affecting other requests.
     */
    private Map<String, Object> idParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        return map;
    }

    private void getDetails() {
        showLoading();
        ApiClient.getApi().playerCourseDetails(idParams())
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(details -> {
                    dismissLoading();
                    if (details != null) {
                        mDetails = details;
                        showDetails();
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    private void showDetails() {
        mTitle.setText(mDetails.getTitle());
        mCourseTitle.setText(mDetails.getCourse_title());
        mCourseStudyNumber.setText(mDetails.getStudy_number() + "人学习");
        mChapterLikeNum.setText(String.valueOf(mDetails.getLike_num()));
        // The like button is selected only when is_like equals 1.
        mChapterLikeBtn.setSelected(mDetails.getIs_like() == 1);
        GlideHelper.loadImg(mContext, mDetails.getCover(), R.mipmap.default_image_middle, mCover);
        GlideHelper.loadImg(mContext, mDetails.getCourse_cover(), R.mipmap.default_image_middle, mCourseCover);
    }

    /**
     * Page 1 clears the list and later pages append to it. Load-more stays enabled only while a
     * page returns at least one comment. The server total updates both comment counters.
     */
    private void getComments() {
        Map<String, Object> map = idParams();
        map.put("page", commentPage);
        ApiClient.getApi().playerCommentsList(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    // Called on both the success and error paths, before anything else.
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    if (bean == null) {
                        return;
                    }
                    if (commentPage == 1) {
                        comments.clear();
                    }
                    if (bean.getList() != null) {
                        comments.addAll(bean.getList());
                    }
                    commentsAdapter.setDatas(comments);
                    commentNum = bean.getNumber();
                    mCommentsNumber.setText("评论 " + commentNum);
                    mCommontsNum.setText(String.valueOf(commentNum));
                    mallSRL.setEnableLoadMore(bean.getList() != null && bean.getList().size() > 0);
                }, throwable -> {
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // Undoes the page increment so the next load-more asks for the same page
                    // again. Page 1 is never lowered.
                    if (commentPage > 1) {
                        commentPage--;
                    }
                });
    }

    /**
     * The first tap creates and prepares the player and returns, and playback then starts by
     * itself once it is prepared. Taps made while it is preparing are ignored. Later taps switch
     * between pause and play.
     */
    private void togglePlay() {
        if (mDetails == null || TextUtils.isEmpty(mDetails.getAudio_url())) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(mDetails.getAudio_url());
            } catch (IOException e) {
                // When the data source is rejected, only a toast is shown.
                ShowMessage.showToast(mContext, "音频加载失败");
                return;
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mSeekBar.setMax(mp.getDuration());
                mDurationTimeTv.setText(formatTime(mp.getDuration()));
                mp.start();
                mPlayBtn.setSelected(true);
                progressHandler.post(progressTask);
            });
            // After completion only the button is reset. The next tap calls start, which plays
            // again from the beginning.
            mediaPlayer.setOnCompletionListener(mp -> mPlayBtn.setSelected(false));
            mediaPlayer.prepareAsync();
            return;
        }
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mPlayBtn.setSelected(false);
        } else {
            mediaPlayer.start();
            mPlayBtn.setSelected(true);
        }
    }

    /**
     * Minutes are not wrapped into hours. For example, 125000 ms is 125 s, which gives 02:05, and
     * 3725000 ms gives 62:05.
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Opens the login screen and returns false when no user is logged in.
     */
    private boolean checkLogin() {
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            return false;
        }
        return true;
    }

    /**
     * Reads the code and message from the raw response instead of mapping it. On code 200 the like
     * state is flipped locally rather than fetched again. For example, is_like 0 with like_num 10
     * becomes 1 with 11.
     */
    private void likeChapter() {
        ApiClient.getApi().playerChapterlike(idParams())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(response -> {
                    if (response.getCode() == 200 && mDetails != null) {
                        boolean liked = mDetails.getIs_like() != 1;
                        mDetails.setIs_like(liked ? 1 : 0);
                        mDetails.setLike_num(mDetails.getLike_num() + (liked ? 1 : -1));
                        showDetails();
                    } else {
                        ShowMessage.showToast(mContext, response.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    /**
     * Blank input is rejected. On success the input is cleared, the keyboard is hidden and the
     * list reloads from page 1.
     */
    private void publishComment() {
        String content = mCommentsEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(mContext, "请输入评论内容");
            return;
        }
        Map<String, Object> map = idParams();
        map.put("content", content);
        ApiClient.getApi().playerPublishComments(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        mCommentsEt.setText("");
                        Utils.hideKeyBoard(this);
                        commentPage = 1;
                        getComments();
                    } else {
                        ShowMessage.showToast(mContext, response.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    @OnClick({R.id.rabbit_play_start, R.id.rabbit_player_like_btn, R.id.rabbit_player_commont_btn, R.id.rabbit_player_release_btn, R.id.rabbit_play_list, R.id.rabbit_play_last, R.id.rabbit_play_next, R.id.rabbit_player_back, R.id.rabbit_toview_manuscripts, R.id.rabbit_enter_course_tv, R.id.rabbit_player_share_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rabbit_player_back:
                finish();
                break;
            case R.id.rabbit_play_start:
                togglePlay();
                break;
            case R.id.rabbit_player_like_btn:
                if (checkLogin()) {
                    likeChapter();
                }
                break;
            case R.id.rabbit_player_commont_btn:
                RabbitPlayerBottomDialog dialog = new RabbitPlayerBottomDialog();
                // Hands the dialog the ids, the shared comment list, the count, the current page
                // and this activity.
                dialog.setRequestParams(id, uid, comments, commentNum, commentPage, this);
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.rabbit_player_release_btn:
                if (checkLogin()) {
                    publishComment();
                }
                break;
            case R.id.rabbit_toview_manuscripts:
                if (mDetails != null) {
                    WebViewActivity.showH5(mContext, mDetails.getManuscript_url(), "文稿");
                }
                break;
            case R.id.rabbit_enter_course_tv:
                if (mDetails != null) {
                    ClassDetailActivity.startClassDetailActivity(mContext, String.valueOf(mDetails.getCourse_id()), null, null);
                }
                break;
            case R.id.rabbit_player_share_btn:
                if (mDetails != null) {
                    new ShareBottomDialog(this, mDetails.getShare_url(), mDetails.getTitle(), mDetails.getCourse_title()).show();
                }
                break;
            // The playlist, previous and next buttons land here and only show a toast.
            default:
                ShowMessage.showToast(mContext, "暂无更多章节");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The task is removed first so it cannot run against a released or null player. release
        // frees the player, and the field is cleared after it.
        progressHandler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
