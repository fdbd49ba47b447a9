/*
 * Binds the activity's view fields and click handlers to views found under a root view, and
 * unbinds them later. The one-argument constructor uses the window's decor view as that root. Each
 * required lookup throws an exception naming the field or method if the id is missing or the view
 * has the wrong type. nextIV and backIV both forward clicks to the activity's onClick through a
 * debouncing listener, and both views are kept so unbind can detach them.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  /**
   * Held only so unbind can clear their click listeners.
   */
  private View nextIVView;
  private View backIVView;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(final MyBookActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // nextIV is both a bound field and a click source, so it is looked up once, cast to ImageView,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVView = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame, so one tap
    // opens at most one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // backIV has no field in the activity, only the click binding.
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
    MyBookActivity target = this.target;
    // A second unbind call throws here; target is cleared before the fields so the bindings cannot
    // be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.titlebar = null;
    target.mRecyclerView = null;
    target.nextIV = null;
    target.text = null;
    target.emptyRl = null;
    target.hotSRl = null;
    target.img_header = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_position = null;
    target.tv_type = null;

    // Listeners are removed so these views stop calling back into the activity after unbinding.
    nextIVView.setOnClickListener(null);
    nextIVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
