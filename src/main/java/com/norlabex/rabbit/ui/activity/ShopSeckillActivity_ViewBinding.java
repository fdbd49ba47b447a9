/*
 * Connects ShopSeckillActivity's annotated view fields to views found under a source view, and
 * forwards back-button clicks to its onClick. The one-argument constructor uses the activity's
 * decor view as that source. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time with the field name in the message. unbind clears the fields and the click
 * listener, and it may run only once per binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopSeckillActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class ShopSeckillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private ShopSeckillActivity target;

    /**
     * Kept so that unbind can remove the listener set in the constructor.
     */
    private View backIVView;

    @UiThread
    public ShopSeckillActivity_ViewBinding(ShopSeckillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSeckillActivity_ViewBinding(final ShopSeckillActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
        target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        // The debouncing listener filters out rapid repeated taps before passing the view to
        // onClick.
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
        ShopSeckillActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds references to the views.
        target.titleTV = null;
        target.mallSRL = null;
        target.goodsListRlv = null;
        target.emptyRl = null;

        // The listener is removed before the reference is dropped, so the back view no longer
        // calls back into the activity.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
