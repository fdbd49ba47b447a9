/*
 * Connects ProjectSpeedDialog's @BindView fields and @OnClick handler to the views in its layout,
 * and releases them in unbind. The constructor looks up each required view by id and fails with
 * the quoted description if a view is absent or of the wrong type. It then attaches debouncing
 * listeners that forward to target.onClick. unbind clears fields and listeners once; a second call
 * throws.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProjectSpeedDialog_ViewBinding implements Unbinder {
    private ProjectSpeedDialog target;

    /**
     * These references are kept so that unbind can still detach the listeners after the target's
     * fields have been nulled.
     */
    private View confirmBtnView;
    private View knowBtnView;
    private View closeIvView;

    @UiThread
    public ProjectSpeedDialog_ViewBinding(ProjectSpeedDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSpeedDialog_ViewBinding(final ProjectSpeedDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view is not the expected class.
        target.hintMsgTv = Utils.findRequiredViewAsType(source, R.id.hintMsgTv, "field 'hintMsgTv'", TextView.class);
        target.projectIv = Utils.findRequiredViewAsType(source, R.id.projectIv, "field 'projectIv'", CircleImageView.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.projectNameTv, "field 'projectNameTv'", TextView.class);
        target.providerNameTV = Utils.findRequiredViewAsType(source, R.id.providerNameTV, "field 'providerNameTV'",
                TextView.class);
        // Clickable views are first fetched as a plain View so the same reference can receive the
        // listener and then be cast for the field.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, which helps keep a double tap
        // on confirm or know from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.knowBtn, "field 'knowBtn' and method 'onClick'");
        target.knowBtn = Utils.castView(view, R.id.knowBtn, "field 'knowBtn'", TextView.class);
        knowBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
        target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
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
        ProjectSpeedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call hit the exception above.
        this.target = null;

        target.hintMsgTv = null;
        target.projectIv = null;
        target.projectNameTv = null;
        target.providerNameTV = null;
        target.confirmBtn = null;
        target.knowBtn = null;
        target.closeIv = null;

        // Removing the listeners stops the views from holding references back to the cleared
        // target.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        knowBtnView.setOnClickListener(null);
        knowBtnView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
