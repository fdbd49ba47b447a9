/*
 * Binds TheBeltAndRoadActivity's view fields from its layout and sends back-icon clicks to its
 * OnClick method; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root it is given. After unbind the activity's view
 * fields are null, so any later use of them would throw.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class TheBeltAndRoadActivity_ViewBinding implements Unbinder {
    private TheBeltAndRoadActivity target;

    /**
     * Holds the back icon so that unbind can remove its click listener.
     */
    private View view2131296413;

    @UiThread
    public TheBeltAndRoadActivity_ViewBinding(TheBeltAndRoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheBeltAndRoadActivity_ViewBinding(final TheBeltAndRoadActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_the_belt_and_road, "field 'mBanner'", MZBannerView.class);
        target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.the_belt_and_road_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_the_belt_and_road, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
        view2131296413 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TheBeltAndRoadActivity target = this.target;
        // A second unbind throws instead of clearing twice; target is set to null first to mark
        // the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.mBanner = null;
        target.mMarketingRecyclerView = null;
        target.mContentRv = null;
        target.mRefreshLayout = null;

        view2131296413.setOnClickListener(null);
        view2131296413 = null;
    }
}
