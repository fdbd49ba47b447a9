/*
 * Connects a MessageClearDialog to its views by looking up the confirm and cancel views, storing
 * the confirm TextView in the dialog's field and routing taps on both to the dialog's onClick. The
 * constructor must run before any tap can reach the dialog. unbind undoes every step and leaves
 * the dialog without its view reference.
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

public class MessageClearDialog_ViewBinding implements Unbinder {
  private MessageClearDialog target;

  private View confirmBtnViewBinding;

  private View cancelViewBinding;

  @UiThread
  public MessageClearDialog_ViewBinding(MessageClearDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must already be in place or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageClearDialog_ViewBinding(final MessageClearDialog target, View source) {
    this.target = target;

    View view;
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
    MessageClearDialog target = this.target;
    // A second unbind call throws here instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;

    confirmBtnViewBinding.setOnClickListener(null);
    confirmBtnViewBinding = null;
    cancelViewBinding.setOnClickListener(null);
    cancelViewBinding = null;
  }
}
