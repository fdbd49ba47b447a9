/*
 * Binds GuoXueChannelActivity's view fields and back-button click in ButterKnife's generated
 * style. The constructor looks up each view by id under source and writes it into the activity's
 * package-visible fields. It also routes clicks on the back icon to target.OnClick. unbind
 * reverses all of this. Each binding can be unbound once.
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

public class GuoXueChannelActivity_ViewBinding implements Unbinder {
    private GuoXueChannelActivity target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View backIVClickView;

    @UiThread
    public GuoXueChannelActivity_ViewBinding(GuoXueChannelActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuoXueChannelActivity_ViewBinding(final GuoXueChannelActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at bind time if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_guoxue_channel, "field 'mBanner'", MZBannerView.class);
        target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guoxue_channel_marketing, "field 'mMarketingRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_guoxue, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_guoxue_content, "field 'mContentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
        backIVClickView = view;
        // The debouncing listener collapses rapid repeated taps into one call to target.OnClick.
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
        GuoXueChannelActivity target = this.target;
        // Clearing target marks the binding as used, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.mBanner = null;
        target.mMarketingRecyclerView = null;
        target.mRefreshLayout = null;
        target.mContentRv = null;

        // Removing the listener drops the view's reference, through the anonymous listener, back
        // to the activity.
        backIVClickView.setOnClickListener(null);
        backIVClickView = null;
    }
}
