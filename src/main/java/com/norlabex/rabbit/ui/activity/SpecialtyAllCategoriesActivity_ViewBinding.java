/*
 * Binds the two RecyclerViews of SpecialtyAllCategoriesActivity by id and clears them again in
 * unbind; by default the lookup searches under the window's decor view. Each lookup throws if the
 * id is missing or is not a RecyclerView, so layout changes fail at bind time. unbind works once,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class SpecialtyAllCategoriesActivity_ViewBinding implements Unbinder {
  private SpecialtyAllCategoriesActivity target;

  @UiThread
  public SpecialtyAllCategoriesActivity_ViewBinding(SpecialtyAllCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialtyAllCategoriesActivity_ViewBinding(SpecialtyAllCategoriesActivity target,
      View source) {
    this.target = target;

    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.rv_left_classification, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.rv_right_content, "field 'mRightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialtyAllCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRv = null;
    target.mRightRv = null;
  }
}
