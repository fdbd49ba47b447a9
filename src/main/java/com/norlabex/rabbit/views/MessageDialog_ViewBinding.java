/*
 * Attaches a MessageDialog to its views by finding the confirm and cancel views, storing confirm
 * in the dialog's confirmBtn field and sending taps on either view to the dialog's onClick through
 * debouncing listeners. The views are kept here so that unbind can detach the listeners later, and
 * unbind may run only once per binding.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View confirmBtnViewBinding;

  private View cancelViewBinding;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the searched view tree, and the text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelViewBinding = view;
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
    // Copies the target first so the field can be nulled before the view cleanup, which makes any
    // later call fail the check below.
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;

    confirmBtnViewBinding.setOnClickListener(null);
    confirmBtnViewBinding = null;
    cancelViewBinding.setOnClickListener(null);
    cancelViewBinding = null;
  }
}
