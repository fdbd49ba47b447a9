/*
 * Binds MyShopActivity's recycler view, refresh layout, empty-state panel and title from the
 * layout, and routes clicks on the back icon to the activity's onClick. The back icon is kept only
 * as a click target so unbind can remove its listener. Lookups throw with the field named when an
 * id is missing or has the wrong type.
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

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means bindings were already released.
   */
  private MyShopActivity target;

  private View backClickTarget;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Looks up views from the window's decor view, which requires the content layout to be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    View view;
    // The back icon is not stored on the activity; only its debounced click listener is installed.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the four bound fields and detaches the back listener; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financingRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.titleTV = null;

    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
