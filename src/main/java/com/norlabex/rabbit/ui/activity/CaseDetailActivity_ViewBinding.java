/*
 * Butter Knife binding for CaseDetailActivity. The constructor fills titleTv and webView from the
 * view tree and attaches a debouncing click listener on backIV that calls the activity's onClick.
 * unbind clears both fields and detaches the listener, and it throws if called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
    private CaseDetailActivity target;
    private View backIVView;

    @UiThread
    public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
        // The search root is the activity window's decor view, so any view in its content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // backIV has no field in the activity, so only its click is bound, and the view is kept
        // here so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        this.backIVView = view;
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
        CaseDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here makes any second unbind reach the exception above.
        this.target = null;
        target.titleTv = null;
        target.webView = null;
        this.backIVView.setOnClickListener(null);
        this.backIVView = null;
    }
}
