/*
 * Binds the confirmBtn and cancel views of an InputzhifuDialog to its onClick using ButterKnife.
 * The views are kept in this object only so unbind can later detach the listeners and release the
 * dialog. No dialog field is assigned.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputzhifuDialog_ViewBinding implements Unbinder {
    private InputzhifuDialog target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputzhifuDialog_ViewBinding(InputzhifuDialog target) {
        // The decor view works as root only once the dialog's layout is set. Before that, the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputzhifuDialog_ViewBinding(final InputzhifuDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup. A layout without confirmBtn fails here with an exception quoting the
        // description.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        // Debounced: a second click before the posted reset is ignored. The listener holds target
        // until unbind removes it.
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
        InputzhifuDialog target = this.target;
        // Throws when unbind has already run, since target was cleared then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
