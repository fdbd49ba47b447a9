/*
 * The public constructor looks up titleTV, webview and backTV in the given source view and throws
 * if any of these ids is missing. It attaches debounced click listeners to backIV and backTV, and
 * both call target.onClick. unbind works only once: it nulls the fields, detaches both listeners,
 * and throws on a second call.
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
 * Binds HtmlDetailActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class HtmlDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as a sign that it already
     * ran.
     */
    private HtmlDetailActivity target;

    /**
     * The activity has no field for backIV, so its view is kept only here so that unbind can
     * remove its listener.
     */
    private View backIVView;
    private View backTVView;

    @UiThread
    public HtmlDetailActivity_ViewBinding(HtmlDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlDetailActivity_ViewBinding(final HtmlDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // backTV is both a field and a click source, so one lookup serves both, and castView
        // checks its type.
        view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onClick'");
        target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextView.class);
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
        HtmlDetailActivity target = this.target;
        // Clearing target right after this check makes any later call fail here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.webview = null;
        target.backTV = null;

        // Detaching the listeners stops these views from calling back into an activity that has
        // already unbound.
        backIVView.setOnClickListener(null);
        backIVView = null;
        backTVView.setOnClickListener(null);
        backTVView = null;
    }
}
