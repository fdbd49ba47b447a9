/*
 * Butter Knife binding for RecommandCateFragment: the constructor finds three views in source and
 * stores them in the fragment's fields, failing if any is missing or has the wrong type. unbind
 * sets those fields to null and can run only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommandCateFragment_ViewBinding implements Unbinder {

    private RecommandCateFragment target;

    @UiThread
    public RecommandCateFragment_ViewBinding(RecommandCateFragment target, View source) {
        this.target = target;

        target.cateListView = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateListView'", RecyclerView.class);
        target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommandCateFragment target = this.target;
        // target is set to null just below, so a second unbind call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateListView = null;
        target.videoSRL = null;
        target.emptyRl = null;
    }
}
