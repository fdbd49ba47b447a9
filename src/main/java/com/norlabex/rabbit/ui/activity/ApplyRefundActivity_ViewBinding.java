/*
 * Connects ApplyRefundActivity's view fields to the views in its layout and routes taps on the
 * back icon, the reason row and the submit button to the activity's onClickView(View). The three
 * clickable views have no fields on the activity and are kept only in this binder, so unbind() can
 * detach their listeners after clearing the activity's fields.
 */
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

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  private ApplyRefundActivity target;

  private View backIVView;

  private View refundWhyView;

  private View refundSubmitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so
    // construction fails on a mismatched layout.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_list, "field 'mRefundList'", RecyclerView.class);
    target.mRefundSelectContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_select_why, "field 'mRefundSelectContent'", TextView.class);
    target.mRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price_num, "field 'mRefundPrice'", TextView.class);
    target.mRefundDescContent = Utils.findRequiredViewAsType(source, R.id.et_refund_desc_content, "field 'mRefundDescContent'", EditText.class);
    target.mRefundImgsList = Utils.findRequiredViewAsType(source, R.id.rv_refund_imgs, "field 'mRefundImgsList'", RecyclerView.class);
    // Bound for the click only; onClickView then tells the three ids apart with a switch.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClickView'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_refund_why, "method 'onClickView'");
    refundWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_submit, "method 'onClickView'");
    refundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // The first call clears target; any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mRefundList = null;
    target.mRefundSelectContent = null;
    target.mRefundPrice = null;
    target.mRefundDescContent = null;
    target.mRefundImgsList = null;

    // Detaching listeners stops further taps from reaching the released activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    refundWhyView.setOnClickListener(null);
    refundWhyView = null;
    refundSubmitView.setOnClickListener(null);
    refundSubmitView = null;
  }
}
