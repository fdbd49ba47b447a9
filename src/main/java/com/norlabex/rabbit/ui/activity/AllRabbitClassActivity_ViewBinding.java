/*
 * Connects AllRabbitClassActivity to its layout. The constructor looks up the tab strip and the
 * pager by id, casts them and assigns them to the activity's fields. It also attaches a debouncing
 * click listener to the back button that forwards to the activity's onClick. unbind clears the
 * same references and the listener, and it may be called only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllRabbitClassActivity_ViewBinding implements Unbinder {
    private AllRabbitClassActivity target;

    /**
     * Kept so unbind can detach the listener from this exact view.
     */
    private View rabbitMineBackView;

    @UiThread
    public AllRabbitClassActivity_ViewBinding(AllRabbitClassActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllRabbitClassActivity_ViewBinding(final AllRabbitClassActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type; the quoted text names the
        // field in that error.
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.rabbit_mine_back, "method 'onClick'");
        rabbitMineBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // them.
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
        AllRabbitClassActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerIndicator = null;
        target.contentVp = null;

        // Removing the listener ensures the back view no longer refers to the activity through the
        // anonymous class.
        rabbitMineBackView.setOnClickListener(null);
        rabbitMineBackView = null;
    }
}
