/*
 * Binds AllKnowLedgeAcivity's @BindView fields and its back-button @OnClick to views under a root
 * view. Lookups throw when a required id is missing. backIV is not stored as a field; it only gets
 * a listener that calls target.onClick. unbind clears the fields and that listener, and fails if
 * called twice.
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

public class AllKnowLedgeAcivity_ViewBinding implements Unbinder {
  private AllKnowLedgeAcivity target;

  private View backIVView;

  @UiThread
  public AllKnowLedgeAcivity_ViewBinding(AllKnowLedgeAcivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllKnowLedgeAcivity_ViewBinding(final AllKnowLedgeAcivity target, View source) {
    this.target = target;

    View view;
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relaRl, "field 'mRelativeLayout'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The view is found only to attach the click handler, so it is saved here to detach the
    // handler later.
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
    AllKnowLedgeAcivity target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela = null;
    target.mRelativeLayout = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.recycle = null;

    // The listener is removed through the saved view, because no activity field holds backIV.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
