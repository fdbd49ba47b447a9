/*
 * Finds the views of a service order details screen under a root view, assigns seventeen of them
 * to the activity's fields, and routes clicks on eight views to the activity's onClick. Both
 * constructors fill everything at once. unbind reverses that work: it nulls the activity's fields
 * and detaches each listener, and it can succeed only once per binding. Each clickable view is
 * also kept in a private field here, so unbind can reach it even when the activity has no field
 * for it, as with backIV.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ServiceOrderDetailsActivity target;

  /**
   * These private view references exist only so unbind can remove their click listeners. Each is
   * assigned in the constructor and nulled in unbind.
   */
  private View view2131299031;

  private View view2131299061;

  private View view2131298855;

  private View view2131297454;

  private View view2131297606;

  private View view2131298677;

  private View view2131298147;

  private View view2131296413;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    // Searching from the window's decor view covers the whole window hierarchy. The activity's
    // layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and the registration of its listener.
    View view;
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_top1_1 = Utils.findRequiredViewAsType(source, R.id.tv_top1_1, "field 'tv_top1_1'", TextView.class);
    // For a clickable view, the lookup and the cast are separate steps so the untyped view can
    // also be saved for unbind. findRequiredView throws when the id is absent, and castView throws
    // when the view is not the requested type; both put the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.tv_top1, "field 'tv_top1' and method 'onClick'");
    target.tv_top1 = Utils.castView(view, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    view2131299031 = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onClick. Every listener here calls that same method, so the activity can tell the sources
    // apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_top2_1 = Utils.findRequiredViewAsType(source, R.id.tv_top2_1, "field 'tv_top2_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xuqiu, "field 'tv_xuqiu' and method 'onClick'");
    target.tv_xuqiu = Utils.castView(view, R.id.tv_xuqiu, "field 'tv_xuqiu'", TextView.class);
    view2131299061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131298855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'onClick'");
    target.lastBtn = Utils.castView(view, R.id.lastBtn, "field 'lastBtn'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookDeliveryTv, "field 'lookDeliveryTv' and method 'onClick'");
    target.lookDeliveryTv = Utils.castView(view, R.id.lookDeliveryTv, "field 'lookDeliveryTv'", TextView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here: bottomLL comes from include_bottom, and mRecyclerView
    // below comes from lv.
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.include_bottom, "field 'bottomLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_button, "field 'rl_button' and method 'onClick'");
    target.rl_button = Utils.castView(view, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_top1_2 = Utils.findRequiredViewAsType(source, R.id.tv_top1_2, "field 'tv_top1_2'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mRecyclerView'", RecyclerView.class);
    // backIV gets a listener but no activity field, so view2131296413 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    ServiceOrderDetailsActivity target = this.target;
    // The target is read before it is cleared, so a repeated call throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTV = null;
    target.titleTV = null;
    target.backTV = null;
    target.tv_top = null;
    target.tv_top1_1 = null;
    target.tv_top1 = null;
    target.tv_top2_1 = null;
    target.tv_xuqiu = null;
    target.tv_more = null;
    target.lastBtn = null;
    target.lookDeliveryTv = null;
    target.tv_contact = null;
    target.bottomLL = null;
    target.rl_button = null;
    target.tv_top1_2 = null;
    target.tv_sn = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so these views
    // no longer reach it after unbinding.
    view2131299031.setOnClickListener(null);
    view2131299031 = null;
    view2131299061.setOnClickListener(null);
    view2131299061 = null;
    view2131298855.setOnClickListener(null);
    view2131298855 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
