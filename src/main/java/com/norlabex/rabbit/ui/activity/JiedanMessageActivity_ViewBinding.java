/*
 * Connects a JiedanMessageActivity to its layout: the constructor looks up seven views by resource
 * id, stores six of them in the activity's fields, and routes clicks on SenextTV and backIV to the
 * activity's onClick. unbind reverses this by nulling those fields and detaching both listeners,
 * and it may run only once.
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

public class JiedanMessageActivity_ViewBinding implements Unbinder {
    private JiedanMessageActivity target;

    /**
     * The click sources are kept here because backIV has no activity field, and unbind must still
     * reach it to remove its listener.
     */
    private View senextTVView;
    private View backIVView;

    @UiThread
    public JiedanMessageActivity_ViewBinding(JiedanMessageActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiedanMessageActivity_ViewBinding(final JiedanMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view has another type, so a layout change fails at bind time rather than later.
        target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
        target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        senextTVView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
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
        JiedanMessageActivity target = this.target;
        // A second unbind fails fast instead of silently nulling a target that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageSRL = null;
        target.titleTV = null;
        target.emptyRl = null;
        target.messageRV = null;
        target.emptyView = null;
        target.SenextTV = null;

        senextTVView.setOnClickListener(null);
        senextTVView = null;
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
