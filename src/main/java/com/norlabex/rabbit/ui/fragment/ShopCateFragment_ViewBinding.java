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
 * Binds requirementCateRlv of ShopCateFragment from the given view and clears it on unbind.
 */
public class ShopCateFragment_ViewBinding implements Unbinder {
  private ShopCateFragment target;

  @UiThread
  public ShopCateFragment_ViewBinding(ShopCateFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing under source or the view
    // is not a RecyclerView.
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCateFragment target = this.target;
    // A second unbind call throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requirementCateRlv = null;
  }
}
