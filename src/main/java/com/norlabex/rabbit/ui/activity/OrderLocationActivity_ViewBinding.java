// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderLocationActivity's views to its fields and routes taps on backIV and order to its
 * onClick(View); unbind() undoes both and may run only once.
 */
public class OrderLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private OrderLocationActivity target;

  /**
   * Holds the backIV view, which has no field on the activity, so its listener can be removed in
   * unbind().
   */
  private View view2131493037;

  /**
   * Holds the order view for the same reason; the activity has no field for it either.
   */
  private View view2131493744;

  @UiThread
  public OrderLocationActivity_ViewBinding(OrderLocationActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLocationActivity_ViewBinding(final OrderLocationActivity target, View source) {
    this.target = target;

    View view;
    // The field titleTv is filled from the id R.id.titleTV; the two names differ only in letter
    // case.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.recycleTime = Utils.findRequiredViewAsType(source, R.id.recycleTime, "field 'recycleTime'", RecyclerView.class);
    target.recycleDate = Utils.findRequiredViewAsType(source, R.id.recycleDate, "field 'recycleDate'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.recyclePerson = Utils.findRequiredViewAsType(source, R.id.recyclePerson, "field 'recyclePerson'", RecyclerView.class);
    // backIV is looked up only for its click, so nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131493037 = view;
    // The back and order taps go to the same target.onClick, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    view2131493744 = view;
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
    OrderLocationActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recycleTime = null;
    target.recycleDate = null;
    target.recycleType = null;
    target.ed_content = null;
    target.num = null;
    target.recyclePerson = null;

    // Each stored view has its listener removed before the reference is dropped, so neither view
    // keeps the activity reachable through its click handler.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493744.setOnClickListener(null);
    view2131493744 = null;
  }
}
