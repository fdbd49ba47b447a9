/*
 * Binds a TwoBtnFatDialog to its layout. The constructor finds the message view and the three
 * clickable views, stores them in the dialog's package-private fields, and routes their clicks to
 * the dialog's onClick through debouncing listeners. unbind undoes all of this and can be called
 * only once per instance.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class TwoBtnFatDialog_ViewBinding implements Unbinder {
    private TwoBtnFatDialog target;

    /**
     * These are kept so unbind can detach the click listeners even after the dialog's own fields
     * have been cleared.
     */
    private View btnLookView;
    private View confirmBtnView;
    private View closeIvView;

    @UiThread
    public TwoBtnFatDialog_ViewBinding(TwoBtnFatDialog target) {
        // Searches the decor view of the dialog's window, so the window must already contain the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoBtnFatDialog_ViewBinding(final TwoBtnFatDialog target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.text1, "field 'contentTv'", TextView.class);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails the same way if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_look, "field 'btn_look' and method 'onClick'");
        target.btn_look = Utils.castView(view, R.id.btn_look, "field 'btn_look'", Button.class);
        btnLookView = view;
        // After a click, the debouncing listener ignores further clicks until a re-enable task it
        // posts to the view's queue has run. It then forwards the view to the dialog's onClick
        // switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
        target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoBtnFatDialog target = this.target;
        // target also serves as the bound flag: it is set to null next, so a second call to unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.btn_look = null;
        target.confirmBtn = null;
        target.closeIv = null;

        btnLookView.setOnClickListener(null);
        btnLookView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
