/*
 * Binds the seven view fields of GuideActivity from the activity's decor view. It routes clicks on
 * four views to GuideActivity.onClick, including a background image that has no field. unbind()
 * clears the fields and listeners and may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null here means the bindings have already been released.
     */
    private GuideActivity target;
    private View jumpTvClickView;
    private View startIvClickView;
    private View mGuideOneBtnClickView;
    /**
     * The only reference to iv_guide_bg, which gets a listener but no activity field. Without it,
     * unbind() could not remove that listener.
     */
    private View guideBgClickView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view, so the activity's content must be set before this runs, or
        // the required ids are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mGuideVp = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mGuideVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jumpTv' and method 'onClick'");
        target.jumpTv = Utils.castView(view, R.id.tv_jump, "field 'jumpTv'", TextView.class);
        jumpTvClickView = view;
        // Further clicks are ignored until the re-enable posted to the main thread has run, so a
        // double tap on skip within that window opens MainActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide_start, "field 'startIv' and method 'onClick'");
        target.startIv = Utils.castView(view, R.id.iv_guide_start, "field 'startIv'", ImageView.class);
        startIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'mIndicatorLayout'", LinearLayout.class);
        target.mGuideOneRl = Utils.findRequiredViewAsType(source, R.id.rl_guide_one, "field 'mGuideOneRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_guide_one_btn, "field 'mGuideOneBtn' and method 'onClick'");
        target.mGuideOneBtn = Utils.castView(view, R.id.iv_guide_one_btn, "field 'mGuideOneBtn'", ImageView.class);
        mGuideOneBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up only as a plain View with no cast, since the activity stores no field for it.
        view = Utils.findRequiredView(source, R.id.iv_guide_bg, "method 'onClick'");
        guideBgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be released even while the activity instance is
        // still referenced.
        target.mGuideVp = null;
        target.jumpTv = null;
        target.startIv = null;
        target.hintTv = null;
        target.mIndicatorLayout = null;
        target.mGuideOneRl = null;
        target.mGuideOneBtn = null;

        // Detaching the listeners removes the anonymous listener objects, each of which holds the
        // activity.
        jumpTvClickView.setOnClickListener(null);
        jumpTvClickView = null;
        startIvClickView.setOnClickListener(null);
        startIvClickView = null;
        mGuideOneBtnClickView.setOnClickListener(null);
        mGuideOneBtnClickView = null;
        guideBgClickView.setOnClickListener(null);
        guideBgClickView = null;
    }
}
