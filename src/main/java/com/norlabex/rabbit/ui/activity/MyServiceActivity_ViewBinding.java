/*
 * Binds MyServiceActivity's list, title, refresh layout, empty-state panel and contact link from
 * the layout, and wires clicks on the contact link and the back icon to the activity's onClick.
 * The two kept click targets let unbind remove those listeners after the fields are cleared.
 * Missing ids or wrong view types make the lookups throw, naming the field.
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

public class MyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a second unbind throw.
   */
  private MyServiceActivity target;

  private View contactClickTarget;

  private View backClickTarget;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'serviceRlv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    View view;
    // The contact view is both stored in a field and given a debounced click listener, from a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClick'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    contactClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the activity; it is looked up only to attach the click
    // handler, and kept so unbind can detach it.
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
   * Clears the five view fields, then removes both listeners through the kept views; it may run
   * only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.titleTv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.contact = null;

    contactClickTarget.setOnClickListener(null);
    contactClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
