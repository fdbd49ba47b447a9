// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LocalFeatureFragment's two RecyclerViews, which come from separate ids in the same root
 * view.
 */
public class LocalFeatureFragment_ViewBinding implements Unbinder {
  private LocalFeatureFragment target;

  @UiThread
  public LocalFeatureFragment_ViewBinding(LocalFeatureFragment target, View source) {
    this.target = target;

    // Both lookups fail with an exception naming the field if their id is absent from source or is
    // not a RecyclerView.
    target.fatureCateRlv = Utils.findRequiredViewAsType(source, R.id.fatureCateRlv, "field 'fatureCateRlv'", RecyclerView.class);
    target.foodListRlv = Utils.findRequiredViewAsType(source, R.id.foodListRlv, "field 'foodListRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFeatureFragment target = this.target;
    // A second unbind() throws. The target is cleared before the two fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatureCateRlv = null;
    target.foodListRlv = null;
  }
}
