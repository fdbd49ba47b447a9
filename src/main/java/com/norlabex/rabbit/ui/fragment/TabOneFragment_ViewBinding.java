/*
 * Connects TabOneFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields, and sends clicks on the phone field, the update link and the
 * publish button to the fragment's OnClick; unbind undoes all of it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class TabOneFragment_ViewBinding implements Unbinder {

  private TabOneFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View viewEditPhone;

  private View viewUpdatePhone;

  private View viewPublishBtn;

  @UiThread
  public TabOneFragment_ViewBinding(final TabOneFragment target, View source) {
    this.target = target;

    View view;
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    // The lookup fails with an error naming this field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit' and method 'OnClick'");
    target.Phoneedit = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    viewEditPhone = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'Phoneupdate' and method 'OnClick'");
    target.Phoneupdate = Utils.castView(view, R.id.update_phone, "field 'Phoneupdate'", TextView.class);
    viewUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The publish button has only a click binding, no field.
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'OnClick'");
    viewPublishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOneFragment target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Nameedit = null;
    target.Phoneedit = null;
    target.Phoneupdate = null;
    target.nestedScrollView = null;

    viewEditPhone.setOnClickListener(null);
    viewEditPhone = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewPublishBtn.setOnClickListener(null);
    viewPublishBtn = null;
  }
}
