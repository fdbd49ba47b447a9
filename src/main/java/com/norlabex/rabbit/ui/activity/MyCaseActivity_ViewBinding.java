/*
 * Looks up the title and list views under a root view, by default the window's decor view, and
 * routes back-button clicks to the activity's onClick through a debouncing listener. unbind clears
 * both fields and the listener and throws if called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MyCaseActivity_ViewBinding implements Unbinder {
  private MyCaseActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View backIVView;

  @UiThread
  public MyCaseActivity_ViewBinding(MyCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaseActivity_ViewBinding(final MyCaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.caseRlv = Utils.findRequiredViewAsType(source, R.id.caseRlv, "field 'caseRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    MyCaseActivity target = this.target;
    // A second unbind call throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.caseRlv = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
