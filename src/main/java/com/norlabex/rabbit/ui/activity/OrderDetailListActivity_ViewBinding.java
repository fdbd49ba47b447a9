/*
 * Binds OrderDetailListActivity's list view and title text, and routes back-button clicks to its
 * onClick. unbind clears both fields and the listener, and it works only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class OrderDetailListActivity_ViewBinding implements Unbinder {
  private OrderDetailListActivity target;

  private View backView;

  @UiThread
  public OrderDetailListActivity_ViewBinding(OrderDetailListActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailListActivity_ViewBinding(final OrderDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing under the root or has another type.
    target.orderDetailListRlv = Utils.findRequiredViewAsType(source, R.id.orderDetailListRlv, "field 'orderDetailListRlv'", RecyclerView.class);
    target.titileTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titileTv'", TextView.class);
    // The back button has no field on the activity. The binding holds it in backView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backView = view;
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
    OrderDetailListActivity target = this.target;
    // Once target has been cleared, a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailListRlv = null;
    target.titileTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
