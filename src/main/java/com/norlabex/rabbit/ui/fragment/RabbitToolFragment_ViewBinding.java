/*
 * Binds the fragment's annotated view fields and its back-button click, then clears them on
 * unbind. The constructor looks up each view by id inside the source view and throws if one is
 * missing or has the wrong type. unbind sets the fields to null, removes the click listener and
 * can run only once.
 */
package com.norlabex.rabbit.ui.fragment;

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

public class RabbitToolFragment_ViewBinding implements Unbinder {
  private RabbitToolFragment target;

  /**
   * Kept so unbind can remove the listener attached here.
   */
  private View backView;

  @UiThread
  public RabbitToolFragment_ViewBinding(final RabbitToolFragment target, View source) {
    this.target = target;

    View view;
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.recycleTag = Utils.findRequiredViewAsType(source, R.id.recycleTag, "field 'recycleTag'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rabb_rl_view = Utils.findRequiredViewAsType(source, R.id.rabb_rl_view, "field 'rabb_rl_view'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backView = view;
    // The debouncing listener drops quick repeat taps before passing the click to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RabbitToolFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRl = null;
    target.recycleTag = null;
    target.mallSRL = null;
    target.rv = null;
    target.rabb_rl_view = null;
    target.titleTV = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
