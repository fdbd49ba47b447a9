/*
 * Wires a ShopcartInputDialog's confirmBtn and cancel buttons to its onClick method, and undoes
 * that wiring on unbind. The constructor looks up each button by id in the source view and keeps
 * it in a field. It then installs a debouncing click listener that passes the clicked view to
 * target.onClick. unbind clears those listeners and references, so it can be called only once.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ShopcartInputDialog_ViewBinding implements Unbinder {
  private ShopcartInputDialog target;

  private View view2131296716;

  private View view2131296556;

  @UiThread
  public ShopcartInputDialog_ViewBinding(ShopcartInputDialog target) {
    // The dialog window's decor view is the root searched for the button ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopcartInputDialog_ViewBinding(final ShopcartInputDialog target, View source) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
