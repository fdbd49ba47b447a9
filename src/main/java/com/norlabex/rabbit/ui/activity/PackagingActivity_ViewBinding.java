/*
 * Binds the views of a PackagingActivity layout to the activity's fields and sends clicks on nine
 * views to the activity's single onClick(View). The constructor finds each view by id under a
 * source view, casts it where a typed field needs it, and stores it on the target. Each clickable
 * view is also kept in a field here, so that unbind can later remove its listener. unbind may run
 * only once: it nulls the activity's view fields, clears every listener installed here, and leaves
 * the binding unusable.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class PackagingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private PackagingActivity target;

    /**
     * This field and the eight View fields below each hold one view that got a click listener, so
     * unbind can remove it. They are assigned only in the two-argument constructor.
     */
    private View view2131297964;

    private View view2131296880;

    private View view2131299136;

    private View view2131297966;

    private View view2131297025;

    private View view2131296413;

    private View view2131299206;

    private View view2131297763;

    private View view2131297711;

    /**
     * Searches from the activity window's decor view, so the layout must already be set on the
     * activity; otherwise the required lookups below fail.
     */
    @UiThread
    public PackagingActivity_ViewBinding(PackagingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if source has no view with that id or the view is not of the
     * requested class. A mismatch between layout and fields therefore fails here, and the quoted
     * description names the field or method that needed the view.
     */
    @UiThread
    public PackagingActivity_ViewBinding(final PackagingActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup, so each result is copied into its own field before
        // the next lookup reassigns it.
        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.GoodsRlv = Utils.findRequiredViewAsType(source, R.id.GoodsRlv, "field 'GoodsRlv'", RecyclerView.class);
        target.madeRlv = Utils.findRequiredViewAsType(source, R.id.madeRlv, "field 'madeRlv'", RecyclerView.class);
        target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
        // A view that is both a field and a click target is found once. It is cast for the typed
        // field, and the same untyped reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
        target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
        view2131297964 = view;
        // All nine listeners forward to target.onClick, so the activity has to tell views apart by
        // their id. The debouncing base class drops further clicks until the main thread has
        // handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Nameedit only gets a field and no listener, unlike Phoneedit just below.
        target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit' and method 'onClick'");
        target.Phoneedit = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.priseTv = Utils.findRequiredViewAsType(source, R.id.priseTv, "field 'priseTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_phone, "field 'Phoneupdate' and method 'onClick'");
        target.Phoneupdate = Utils.castView(view, R.id.update_phone, "field 'Phoneupdate'", TextView.class);
        view2131299136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publishRl, "field 'publishRl' and method 'onClick'");
        target.publishRl = Utils.castView(view, R.id.publishRl, "field 'publishRl'", RelativeLayout.class);
        view2131297966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
        target.lineRls = Utils.findRequiredViewAsType(source, R.id.lineRls, "field 'lineRls'", LinearLayout.class);
        target.relaRls = Utils.findRequiredViewAsType(source, R.id.relaRls, "field 'relaRls'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.getDiscountRl, "field 'getDiscountRl' and method 'onClick'");
        target.getDiscountRl = Utils.castView(view, R.id.getDiscountRl, "field 'getDiscountRl'", RelativeLayout.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.discount_null = Utils.findRequiredViewAsType(source, R.id.discount_null, "field 'discount_null'", ImageView.class);
        // wantTv, nothingTv and moreRl are click targets only. No activity field is assigned for
        // them, so the stored view is the only reference kept.
        view = Utils.findRequiredView(source, R.id.wantTv, "method 'onClick'");
        view2131299206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nothingTv, "method 'onClick'");
        view2131297763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreRl, "method 'onClick'");
        view2131297711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Works in a fixed order: it takes and clears target first, so any later call throws; then it
     * nulls the twenty view fields on the activity; then it removes each listener and drops the
     * stored view.
     */
    @Override
    @CallSuper
    public void unbind() {
        PackagingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that reads them after
        // unbind gets a NullPointerException.
        target.titleTV = null;
        target.text1 = null;
        target.GoodsRlv = null;
        target.madeRlv = null;
        target.serviceRlv = null;
        target.publishBtn = null;
        target.Nameedit = null;
        target.Phoneedit = null;
        target.priseTv = null;
        target.descTv = null;
        target.types = null;
        target.Phoneupdate = null;
        target.publishRl = null;
        target.scroll = null;
        target.lineRl = null;
        target.lineRls = null;
        target.relaRls = null;
        target.getDiscountRl = null;
        target.backIV = null;
        target.discount_null = null;

        // Clearing the listener stops clicks from reaching the activity. Nulling the field means
        // the binding no longer references the view. The constructor set all nine fields, and the
        // check above rules out a repeat call, so none of them is null here.
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131299136.setOnClickListener(null);
        view2131299136 = null;
        view2131297966.setOnClickListener(null);
        view2131297966 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131299206.setOnClickListener(null);
        view2131299206 = null;
        view2131297763.setOnClickListener(null);
        view2131297763 = null;
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
    }
}
