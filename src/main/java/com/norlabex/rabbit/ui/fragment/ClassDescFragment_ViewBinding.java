/*
 * Points ClassDescFragment's webview and recycle fields at the views with those ids in the
 * inflated layout, and sets both back to null in unbind.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds ClassDescFragment's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class ClassDescFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks that unbind has already run.
     */
    private ClassDescFragment target;

    @UiThread
    public ClassDescFragment_ViewBinding(final ClassDescFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another class; the quoted field name
        // goes into that message.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDescFragment target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, ClassDescFragment.showDetails sees a null webview and skips loading.
        target.webview = null;
        target.recycle = null;
    }
}
