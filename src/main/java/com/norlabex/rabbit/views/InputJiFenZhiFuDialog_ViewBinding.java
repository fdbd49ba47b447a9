/*
 * Links an InputJiFenZhiFuDialog to the confirmBtn and cancel views of its layout using
 * ButterKnife. Clicks on either are passed to the dialog's onClick, and the two views are
 * remembered here only so that unbind can strip their listeners. No field of the dialog is
 * written.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputJiFenZhiFuDialog_ViewBinding implements Unbinder {
    private InputJiFenZhiFuDialog target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputJiFenZhiFuDialog_ViewBinding(InputJiFenZhiFuDialog target) {
        // Takes the window's decor view as root. The layout must be set before this runs, or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputJiFenZhiFuDialog_ViewBinding(final InputJiFenZhiFuDialog target, View source) {
        this.target = target;

        View view;
        // The lookup is required: a layout without confirmBtn makes this throw an
        // IllegalStateException that quotes the description.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        // Debounced so that two taps arriving before the posted reset run the hook once. The
        // captured target keeps the dialog reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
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
        InputJiFenZhiFuDialog target = this.target;
        // Second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
