/*
 * Connects AllShopCateActivity to its layout. The constructor finds the back image, title text and
 * both RecyclerViews by id and assigns them to the activity's fields. The back image also receives
 * a debouncing click listener that forwards to the activity's onClick. unbind nulls those fields
 * and removes the listener, and it may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class AllShopCateActivity_ViewBinding implements Unbinder {
    private AllShopCateActivity target;

    /**
     * Held separately so unbind can remove the listener from the same view.
     */
    private View backIVView;

    @UiThread
    public AllShopCateActivity_ViewBinding(AllShopCateActivity target) {
        // Resolves views from the window's decor view, that is, the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllShopCateActivity_ViewBinding(final AllShopCateActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // The back view is looked up once and then used both as the bound field, after a
        // type-checked cast, and as the click source; a missing id or a wrong type throws with the
        // quoted description.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.selectRequirementRV = Utils.findRequiredViewAsType(source, R.id.selectRequirementRV, "field 'selectRequirementRV'", RecyclerView.class);
        target.cateRlv = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateRlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllShopCateActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIV = null;
        target.titleTV = null;
        target.selectRequirementRV = null;
        target.cateRlv = null;

        // Detaching the listener ends the back view's reference to the activity.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
