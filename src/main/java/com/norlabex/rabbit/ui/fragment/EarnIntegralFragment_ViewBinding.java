/*
 * Butter Knife binding for EarnIntegralFragment. The constructor finds activityRlv in the inflated
 * view and assigns it to the fragment, and unbind clears it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class EarnIntegralFragment_ViewBinding implements Unbinder {
  private EarnIntegralFragment target;

  @UiThread
  public EarnIntegralFragment_ViewBinding(EarnIntegralFragment target, View source) {
    this.target = target;

    target.activityRlv = Utils.findRequiredViewAsType(source, R.id.activityRlv, "field 'activityRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnIntegralFragment target = this.target;
    // A second unbind throws, because the target reference is set to null before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRlv = null;
  }
}
