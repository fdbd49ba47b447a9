/*
 * Connects WorkUpdateActivity's fields to the views of its layout and routes taps on eight views
 * to the activity's onClick. The constructor finds each view by id under a root view, checks its
 * class, assigns the matching field and, for a clickable view, stores it in a private field and
 * attaches a debouncing listener. The back view gets a listener but no activity field. unbind
 * reverses all of this: it nulls the eight view fields in the activity, detaches all eight
 * listeners and may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class WorkUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign it already ran.
   */
  private WorkUpdateActivity target;

  /**
   * These eight View fields each hold one clickable view only so unbind can remove its listener;
   * the constructor's assignments show which is which, for example view7f080301 is the day entry
   * and view7f080100 the back view.
   */
  private View view7f080301;

  private View view7f080327;

  private View view7f0801c0;

  private View view7f0801ec;

  private View view7f0801f2;

  private View view7f0801f8;

  private View view7f0801fb;

  private View view7f080100;

  @UiThread
  public WorkUpdateActivity_ViewBinding(WorkUpdateActivity target) {
    // The decor view spans the whole window, so this must run after the activity's layout is set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkUpdateActivity_ViewBinding(final WorkUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The quoted description is used only in the exception message if the id is missing; castView
    // then checks the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.line_day, "field 'Dayline' and method 'onClick'");
    target.Dayline = Utils.castView(view, R.id.line_day, "field 'Dayline'", LinearLayout.class);
    view7f080301 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open the day screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_week, "field 'Weekline' and method 'onClick'");
    target.Weekline = Utils.castView(view, R.id.line_week, "field 'Weekline'", LinearLayout.class);
    view7f080327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_month, "field 'Monthline' and method 'onClick'");
    target.Monthline = Utils.castView(view, R.id.line_month, "field 'Monthline'", LinearLayout.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_looked, "field 'Lookedline' and method 'onClick'");
    target.Lookedline = Utils.castView(view, R.id.line_looked, "field 'Lookedline'", LinearLayout.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mygroup, "field 'Mygroupimg' and method 'onClick'");
    target.Mygroupimg = Utils.castView(view, R.id.img_mygroup, "field 'Mygroupimg'", ImageView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "field 'Helpimg' and method 'onClick'");
    target.Helpimg = Utils.castView(view, R.id.img_help, "field 'Helpimg'", ImageView.class);
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logreceiver, "field 'Logreceiverimg' and method 'onClick'");
    target.Logreceiverimg = Utils.castView(view, R.id.img_logreceiver, "field 'Logreceiverimg'", ImageView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the activity declares no field for backIV, so unbind has
    // no field to null for it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view7f080100 = view;
    // All listeners forward to the same onClick, so a new clickable view needs both a listener
    // here and a case in the activity's switch.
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
    WorkUpdateActivity target = this.target;
    // A repeat call throws rather than calling setOnClickListener on view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.Dayline = null;
    target.Weekline = null;
    target.Monthline = null;
    target.Lookedline = null;
    target.Mygroupimg = null;
    target.Helpimg = null;
    target.Logreceiverimg = null;

    // The anonymous listeners capture target, so removing them stops each view from keeping the
    // activity reachable after unbind.
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f080327.setOnClickListener(null);
    view7f080327 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
