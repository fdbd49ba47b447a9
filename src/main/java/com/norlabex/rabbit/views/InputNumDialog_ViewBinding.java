/*
 * Binds an InputNumDialog to its layout with ButterKnife. numEt and confirmBtn are stored on the
 * dialog as an EditText and a TextView. Clicks on confirmBtn and cancel are both forwarded to the
 * dialog's onClick. unbind nulls those two fields and removes both listeners, so the dialog must
 * not touch numEt after unbinding.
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

public class InputNumDialog_ViewBinding implements Unbinder {
    private InputNumDialog target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputNumDialog_ViewBinding(InputNumDialog target) {
        // The decor view only contains numEt and the buttons after the dialog's content has been
        // set. Binding earlier makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputNumDialog_ViewBinding(final InputNumDialog target, View source) {
        this.target = target;

        View view;
        // Throws if numEt is missing or is not an EditText. The field gets the cast view.
        target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        // The same view serves as both the confirmBtn field and a click source. castView checks
        // that it is a TextView.
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        // A second tap before the debounce reset runs is dropped, so setNum is not called twice
        // for one entry.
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
        InputNumDialog target = this.target;
        // Fails on a repeated call, because the first call already cleared target.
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
