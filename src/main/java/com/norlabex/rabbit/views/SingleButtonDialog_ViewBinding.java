/*
 * Binds a SingleButtonDialog's titleTV field and routes taps on okBT to its onClick. The
 * constructor assigns the field by finding the view and casting it to TextView. It then stores the
 * button and gives it a debouncing listener. unbind reverses both steps and can run only once.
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

public class SingleButtonDialog_ViewBinding implements Unbinder {
  private SingleButtonDialog target;

  private View view2131297779;

  @UiThread
  public SingleButtonDialog_ViewBinding(SingleButtonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialog_ViewBinding(final SingleButtonDialog target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBT, "method 'onClick'");
    view2131297779 = view;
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
    // The local copy keeps the dialog reachable for clearing titleTV after this.target is set to
    // null, which marks the binding as released.
    SingleButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;

    view2131297779.setOnClickListener(null);
    view2131297779 = null;
  }
}
