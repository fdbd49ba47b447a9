/*
 * Connects the confirmBtn and cancel views of a ShupDownDemandDialog to its onClick, which then
 * picks setNum or setNum1 by id. Each button is found by id in the source view. If a view is
 * missing, findRequiredView throws with 'onClick' named in its message. The found views are kept
 * in fields so unbind can detach their listeners later.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ShupDownDemandDialog_ViewBinding implements Unbinder {
  private ShupDownDemandDialog target;

  private View view2131296716;

  private View view2131296556;

  @UiThread
  public ShupDownDemandDialog_ViewBinding(ShupDownDemandDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShupDownDemandDialog_ViewBinding(final ShupDownDemandDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131296556 = view;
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
    // A second unbind throws here because the first one set target to null. The check also keeps
    // the listener clearing below from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
