/*
 * Binds PublishDemandDialog's name, phone and text1 fields to views inside its window and routes
 * clicks on the phone field, update_phone and publishBtn to the dialog's onClick. The three
 * clickable views are kept so unbind can detach their listeners, clear the dialog's fields and
 * drop the target, which it allows only once.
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

public class PublishDemandDialog_ViewBinding implements Unbinder {
  private PublishDemandDialog target;

  private View viewEditPhone;

  private View viewUpdatePhone;

  private View viewPublishBtn;

  @UiThread
  public PublishDemandDialog_ViewBinding(PublishDemandDialog target) {
    // Uses the dialog window's decor view as the root, so the lookups search the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDemandDialog_ViewBinding(final PublishDemandDialog target, View source) {
    this.target = target;

    View view;
    target.Nameedit1 = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit1'", EditText.class);
    // The phone field is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit1' and method 'onClick'");
    target.Phoneedit1 = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit1'", EditText.class);
    viewEditPhone = view;
    // The debouncing listener drops repeated clicks that arrive too quickly after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    viewUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    viewPublishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDemandDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Nameedit1 = null;
    target.Phoneedit1 = null;
    target.text1 = null;

    // Detaching the listeners stops these views from calling back into the cleared dialog.
    viewEditPhone.setOnClickListener(null);
    viewEditPhone = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewPublishBtn.setOnClickListener(null);
    viewPublishBtn = null;
  }
}
