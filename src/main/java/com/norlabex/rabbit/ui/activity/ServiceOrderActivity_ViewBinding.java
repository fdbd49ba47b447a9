/*
 * Binds ServiceOrderActivity's eleven view fields from its layout and attaches a debounced click
 * listener on backIV that calls the activity's onClick. unbind nulls those fields, detaches the
 * listener and throws if called again.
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

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  private ServiceOrderActivity target;

  /**
   * Kept solely so unbind can remove the back button's listener, since the activity has no field
   * for that view.
   */
  private View view2131296413;

  @UiThread
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    // titleTv comes from ID titleTV; each lookup throws IllegalStateException naming the field if
    // the view is missing or not of the field's type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.requrimentInfo = Utils.findRequiredViewAsType(source, R.id.requrimentInfo, "field 'requrimentInfo'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
    target.payedMoney = Utils.findRequiredViewAsType(source, R.id.payedMoney, "field 'payedMoney'", TextView.class);
    target.addressRequest = Utils.findRequiredViewAsType(source, R.id.addressRequest, "field 'addressRequest'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.addRequirmentRlv = Utils.findRequiredViewAsType(source, R.id.addRequirmentRlv, "field 'addRequirmentRlv'", RecyclerView.class);
    target.rl_mioashu = Utils.findRequiredViewAsType(source, R.id.rl_mioashu, "field 'rl_mioashu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    // The debounced listener drops a tap that arrives before the previous click's re-enable runs,
    // so a double tap on back calls finish once.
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
    ServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeat call fail fast with "Bindings already
    // cleared."
    this.target = null;

    target.titleTv = null;
    target.orderNum = null;
    target.requrimentInfo = null;
    target.type = null;
    target.budget = null;
    target.payedMoney = null;
    target.addressRequest = null;
    target.time = null;
    target.descTv = null;
    target.addRequirmentRlv = null;
    target.rl_mioashu = null;

    // Removing the listener releases its captured reference to the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
