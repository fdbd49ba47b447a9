/*
 * Butter Knife binding for EducationListFragment. The constructor looks up the refresh layout, the
 * list and the empty view by id in the inflated view and assigns them to the fragment's fields,
 * and unbind sets all three back to null.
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

public class EducationListFragment_ViewBinding implements Unbinder {
  private EducationListFragment target;

  @UiThread
  public EducationListFragment_ViewBinding(EducationListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so the layout must contain all three views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_education, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_education_content, "field 'mContentRv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationListFragment target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mContentRv = null;
    target.emptyRl = null;
  }
}
