/*
 * Binds the activity's annotated view fields and its click handler to views found under a root
 * view, and clears them again on unbind. The constructor looks up each required view by id, casts
 * it to the field's type, and keeps both clickable views so unbind can remove their listeners.
 * Both listeners forward to the same onClick, which branches on the view id.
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

public class RefuseAcceptActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private RefuseAcceptActivity target;

    private View view2131296413;
    private View view2131297964;

    @UiThread
    public RefuseAcceptActivity_ViewBinding(RefuseAcceptActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefuseAcceptActivity_ViewBinding(final RefuseAcceptActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        // Kept in a field because unbind must clear this view's listener.
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        view2131296413 = view;
        // Rapid repeat clicks are dropped by the debouncing listener before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
        view2131297964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefuseAcceptActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.title = null;
        target.imageListRlv = null;
        target.contentEt = null;

        // Removing the listeners drops their references to the activity.
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
    }
}
