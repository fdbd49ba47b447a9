/*
 * Binds RobberyDemandDialog's numEt, confirmBtn and text1, and sends clicks on the confirm button
 * and the cancel view to its onClick. The cancel view has no field on the dialog, so it is looked
 * up only to attach a listener and is stored for unbind. unbind clears the three fields and both
 * listeners, and it throws if called twice.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class RobberyDemandDialog_ViewBinding implements Unbinder {
  private RobberyDemandDialog target;

  private View confirmBtnView;
  private View cancelView;

  @UiThread
  public RobberyDemandDialog_ViewBinding(RobberyDemandDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobberyDemandDialog_ViewBinding(final RobberyDemandDialog target, View source) {
    this.target = target;

    target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // Only the click method is bound to this id. A missing cancel view therefore fails binding
    // with a message that names onClick.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // Debounced like confirm, so rapid repeat taps on cancel are dropped.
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
    RobberyDemandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numEt = null;
    target.confirmBtn = null;
    target.text1 = null;

    // Listeners are removed through the stored views, because cancel has no dialog field that
    // could be cleared instead.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
