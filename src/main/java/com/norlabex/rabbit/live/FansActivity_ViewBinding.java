/*
 * Binds FansActivity's four annotated view fields to views found by id, and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so a layout mismatch shows up when binding.
    target.mFansListRv = Utils.findRequiredViewAsType(source, R.id.rv_fans_list, "field 'mFansListRv'", RecyclerView.class);
    target.mFansListSrl = Utils.findRequiredViewAsType(source, R.id.srl_fans, "field 'mFansListSrl'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.el_fans_empty, "field 'mEmptyLayout'", EmptyDataLayoutWidget.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFansListRv = null;
    target.mFansListSrl = null;
    target.mEmptyLayout = null;
    target.mTitleNameTv = null;
  }
}
