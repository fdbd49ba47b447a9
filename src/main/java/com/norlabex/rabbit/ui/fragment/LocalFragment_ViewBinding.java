/*
 * Built with the fragment and its inflated root view. It looks up each id in that view and stores
 * the typed result in the matching LocalFragment field, which must therefore be non-private.
 * unbind() sets those fields back to null, and only the first call succeeds.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LocalFragment's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class LocalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind(). The null check in unbind() relies
     * on this.
     */
    private LocalFragment target;

    /**
     * If any of the three ids is missing from source, or refers to a view of another class, the
     * lookup throws an exception naming the quoted field.
     */
    @UiThread
    public LocalFragment_ViewBinding(final LocalFragment target, View source) {
        this.target = target;

        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    }

    /**
     * Must run on the same thread as the constructor, after which LocalFragment's three view
     * fields are null again.
     */
    @Override
    @CallSuper
    public void unbind() {
        LocalFragment target = this.target;
        // A second call finds target already cleared and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mallSRL = null;
        target.rv = null;
        target.emptyRl = null;
    }
}
