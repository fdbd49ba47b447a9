/*
 * Binds FoundGoodThingActivity's back arrow, list, refresh layout, header and empty view to its
 * fields, and routes clicks on the two back arrows through debounced listeners to the activity's
 * onClick. The empty view's back arrow is held only here, in emptyBackIVView, so unbind can remove
 * its listener. unbind clears the fields and listeners once and throws if called again.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FoundGoodThingActivity_ViewBinding implements Unbinder {
  private FoundGoodThingActivity target;

  private View backIVView;
  private View emptyBackIVView;

  @UiThread
  public FoundGoodThingActivity_ViewBinding(FoundGoodThingActivity target) {
    // Searches from the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundGoodThingActivity_ViewBinding(final FoundGoodThingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ClassicsHeader.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // Looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.empty_backIV, "method 'onClick'");
    emptyBackIVView = view;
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
    FoundGoodThingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHeader = null;
    target.emptyRl = null;

    // Removing the listeners drops the views' references to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    emptyBackIVView.setOnClickListener(null);
    emptyBackIVView = null;
  }
}
