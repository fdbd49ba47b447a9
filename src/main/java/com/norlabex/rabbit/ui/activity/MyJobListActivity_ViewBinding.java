/*
 * Binds MyJobListActivity's six view fields from its layout and connects back-icon taps to its
 * OnClick method. unbind clears every field and the listener again. The back icon is both a field
 * and a click target, so it is looked up once and used for both.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJobListActivity_ViewBinding implements Unbinder {
  private MyJobListActivity target;

  private View backIVView;

  @UiThread
  public MyJobListActivity_ViewBinding(MyJobListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJobListActivity_ViewBinding(final MyJobListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    // One lookup serves both the backIV field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // Debounced, so rapid repeated taps on back trigger OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.requirementRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJobListActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.nextTV = null;
    target.backIV = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;

    // Clearing the listener releases the anonymous class holding target, so the view stops keeping
    // the activity reachable.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
