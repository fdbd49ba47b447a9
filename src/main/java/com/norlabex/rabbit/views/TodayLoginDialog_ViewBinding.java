/*
 * Binds a TodayLoginDialog's count text view and sends closeIv taps to its onClick. The
 * constructor assigns count and installs a debouncing listener on the close icon. It keeps the
 * icon in view2131296674 so unbind can remove that listener. unbind then clears the dialog's count
 * field and can run only once.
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

public class TodayLoginDialog_ViewBinding implements Unbinder {
  private TodayLoginDialog target;

  private View view2131296674;

  @UiThread
  public TodayLoginDialog_ViewBinding(TodayLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayLoginDialog_ViewBinding(final TodayLoginDialog target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    view2131296674 = view;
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
    TodayLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // count is cleared through the local copy, because this.target is already null at this point.
    target.count = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
