/*
 * Connects ApplyPositionDialog to its layout. The constructor looks up each view by id, stores it
 * in the dialog's package-private fields, and attaches click listeners to the confirm, cancel and
 * two sex views that forward to the dialog's onClick. unbind reverses this by clearing the
 * dialog's fields and detaching the listeners, and it may run only once per binding.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ApplyPositionDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that is already
     * cleared.
     */
    private ApplyPositionDialog target;

    /**
     * The four clickable views are kept here, apart from the dialog's fields, so unbind can still
     * remove their listeners after those fields are set to null.
     */
    private View confirmBtnClick;
    private View cancelClick;
    private View sexWomanClick;
    private View sexManClick;

    @UiThread
    public ApplyPositionDialog_ViewBinding(ApplyPositionDialog target) {
        // Searches from the dialog window's decor view, so the dialog's layout must already be in
        // place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyPositionDialog_ViewBinding(final ApplyPositionDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        confirmBtnClick = view;
        // ButterKnife's debouncing listener suppresses repeated clicks that arrive before the
        // previous one has been handled on the main thread; each accepted click goes to the
        // dialog's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_woman, "field 'sex_woman' and method 'onClick'");
        target.sex_woman = Utils.castView(view, R.id.sex_woman, "field 'sex_woman'", TextView.class);
        sexWomanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_man, "field 'sex_man' and method 'onClick'");
        target.sex_man = Utils.castView(view, R.id.sex_man, "field 'sex_man'", TextView.class);
        sexManClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // sexTv and lineRl get fields only and no listener.
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
        target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be nulled at once; a second call finds
        // null and throws.
        ApplyPositionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameEt = null;
        target.contentEt = null;
        target.confirmBtn = null;
        target.mobileEt = null;
        target.cancel = null;
        target.sex_woman = null;
        target.sex_man = null;
        target.sexTv = null;
        target.lineRl = null;

        // Listener removal comes last and uses the views kept here, since the dialog's fields are
        // already null by this point.
        confirmBtnClick.setOnClickListener(null);
        confirmBtnClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
        sexWomanClick.setOnClickListener(null);
        sexWomanClick = null;
        sexManClick.setOnClickListener(null);
        sexManClick = null;
    }
}
