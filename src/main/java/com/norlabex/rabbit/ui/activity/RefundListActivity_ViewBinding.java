/*
 * Binds RefundListActivity's title, refresh layout, empty view and recycler view by id, and
 * forwards debounced back-image clicks to its onClick; unbind clears them and may run only once.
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

public class RefundListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second call throw.
     */
    private RefundListActivity target;

    /**
     * The back image has no activity field, so this reference is what lets unbind remove its
     * listener.
     */
    private View view2131296413;

    @UiThread
    public RefundListActivity_ViewBinding(RefundListActivity target) {
        // Looks ids up across the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // A missing back image fails here with an error that names the onClick method.
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        view2131296413 = view;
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
        RefundListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.refreshLayout = null;
        target.emptyRl = null;
        target.recycle = null;

        // Detaches the click listener through the stored view, then drops the reference.
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
    }
}
