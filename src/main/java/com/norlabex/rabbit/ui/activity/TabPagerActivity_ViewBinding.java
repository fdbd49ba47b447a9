/*
 * Connects a TabPagerActivity to its layout: titleTV, the pager and the tab indicator are found by
 * id and stored in the activity's fields, and backIV clicks are sent to onClick. unbind clears
 * those fields and removes the listener.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds TabPagerActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class TabPagerActivity_ViewBinding implements Unbinder {
    private TabPagerActivity target;

    private View backIVView;

    @UiThread
    public TabPagerActivity_ViewBinding(TabPagerActivity target) {
        // Uses the activity's decor view, the root of its window, as the tree searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabPagerActivity_ViewBinding(final TabPagerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name in its message if the id is
        // missing or has another view type.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        // The debouncing listener drops rapid repeat taps before calling onClick.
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
        TabPagerActivity target = this.target;
        // A second call to unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.mViewPager = null;
        target.tablayout = null;

        // Removing the listener stops backIV from keeping the activity reachable after unbinding.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
