/*
 * Connects an InputShopPingNumDialog to dialog_input_count1's views via ButterKnife. numEt and
 * confirmBtn are stored on the dialog, and confirmBtn and cancel each get a debouncing listener
 * that calls the dialog's onClick. unbind clears both dialog fields and both listeners once, after
 * which reading numEt on the dialog gives null.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputShopPingNumDialog_ViewBinding implements Unbinder {
    private InputShopPingNumDialog target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputShopPingNumDialog_ViewBinding(InputShopPingNumDialog target) {
        // Looks up views under the window's decor view. This requires the dialog's content to be
        // set first, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputShopPingNumDialog_ViewBinding(final InputShopPingNumDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming "field 'numEt'" if the id is absent or the view is not an
        // EditText.
        target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        // confirmBtn is both a stored field and a click target. castView verifies it is a TextView
        // before assignment.
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        // The debounce keeps a fast double tap from reaching setNum twice.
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
        InputShopPingNumDialog target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numEt = null;
        target.confirmBtn = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
