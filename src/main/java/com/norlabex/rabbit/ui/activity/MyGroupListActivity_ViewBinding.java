/*
 * Connects MyGroupListActivity's annotated view fields to the views in its layout and sends
 * back-icon taps to its onClick. unbind undoes all of it. Every lookup searches an existing view
 * tree, so binding has to follow setting the content view.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupListActivity_ViewBinding implements Unbinder {
  private MyGroupListActivity target;

  private View backIVView;

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupListActivity_ViewBinding(final MyGroupListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when the view is missing or has
    // the wrong type.
    target.financingRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'financingRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The back icon is kept only in backIVView so unbind can detach its listener; no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // Debounced listener, so taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupListActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financingRlv = null;
    target.mallSRL = null;
    target.emptyRl = null;
    target.titleTV = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
