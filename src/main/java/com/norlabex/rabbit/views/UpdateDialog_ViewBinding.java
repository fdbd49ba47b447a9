/*
 * Binds an UpdateDialog to its layout. The constructor finds the text views, the remark list and
 * the three clickable views, stores them in the dialog's package-private fields, and sends clicks
 * to the dialog's onClick through debouncing listeners. unbind clears the fields and detaches the
 * listeners, and a second call throws.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View cancelBTView;
    private View closeIvView;
    private View okBT1View;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Searches the decor view of the dialog's window, so the layout must already be set on
        // that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step and is used for views without click
        // handlers. Clickable views are found first and cast separately, so the same View object
        // can also receive a listener.
        target.descrptionTV = Utils.findRequiredViewAsType(source, R.id.descrptionTV, "field 'descrptionTV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancelBT, "field 'cancelBT' and method 'onClick'");
        target.cancelBT = Utils.castView(view, R.id.cancelBT, "field 'cancelBT'", Button.class);
        cancelBTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
        target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.okBT1, "field 'okBT1' and method 'onClick'");
        // okBT1 is cast to ImageView, not Button, so the view with this id in the layout must be
        // an ImageView or a subclass of it.
        target.okBT1 = Utils.castView(view, R.id.okBT1, "field 'okBT1'", ImageView.class);
        okBT1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
        target.banbenhao = Utils.findRequiredViewAsType(source, R.id.banbenhao, "field 'banbenhao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descrptionTV = null;
        target.cancelBT = null;
        target.lv = null;
        target.closeIv = null;
        target.okBT1 = null;
        target.edition = null;
        target.banbenhao = null;

        // Listeners are cleared through the saved views, because the dialog's fields were already
        // set to null above.
        cancelBTView.setOnClickListener(null);
        cancelBTView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
        okBT1View.setOnClickListener(null);
        okBT1View = null;
    }
}
