/*
 * Binds the three views of SelectRequirementTwoActivity into its fields and routes clicks on the
 * back layout to the activity's onClick, then reverses both on unbind.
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

public class SelectRequirementTwoActivity_ViewBinding implements Unbinder {
  private SelectRequirementTwoActivity target;

  /**
   * backRL has no field on the activity, so this reference is the only way unbind can reach the
   * view to detach its listener.
   */
  private View backRLView;

  @UiThread
  public SelectRequirementTwoActivity_ViewBinding(SelectRequirementTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRequirementTwoActivity_ViewBinding(final SelectRequirementTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.leftCategoryRV = Utils.findRequiredViewAsType(source, R.id.leftCategoryRV, "field 'leftCategoryRV'", RecyclerView.class);
    target.rightCategoryRV = Utils.findRequiredViewAsType(source, R.id.rightCategoryRV, "field 'rightCategoryRV'", RecyclerView.class);
    // The view is looked up only for its click method and is never assigned to the target.
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    backRLView = view;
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
    SelectRequirementTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw at the check above.
    this.target = null;

    target.titleTV = null;
    target.leftCategoryRV = null;
    target.rightCategoryRV = null;

    // Detaching the listener releases the captured activity reference held by the anonymous click
    // listener.
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
