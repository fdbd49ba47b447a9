/*
 * Attaches a debouncing click listener to the finsh view that forwards to PromptVipDialog.onClick,
 * and removes it in unbind. No fields are assigned, because the dialog declares only the click
 * handler.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class PromptVipDialog_ViewBinding implements Unbinder {
  private PromptVipDialog target;

  private View finshView;

  @UiThread
  public PromptVipDialog_ViewBinding(PromptVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptVipDialog_ViewBinding(final PromptVipDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no finsh view.
    view = Utils.findRequiredView(source, R.id.finsh, "method 'onClick'");
    finshView = view;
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
    PromptVipDialog target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    finshView.setOnClickListener(null);
    finshView = null;
  }
}
