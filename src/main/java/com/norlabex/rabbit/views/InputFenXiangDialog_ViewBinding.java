/*
 * Wires the confirmBtn and cancel views of an InputFenXiangDialog to its onClick through
 * ButterKnife. No view is stored on the dialog itself. This object only keeps the two button views
 * so that unbind can later remove their listeners and drop the reference to the dialog.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputFenXiangDialog_ViewBinding implements Unbinder {
    private InputFenXiangDialog target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputFenXiangDialog_ViewBinding(InputFenXiangDialog target) {
        // Roots the lookups at the window's decor view. This works only after the dialog's layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputFenXiangDialog_ViewBinding(final InputFenXiangDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming "method 'onClick'" if the layout
        // has no confirmBtn.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        // The debouncing listener lets one click through and blocks the next until its posted
        // reset runs. A double tap does not call setNum1 twice.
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
        InputFenXiangDialog target = this.target;
        // Throws if unbind already ran, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
