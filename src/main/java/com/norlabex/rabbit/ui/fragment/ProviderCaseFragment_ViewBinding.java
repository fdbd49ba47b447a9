/*
 * Assigns the fragment's bannerIv field from the inflated layout and clears it in unbind(); no
 * click listener is registered here, because the fragment sets the image's tap handler itself in
 * initViews.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds ProviderCaseFragment's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class ProviderCaseFragment_ViewBinding implements Unbinder {
    private ProviderCaseFragment target;

    @UiThread
    public ProviderCaseFragment_ViewBinding(final ProviderCaseFragment target, View source) {
        this.target = target;

        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderCaseFragment target = this.target;
        // A second unbind() throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerIv = null;
    }
}
