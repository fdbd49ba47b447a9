/*
 * Connects HottalkFragment's bound view fields and its apply-button click handler to an inflated
 * layout, and clears them again. The constructor looks each view up by id, failing when one is
 * missing or has the wrong type, and routes clicks on applyProTv to OnClick. unbind nulls the
 * fields and detaches the listener.
 */
package com.norlabex.rabbit.ui.fragment;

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

public class HottalkFragment_ViewBinding implements Unbinder {
    private HottalkFragment target;
    private View applyProTvView;

    @UiThread
    public HottalkFragment_ViewBinding(final HottalkFragment target, View source) {
        this.target = target;
        View view;
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.recycleTag = Utils.findRequiredViewAsType(source, R.id.recycleTag, "field 'recycleTag'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.applyProTv, "field 'mApplyProTv' and method 'OnClick'");
        target.mApplyProTv = Utils.castView(view, R.id.applyProTv, "field 'mApplyProTv'", TextView.class);
        // Kept so that unbind can remove the click listener from this view.
        applyProTvView = view;
        // ButterKnife's debouncing listener passes clicks on to the fragment's OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HottalkFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mallSRL = null;
        target.emptyRl = null;
        target.recycleTag = null;
        target.rv = null;
        target.mApplyProTv = null;

        applyProTvView.setOnClickListener(null);
        applyProTvView = null;
    }
}
