/*
 * Binds ReqFeedbackDialog's annotated fields to views and routes clicks on the confirm button and
 * the close icon to its onClick. The constructor finds each view by id and fails if one is missing
 * or of the wrong type. It keeps the two clickable views so unbind can detach their listeners.
 * unbind nulls the dialog's fields and these listeners, and it may run only once.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ReqFeedbackDialog_ViewBinding implements Unbinder {
  private ReqFeedbackDialog target;

  /**
   * Kept so that unbind can still clear their listeners after the target's fields have been
   * nulled.
   */
  private View confirmBtnView;
  private View closeIvView;

  @UiThread
  public ReqFeedbackDialog_ViewBinding(ReqFeedbackDialog target) {
    // Searches the dialog's whole window, so the dialog content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReqFeedbackDialog_ViewBinding(final ReqFeedbackDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type. The quoted text names the
    // field in that error.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contactEt, "field 'contactEt'", EditText.class);
    target.luyanhintTv = Utils.findRequiredViewAsType(source, R.id.luyanhintTv, "field 'luyanhintTv'", TextView.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedbackEt, "field 'feedbackEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqFeedbackDialog target = this.target;
    // A second unbind fails here rather than running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.contactEt = null;
    target.luyanhintTv = null;
    target.feedbackEt = null;
    target.confirmBtn = null;
    target.closeIv = null;
    target.mobileEt = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
