/*
 * Looks up four views of an InvestorListActivity by id, stores them in the activity's fields, and
 * sends clicks on the back icon to the activity's onClick. It keeps both the activity and the back
 * view so that unbind can later null those fields and remove the listener. All lookups run in the
 * constructor, so the views must already be in the window when it is called, and unbind works only
 * once.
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
 * Binds InvestorListActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class InvestorListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private InvestorListActivity target;

    private View backIVView;

    @UiThread
    public InvestorListActivity_ViewBinding(InvestorListActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // constructor runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestorListActivity_ViewBinding(final InvestorListActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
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
        InvestorListActivity target = this.target;
        // The field is nulled before the views are released, so any later unbind call stops here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.refreshLayout = null;
        target.recycle = null;
        target.emptyRl = null;

        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
