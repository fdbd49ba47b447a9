/*
 * Binds PhotoShowActivity's one required view, bannerIv, to the activity's photoIv field. unbind()
 * clears that field and the activity reference, and a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Binds PhotoShowActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class PhotoShowActivity_ViewBinding implements Unbinder {
    private PhotoShowActivity target;

    @UiThread
    public PhotoShowActivity_ViewBinding(PhotoShowActivity target) {
        // Searches from the decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoShowActivity_ViewBinding(final PhotoShowActivity target, View source) {
        this.target = target;

        // The id bannerIv fills the field photoIv; the lookup fails if the layout has no such
        // ImageView.
        target.photoIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'photoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoShowActivity target = this.target;
        // A repeated unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoIv = null;
    }
}
