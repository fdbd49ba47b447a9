/*
 * Looks up each bound view by id under a root view and writes it straight into the activity's
 * fields. It also keeps the two clickable views so their listeners can be detached later. The
 * single-argument constructor uses the window's decor view as the root, so the layout must already
 * be inflated, because a required view that is not found makes the lookup throw. Both click views
 * forward to the same onClick, which tells them apart by view id.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds PublishVideoActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the already-unbound marker.
     */
    private PublishVideoActivity target;

    /**
     * Kept only so unbind can remove this view's listener.
     */
    private View backIVView;
    private View publishBtnView;

    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.videoRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'videoRlv'", RecyclerView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'titleEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        // Drops clicks that arrive before a runnable it posts re-enables clicking, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
        publishBtnView = view;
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
        PublishVideoActivity target = this.target;
        // A second unbind throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.nextTV = null;
        target.videoRlv = null;
        target.titleEt = null;

        // Removing the listeners stops the views from holding callbacks that reference the
        // activity.
        backIVView.setOnClickListener(null);
        backIVView = null;
        publishBtnView.setOnClickListener(null);
        publishBtnView = null;
    }
}
