/*
 * Connects a MyTicketActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's fields and attaches debounced click listeners that forward to
 * the activity's onClick. unbind later clears those fields and listeners. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set
 * when it runs.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTicketActivity_ViewBinding implements Unbinder {
  private MyTicketActivity target;

  /**
   * Kept so unbind can detach the click listener, because unbind nulls the activity's own
   * reference to this view.
   */
  private View viewNextTv;

  private View viewBackIv;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws with this description when the id is absent, so a
    // layout without nextTV fails at bind time and not later.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.ticketRlv = Utils.findRequiredViewAsType(source, R.id.rlv_ticket, "field 'ticketRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ticket, "field 'refreshLayout'", SmartRefreshLayout.class);
    // backIV gets a click listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.nextTv = null;
    target.titleTv = null;
    target.ticketRlv = null;
    target.refreshLayout = null;

    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
