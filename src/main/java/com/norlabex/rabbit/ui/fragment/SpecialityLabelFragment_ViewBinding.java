/*
 * Assigns SpecialityLabelFragment's three bound view fields from the inflated layout by id and
 * clears them again in unbind; no listeners are attached here. A missing or wrongly typed view
 * makes the constructor throw, and a second unbind throws because target is set to null on the
 * first call.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.NestedScrollingParent2LayoutImpl3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialityLabelFragment_ViewBinding implements Unbinder {
  private SpecialityLabelFragment target;

  @UiThread
  public SpecialityLabelFragment_ViewBinding(SpecialityLabelFragment target, View source) {
    this.target = target;

    // All three lookups are required, so binding fails here if the layout lacks any of them,
    // including the nested scrolling parent that initRv checks for null.
    target.mSpecialityRv = Utils.findRequiredViewAsType(source, R.id.rv_speciality_label, "field 'mSpecialityRv'", RecyclerView.class);
    target.nestedScrollingParent2Layout = Utils.findRequiredViewAsType(source, R.id.nested_scrolling_parent2_layout, "field 'nestedScrollingParent2Layout'", NestedScrollingParent2LayoutImpl3.class);
    target.mSpecialityLabelRl = Utils.findRequiredViewAsType(source, R.id.rl_speciality_label, "field 'mSpecialityLabelRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialityLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialityRv = null;
    target.nestedScrollingParent2Layout = null;
    target.mSpecialityLabelRl = null;
  }
}
