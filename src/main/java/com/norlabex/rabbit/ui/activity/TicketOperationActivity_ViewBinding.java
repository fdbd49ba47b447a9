/*
 * Binds TicketOperationActivity's title, save button and six input fields, and sends clicks on the
 * save button and back icon to its single onClick method, which tells them apart by view id.
 * unbind clears every field and both listeners, and it may run only once. The one-argument
 * constructor uses the activity window's decor view as the search root.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class TicketOperationActivity_ViewBinding implements Unbinder {
  private TicketOperationActivity target;

  /**
   * The save button's view, kept so that unbind can detach its listener.
   */
  private View view2131297752;

  /**
   * The back icon's view, kept for the same reason.
   */
  private View view2131296413;

  @UiThread
  public TicketOperationActivity_ViewBinding(TicketOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOperationActivity_ViewBinding(final TicketOperationActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    // The save button is both a bound field and a click source, so one lookup serves both:
    // findRequiredView fetches the view and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'companyEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.backNameEt = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'backNameEt'", EditText.class);
    target.backNumEt = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'backNumEt'", EditText.class);
    // The back icon has no field of its own, only the click route.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    TicketOperationActivity target = this.target;
    // Throws on a second call; target is cleared before the fields, so a repeated call is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextTv = null;
    target.companyEt = null;
    target.codeEt = null;
    target.addressEt = null;
    target.mobileEt = null;
    target.backNameEt = null;
    target.backNumEt = null;

    // The listeners are removed so that the stored views no longer call into the activity.
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
