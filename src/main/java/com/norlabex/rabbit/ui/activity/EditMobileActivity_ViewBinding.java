/*
 * Connects EditMobileActivity's five view fields to its layout and forwards clicks on the next,
 * get-code and back views to its onClick. It keeps the three clickable views privately so that
 * unbind, which may run only once, can remove their listeners after nulling the activity's fields.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class EditMobileActivity_ViewBinding implements Unbinder {
  private EditMobileActivity target;

  private View nextTvView;
  private View getCodeTvView;
  private View backIVView;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming titileTv, if titleTV is missing or is not a TextView.
    target.titileTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    nextTvView = view;
    // Clicks go to the same onClick that the activity switches on by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV is wired for clicks only; the activity has no field for it.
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
    EditMobileActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileTv = null;
    target.nextTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeTv = null;

    // Listeners are removed through the views kept here, because the activity's fields are already
    // null.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
