/*
 * Binds a RabbitPlayerActivity's widgets out of a view tree and sends clicks on eleven views to
 * the activity's single onClick(View), then undoes all of it in unbind. The constructor looks up
 * each id in source, casts it and stores it in an activity field. For each clickable id it also
 * keeps the view in a private field and attaches a DebouncingOnClickListener that calls
 * target.onClick. unbind nulls target first, then clears every activity field and detaches every
 * listener, so a second unbind throws instead of running twice.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RabbitPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null means the bindings have been
     * cleared, which unbind checks before doing anything.
     */
    private RabbitPlayerActivity target;

    /**
     * Each of these eleven fields keeps a view that received a click listener so unbind can detach
     * it. The first four are also stored in activity fields; the other seven are held only here.
     */
    private View playStartView;
    private View likeBtnView;
    private View commontBtnView;
    private View releaseBtnView;
    private View playListView;
    private View playLastView;
    private View playNextView;
    private View backView;
    private View manuscriptsView;
    private View enterCourseView;
    private View shareBtnView;

    @UiThread
    public RabbitPlayerActivity_ViewBinding(RabbitPlayerActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content; the content view must already be set, or the required lookups fail
        // on the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RabbitPlayerActivity_ViewBinding(final RabbitPlayerActivity target, View source) {
        this.target = target;

        // Reused scratch variable for every view that needs both a lookup and a click listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts it to the given class in one
        // step; the quoted text only names the field in the error raised when the id is absent or
        // of the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_recylcerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.rabbit_player_title, "field 'mTitle'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.rabbit_player_cover, "field 'mCover'", RoundedImageView.class);
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.rabbit_player_current_time, "field 'mCurrentTimeTv'", TextView.class);
        target.mDurationTimeTv = Utils.findRequiredViewAsType(source, R.id.rabbit_player_duration_time, "field 'mDurationTimeTv'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.rabbit_player_seek, "field 'mSeekBar'", SeekBar.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // instance stored in mPlayBtn is the same one that gets the listener.
        view = Utils.findRequiredView(source, R.id.rabbit_play_start, "field 'mPlayBtn' and method 'onClick'");
        target.mPlayBtn = Utils.castView(view, R.id.rabbit_play_start, "field 'mPlayBtn'", ImageView.class);
        playStartView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been reset, so a fast double tap reaches onClick once. The activity tells the
        // sources apart by v.getId(), because all eleven listeners call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.rabbit_course_img, "field 'mCourseCover'", RoundedImageView.class);
        target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.rabbit_course_title, "field 'mCourseTitle'", TextView.class);
        target.mCourseStudyNumber = Utils.findRequiredViewAsType(source, R.id.rabbit_course_study_number, "field 'mCourseStudyNumber'", TextView.class);
        target.mCommentsNumber = Utils.findRequiredViewAsType(source, R.id.rabbit_play_comments_number, "field 'mCommentsNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rabbit_player_like_btn, "field 'mChapterLikeBtn' and method 'onClick'");
        target.mChapterLikeBtn = Utils.castView(view, R.id.rabbit_player_like_btn, "field 'mChapterLikeBtn'", ImageView.class);
        likeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChapterLikeNum = Utils.findRequiredViewAsType(source, R.id.rabbit_player_like_num, "field 'mChapterLikeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rabbit_player_commont_btn, "field 'mCommontsBtn' and method 'onClick'");
        target.mCommontsBtn = Utils.castView(view, R.id.rabbit_player_commont_btn, "field 'mCommontsBtn'", ImageView.class);
        commontBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommontsNum = Utils.findRequiredViewAsType(source, R.id.rabbit_player_commont_num, "field 'mCommontsNum'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rabbit_player_release_btn, "field 'mReleaseBtn' and method 'onClick'");
        target.mReleaseBtn = Utils.castView(view, R.id.rabbit_player_release_btn, "field 'mReleaseBtn'", Button.class);
        releaseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHandleLayout = Utils.findRequiredViewAsType(source, R.id.rabbit_player_handle_layout, "field 'mHandleLayout'", LinearLayout.class);
        target.mCommentsEt = Utils.findRequiredViewAsType(source, R.id.input_comments_et, "field 'mCommentsEt'", EditText.class);
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mallSRL'", SmartRefreshLayout.class);
        // From here on the views are bound only for their clicks and get no activity field, so the
        // local field is the only reference unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.rabbit_play_list, "method 'onClick'");
        playListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_play_last, "method 'onClick'");
        playLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_play_next, "method 'onClick'");
        playNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_player_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_toview_manuscripts, "method 'onClick'");
        manuscriptsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_enter_course_tv, "method 'onClick'");
        enterCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rabbit_player_share_btn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the rest of the teardown runs.
        RabbitPlayerActivity target = this.target;
        // A second unbind finds target already null and throws here, because the views below have
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views it was bound to.
        target.mRecyclerView = null;
        target.mTitle = null;
        target.mCover = null;
        target.mCurrentTimeTv = null;
        target.mDurationTimeTv = null;
        target.mSeekBar = null;
        target.mPlayBtn = null;
        target.mCourseCover = null;
        target.mCourseTitle = null;
        target.mCourseStudyNumber = null;
        target.mCommentsNumber = null;
        target.mChapterLikeBtn = null;
        target.mChapterLikeNum = null;
        target.mCommontsBtn = null;
        target.mCommontsNum = null;
        target.mRootView = null;
        target.mReleaseBtn = null;
        target.mHandleLayout = null;
        target.mCommentsEt = null;
        target.mallSRL = null;

        // Each listener captures target, so removing it breaks the link from the view back to the
        // activity. The field is then nulled, which is why the listener has to be cleared first.
        playStartView.setOnClickListener(null);
        playStartView = null;
        likeBtnView.setOnClickListener(null);
        likeBtnView = null;
        commontBtnView.setOnClickListener(null);
        commontBtnView = null;
        releaseBtnView.setOnClickListener(null);
        releaseBtnView = null;
        playListView.setOnClickListener(null);
        playListView = null;
        playLastView.setOnClickListener(null);
        playLastView = null;
        playNextView.setOnClickListener(null);
        playNextView = null;
        backView.setOnClickListener(null);
        backView = null;
        manuscriptsView.setOnClickListener(null);
        manuscriptsView = null;
        enterCourseView.setOnClickListener(null);
        enterCourseView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
