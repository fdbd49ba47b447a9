/*
 * Wires DetailsNewShopsActivity to its layout by looking views up from a root view and assigning
 * fourteen fields. It also attaches debounced click listeners to six views, each of which forwards
 * to the activity's onClick. unbind reverses this: it clears the fields and listeners and throws
 * if the bindings were already cleared.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class DetailsNewShopsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private DetailsNewShopsActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; backIv, btn_wen and
     * btn_msg have no field in the activity, so this is the only reference to them.
     */
    private View shareIvView;
    private View shouIvView;
    private View shouedIvView;
    private View backIvView;
    private View btnWenView;
    private View btnMsgView;

    @UiThread
    public DetailsNewShopsActivity_ViewBinding(DetailsNewShopsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsNewShopsActivity_ViewBinding(final DetailsNewShopsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field description in the message.
        target.Nametv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Nametv'", TextView.class);
        target.Pricetv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'Pricetv'", TextView.class);
        target.Sizetv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'Sizetv'", TextView.class);
        target.Moneytv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'Moneytv'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.Moneytype = Utils.findRequiredViewAsType(source, R.id.type_money, "field 'Moneytype'", TextView.class);
        target.Zufangtype = Utils.findRequiredViewAsType(source, R.id.type_zufang, "field 'Zufangtype'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_address_img = Utils.findRequiredViewAsType(source, R.id.tv_address_img,"field 'tv_address_img'",ImageView.class);
        // One lookup serves both the field assignment and the click listener, so the id is
        // searched once.
        view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
        target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
        shareIvView = view;
        // The debouncing listener ignores another click that arrives before the previous one has
        // been handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.shouIv,"field 'shouIv' and method 'onClick'");
        target.shouIv = Utils.castView(view,R.id.shouIv,"field 'shouIv'",ImageView.class);
        shouIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.shouedIv,"field 'shouedIv' and method 'onClick'");
        target.shouedIv = Utils.castView(view,R.id.shouedIv,"field 'shouedIv'",ImageView.class);
        shouedIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click listener; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wen, "method 'onClick'");
        btnWenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
        btnMsgView = view;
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
        DetailsNewShopsActivity target = this.target;
        // A second unbind fails here instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated or concurrent call reaches the check above.
        this.target = null;

        target.Nametv = null;
        target.Pricetv = null;
        target.Sizetv = null;
        target.Moneytv = null;
        target.type = null;
        target.Moneytype = null;
        target.Zufangtype = null;
        target.descTv = null;
        target.tv_address = null;
        target.tv_address_img = null;
        target.shareIv = null;
        target.viewpager = null;
        target.shouIv = null;
        target.shouedIv = null;
        // Detaching the listeners drops the views' references to the activity, which the anonymous
        // listeners captured.
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        shouIvView.setOnClickListener(null);
        shouIvView = null;
        shouedIvView.setOnClickListener(null);
        shouedIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        btnWenView.setOnClickListener(null);
        btnWenView = null;
        btnMsgView.setOnClickListener(null);
        btnMsgView = null;
    }
}
