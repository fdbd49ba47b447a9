/*
 * Connects RefundMoneyActivity to its layout: the constructor looks up the title, image grid and
 * text field and stores them in the activity's fields, then routes clicks on the back and publish
 * buttons to the activity's onClick. unbind undoes all of this, once, clearing the fields and
 * removing the listeners.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private RefundMoneyActivity target;

  /**
   * Views that own click listeners are kept so unbind can detach those listeners.
   */
  private View backIVView;

  private View publishBtnView;

  @UiThread
  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    // Binds against the whole window, so the ids are looked up in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id that is missing from the view tree, or bound to a view of the
    // wrong type, fails here rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // The debouncing listener drops a repeated click that comes too soon after the previous one,
    // so a double tap on publish does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    publishBtnView = view;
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
    RefundMoneyActivity target = this.target;
    // A second unbind call fails instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imageListRlv = null;
    target.contentEt = null;

    // Removing the listeners drops the references from the views back to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
