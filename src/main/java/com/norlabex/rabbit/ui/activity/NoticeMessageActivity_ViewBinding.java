/*
 * Connects NoticeMessageActivity to its layout: the constructor looks up six required views,
 * stores them in the activity's fields, and sends taps on SenextTV and backIV to the activity's
 * single onClick(View). unbind() reverses this. It clears the activity's fields, detaches both
 * click listeners, and drops its own reference to the activity. Creation must happen after the
 * activity's content view is set, because every lookup is required and fails if an id is missing.
 * unbind() may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NoticeMessageActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class NoticeMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * second call.
     */
    private NoticeMessageActivity target;

    /**
     * The SenextTV and backIV views are kept here so unbind() can remove their listeners. backIV
     * has no field on the activity, so this reference is the only way to reach it.
     */
    private View SenextTVView;
    private View backIVView;

    @UiThread
    public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
        // Searches from the window's decor view, so the whole activity hierarchy is in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeMessageActivity_ViewBinding(final NoticeMessageActivity target, View source) {
        this.target = target;

        View view;
        target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        // One lookup serves both the SenextTV field and its click listener; the description string
        // only appears in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
        target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        SenextTVView = view;
        // Both clickable views call the same target.onClick, so that method must branch on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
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
        NoticeMessageActivity target = this.target;
        // Calling unbind() a second time fails here instead of writing nulls into an activity that
        // may be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageSRL = null;
        target.titleTV = null;
        target.emptyRl = null;
        target.messageRV = null;
        target.emptyView = null;
        target.SenextTV = null;

        // Listeners are removed through the stored views rather than the activity's fields, which
        // were nulled just above.
        SenextTVView.setOnClickListener(null);
        SenextTVView = null;
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
