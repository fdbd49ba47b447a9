/*
 * Binds FollowListActivity's four view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails when the id is missing or the view has another type. unbind
 * nulls the fields and the stored target.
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

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    target.mFollowListRv = Utils.findRequiredViewAsType(source, R.id.rv_follow_list, "field 'mFollowListRv'", RecyclerView.class);
    target.mFollowListSrl = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'mFollowListSrl'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.el_follow_empty, "field 'mEmptyLayout'", EmptyDataLayoutWidget.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    // target is set to null by the first unbind, which is how a repeated call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowListRv = null;
    target.mFollowListSrl = null;
    target.mEmptyLayout = null;
    target.mTitleNameTv = null;
  }
}
