/*
 * Links a WebViewActivity to its views: titleTv, webView and backTv are assigned from lookups by
 * id, and backIV and backTV both send clicks to the same onClick, which tells them apart by id.
 * unbind sets the three fields to null and detaches both listeners, which is why the activity's
 * page callbacks null-check titleTv and backTv.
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

/**
 * Binds WebViewActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View backIVView;
    private View backTVView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The decor view, the root of the activity's window, is the tree searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws at once, naming the field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // backTV is both a field and a click source, so the same view is cast for the field and
        // kept for its listener.
        view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
        target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
        backTVView = view;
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
        WebViewActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.webView = null;
        target.backTv = null;

        // Each listener is removed so that neither back control keeps the activity reachable.
        backIVView.setOnClickListener(null);
        backIVView = null;
        backTVView.setOnClickListener(null);
        backTVView = null;
    }
}
