/*
 * Finds the title text under the given root, stores it into ChooseCityActivity.titleTV, and routes
 * back-icon taps to the activity's onClick through a debouncing listener. The target and the back
 * view are kept so that unbind can clear the field and detach the listener. unbind throws if
 * called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds ChooseCityActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class ChooseCityActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ChooseCityActivity target;

    /**
     * Held only so unbind can remove the listener.
     */
    private View backIVView;

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
        this.target = target;

        View view;
        // Throws if titleTV is absent or is not a TextView.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick finishes the activity when the view id is backIV.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
