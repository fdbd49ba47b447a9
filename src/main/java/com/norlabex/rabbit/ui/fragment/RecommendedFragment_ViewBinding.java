/*
 * Butter Knife binding for RecommendedFragment: the constructor assigns the title, refresh layout,
 * both lists and the empty view to the fragment's fields, then routes backIV clicks through a
 * debouncing listener to target.onClick. The back icon itself is stored in backIVView because
 * unbind needs it to remove that listener after the fields are nulled.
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

/**
 * Binds RecommendedFragment's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class RecommendedFragment_ViewBinding implements Unbinder {
    private RecommendedFragment target;

    private View backIVView;

    @UiThread
    public RecommendedFragment_ViewBinding(final RecommendedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when its id
        // is missing under source or the view has another type.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
        target.financingRlv1 = Utils.findRequiredViewAsType(source, R.id.financingRlv1, "field 'financingRlv1'", RecyclerView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid repeat taps do not all reach onClick.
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
        RecommendedFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.refreshLayout = null;
        target.financingRlv = null;
        target.financingRlv1 = null;
        target.emptyRl = null;

        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
