/*
 * Binds the more-functions screen's title and grid into a MoreFunctionActivity and sends back-icon
 * clicks to its onClick, using Butter Knife's helpers. unbind() may run once; it clears both
 * fields and removes the listener.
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

public class MoreFunctionActivity_ViewBinding implements Unbinder {
  private MoreFunctionActivity target;

  /**
   * Kept so unbind() can remove its listener.
   */
  private View backIVView;

  @UiThread
  public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFunctionActivity_ViewBinding(final MoreFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mFuncationRv = Utils.findRequiredViewAsType(source, R.id.rv_funcation, "field 'mFuncationRv'", RecyclerView.class);
    // Bound for its click only; the activity has no back-icon field.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    MoreFunctionActivity target = this.target;
    // A second unbind() throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mFuncationRv = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
