/*
 * Binds an InputDeleDialog to its layout with ButterKnife. text2, cancel and confirmBtn are stored
 * on the dialog, and taps on cancel and confirmBtn both go to the dialog's onClick. The button
 * views are also kept in this object so unbind can remove their listeners after it has cleared the
 * dialog's fields.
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

public class InputDeleDialog_ViewBinding implements Unbinder {
    private InputDeleDialog target;

    private View cancelView;
    private View confirmBtnView;

    @UiThread
    public InputDeleDialog_ViewBinding(InputDeleDialog target) {
        // The decor view is only a usable root once the dialog's content view exists. Otherwise
        // findRequiredView cannot find the ids and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDeleDialog_ViewBinding(final InputDeleDialog target, View source) {
        this.target = target;

        View view;
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        // castView checks that the view found for cancel is a TextView before storing it, and
        // throws with the given description if it is not. The raw view is still kept in cancelView
        // for unbind.
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // The anonymous listener captures target. That capture is why unbind must detach it rather
        // than only null the fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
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
        InputDeleDialog target = this.target;
        // Guards against a double unbind. After the first call target is null, and every bound
        // field on the dialog is null too, so code on the dialog must not read them after
        // unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text2 = null;
        target.cancel = null;
        target.confirmBtn = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
