/*
 * Wires the single cancel view of an InputServicesDialog to its onClick through ButterKnife, and
 * keeps the view so unbind can remove the listener. No field of the dialog is written.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputServicesDialog_ViewBinding implements Unbinder {
    private InputServicesDialog target;

    private View cancelView;

    @UiThread
    public InputServicesDialog_ViewBinding(InputServicesDialog target) {
        // The decor view must already hold the dialog's layout, or the cancel lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputServicesDialog_ViewBinding(final InputServicesDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        // Debouncing ensures a double tap reaches onClick once, so setNum is not called twice.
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
        InputServicesDialog target = this.target;
        // Throws on a second unbind, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
