/*
 * Connects OrderDetailActivity's annotated fields and click handler to its views, and later
 * disconnects them. The constructor looks up each required view under a root view, casts it to the
 * field's type and stores it on the activity. For the four clickable ids it also keeps the view
 * and installs a listener that forwards the click to the activity's onClick. unbind reverses this
 * by nulling the activity's fields and removing the listeners, and it can run only once per
 * binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. backIV has no field on the
   * activity, so backView is the only reference to it.
   */
  private View delBtnView;
  private View updateBtnView;
  private View phoneView;
  private View backView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or the view is of another type. The
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    // A click target is looked up once, cast for the field, and then wired, so one view serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.delBtn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.delBtn, "field 'delBtn'", TextView.class);
    delBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_pross = Utils.findRequiredViewAsType(source, R.id.image_pross, "field 'image_pross'", ImageView.class);
    target.order1 = Utils.findRequiredViewAsType(source, R.id.order1, "field 'order1'", TextView.class);
    target.order_time1 = Utils.findRequiredViewAsType(source, R.id.order_time1, "field 'order_time1'", TextView.class);
    target.order_time2 = Utils.findRequiredViewAsType(source, R.id.order_time2, "field 'order_time2'", TextView.class);
    target.order_time3 = Utils.findRequiredViewAsType(source, R.id.order_time3, "field 'order_time3'", TextView.class);
    target.order2 = Utils.findRequiredViewAsType(source, R.id.order2, "field 'order2'", TextView.class);
    target.order3 = Utils.findRequiredViewAsType(source, R.id.order3, "field 'order3'", TextView.class);
    // backIV is looked up only for its click handler, and no field receives it.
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
    OrderDetailActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity.
    this.target = null;

    target.titleTv = null;
    target.num = null;
    target.time = null;
    target.bianhao = null;
    target.location = null;
    target.add = null;
    target.delBtn = null;
    target.updateBtn = null;
    target.title = null;
    target.image = null;
    target.cost = null;
    target.send = null;
    target.phone = null;
    target.image_pross = null;
    target.order1 = null;
    target.order_time1 = null;
    target.order_time2 = null;
    target.order_time3 = null;
    target.order2 = null;
    target.order3 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep reachable.
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
