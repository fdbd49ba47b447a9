/*
 * Binds titleTV of StrictSelectionActivity and attaches a debounced click listener on backIV that
 * calls the activity's OnClick. The activity has no field for backIV, so only this class keeps a
 * reference to it, and unbind uses that reference to remove the listener. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class StrictSelectionActivity_ViewBinding implements Unbinder {
  private StrictSelectionActivity target;

  private View backIVView;

  @UiThread
  public StrictSelectionActivity_ViewBinding(StrictSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrictSelectionActivity_ViewBinding(final StrictSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The description names only the method because backIV is looked up just for its listener, so
    // a missing id is reported against OnClick.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrictSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
