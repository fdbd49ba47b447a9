/*
 * Binds HotRequirementFragment's three view fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and checks its type. unbind sets the
 * fields to null and drops the target, so a second call throws.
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

public class HotRequirementFragment_ViewBinding implements Unbinder {
  private HotRequirementFragment target;

  @UiThread
  public HotRequirementFragment_ViewBinding(HotRequirementFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.hotReqRlv = Utils.findRequiredViewAsType(source, R.id.hotReqRlv, "field 'hotReqRlv'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRequirementFragment target = this.target;
    // A null target means the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotReqRlv = null;
    target.hotSRl = null;
    target.emptyRl = null;
  }
}
