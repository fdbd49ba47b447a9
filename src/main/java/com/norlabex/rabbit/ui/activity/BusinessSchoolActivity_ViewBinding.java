/*
 * Wires BusinessSchoolActivity's views and clicks for Butter Knife. The constructor looks up each
 * required view by id under the given root, casts it and stores it in the activity's fields. For
 * iv_dismiss, relaRl and iv_play it also keeps its own reference and installs a debouncing
 * listener that forwards to the activity's onClick. unbind undoes all of this once: it clears the
 * activity fields, detaches the three listeners and drops its references, and a second call
 * throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.CircleProgressView;

public class BusinessSchoolActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a later unbind uses that null to detect that the bindings are
     * already cleared.
     */
    private BusinessSchoolActivity target;
    /**
     * These three view references are kept only so unbind can remove the click listeners it
     * installed.
     */
    private View ivDismissView;
    private View relaRlView;
    private View ivPlayView;

    @UiThread
    public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target) {
        // The window's decor view is the search root, so views are found anywhere in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessSchoolActivity_ViewBinding(final BusinessSchoolActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing, using the quoted description in its
        // message. The same view then serves both the field binding and the click binding.
        View view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'iv_dismiss' and method 'onClick'");
        target.iv_dismiss = Utils.castView(view, R.id.iv_dismiss, "field 'iv_dismiss'", ImageView.class);
        this.ivDismissView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.teacher_img = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacher_img'", ImageView.class);
        target.second_title = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'second_title'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.relaRl, "field 'relaRl' and method 'onClick'");
        target.relaRl = Utils.castView(view2, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
        this.relaRlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDurationTimeTv = Utils.findRequiredViewAsType(source, R.id.DurationTimeTv, "field 'mDurationTimeTv'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.cpv_progress, "field 'mProgressView'", CircleProgressView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view3, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        this.ivPlayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local before the field is cleared, so the rest of the method
        // can still reach it.
        BusinessSchoolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_dismiss = null;
        target.teacher_img = null;
        target.second_title = null;
        target.relaRl = null;
        target.mDurationTimeTv = null;
        target.mProgressView = null;
        target.mIvPlay = null;
        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the activity.
        this.ivDismissView.setOnClickListener(null);
        this.ivDismissView = null;
        this.relaRlView.setOnClickListener(null);
        this.relaRlView = null;
        this.ivPlayView.setOnClickListener(null);
        this.ivPlayView = null;
    }
}
