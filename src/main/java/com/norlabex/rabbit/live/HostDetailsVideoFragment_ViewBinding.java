/*
 * Fills the fragment's three view fields from the fragment's root view and nulls them again on
 * unbind. Each lookup throws if its id is missing or the view has a different class, and a second
 * unbind call throws because target is already cleared.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HostDetailsVideoFragment_ViewBinding implements Unbinder {
  private HostDetailsVideoFragment target;

  @UiThread
  public HostDetailsVideoFragment_ViewBinding(HostDetailsVideoFragment target, View source) {
    this.target = target;

    target.mHostVideoRv = Utils.findRequiredViewAsType(source, R.id.rv_host_details_video, "field 'mHostVideoRv'", RecyclerView.class);
    target.mHostVideoSrl = Utils.findRequiredViewAsType(source, R.id.srl_host_details_video, "field 'mHostVideoSrl'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.nsl_host_details_video, "field 'mEmptyLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostDetailsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners were attached in the constructor, so clearing the fields is the whole
    // teardown.
    target.mHostVideoRv = null;
    target.mHostVideoSrl = null;
    target.mEmptyLayout = null;
  }
}
