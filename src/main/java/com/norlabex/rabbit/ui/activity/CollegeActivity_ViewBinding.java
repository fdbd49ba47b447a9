/*
 * Connects CollegeActivity's title, list, refresh layout and empty view to its fields and forwards
 * taps on the back button to its onClick. unbind nulls those fields and detaches the back
 * listener, and it throws if called twice.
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

public class CollegeActivity_ViewBinding implements Unbinder {
  private CollegeActivity target;

  /**
   * The back button has no field in the activity, so this private reference is the only one unbind
   * can use to remove its listener.
   */
  private View backIVView;

  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeActivity_ViewBinding(final CollegeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // Looked up only for its click binding; the message names just the method in the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    CollegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind fails at the guard above.
    this.target = null;

    target.titleTV = null;
    target.goodsListRlv = null;
    target.mallSRL = null;
    target.emptyRl = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
