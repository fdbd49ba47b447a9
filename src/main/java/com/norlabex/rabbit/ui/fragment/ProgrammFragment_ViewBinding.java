/*
 * Binds ProgrammFragment's view fields to views found in the inflated layout and routes clicks on
 * createProTv to the fragment's onClick. unbind then clears these bindings again. The constructor
 * must run before the fragment touches its views, and unbind may be called only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgrammFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private ProgrammFragment target;

  /**
   * Holds the createProTv view so that unbind can remove its click listener.
   */
  private View view2131296771;

  @UiThread
  public ProgrammFragment_ViewBinding(final ProgrammFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from source or the view has a different
    // type. The string names the field in that error.
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.contentRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_create = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btn_create'", Button.class);
    view = Utils.findRequiredView(source, R.id.createProTv, "method 'onClick'");
    view2131296771 = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view to
    // the fragment's onClick.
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
    ProgrammFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.contentRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.btn_create = null;

    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
