/*
 * Connects an InputDeleDialog1 to its views through ButterKnife. The constructor looks up text2,
 * confirmBtn and cancel under a root view, stores text2 on the dialog, and sends clicks on both
 * buttons to the dialog's onClick. unbind undoes this exactly once: it clears text2 and both
 * listeners.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class InputDeleDialog1_ViewBinding implements Unbinder {
    private InputDeleDialog1 target;

    private View confirmBtnView;
    private View cancelView;

    @UiThread
    public InputDeleDialog1_ViewBinding(InputDeleDialog1 target) {
        // Uses the window's decor view as the root. The dialog's content must therefore already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDeleDialog1_ViewBinding(final InputDeleDialog1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if R.id.text2 is absent or is not a TextView. The quoted
        // description is what the exception message names.
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        confirmBtnView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run. A fast double tap therefore reaches onClick once.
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
        InputDeleDialog1 target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text2 = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
