/*
 * Hooks an InputJiFenZhiFuDialog1 up to its layout through ButterKnife. The constructor finds
 * confirmBtn and cancel under the root and sets a debouncing listener on each that forwards to the
 * dialog's onClick. unbind removes both listeners once and forgets the dialog.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputJiFenZhiFuDialog1_ViewBinding implements Unbinder {
    private InputJiFenZhiFuDialog1 target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputJiFenZhiFuDialog1_ViewBinding(InputJiFenZhiFuDialog1 target) {
        // Binding against the decor view requires the dialog's content view to be in place
        // already. Otherwise the required views are missing and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputJiFenZhiFuDialog1_ViewBinding(final InputJiFenZhiFuDialog1 target, View source) {
        this.target = target;

        View view;
        // Throws if confirmBtn is not in the layout. The description appears in that error.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        // The debounce blocks a repeat click until the reset it posts runs on the main thread. The
        // listener also holds target, so it must be removed in unbind.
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
        InputJiFenZhiFuDialog1 target = this.target;
        // Rejects a repeated unbind, since target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
