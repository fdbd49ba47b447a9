/*
 * Connects AddressAddAndUpdateActivity's bound fields to views found by id under a root view, and
 * sends clicks on six views to the activity's single onClick. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which drops a click that comes too quickly after another. The click
 * views are also kept in fields so that unbind can detach their listeners. unbind then clears
 * every bound field and may be called only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class AddressAddAndUpdateActivity_ViewBinding implements Unbinder {
  private AddressAddAndUpdateActivity target;

  /**
   * One field per click-bound view, kept only so unbind can remove its listener.
   */
  private View view2131297751;

  private View view2131297781;

  private View view2131296559;

  private View view2131296417;

  private View view2131297201;

  private View view2131298311;

  @UiThread
  public AddressAddAndUpdateActivity_ViewBinding(AddressAddAndUpdateActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddAndUpdateActivity_ViewBinding(final AddressAddAndUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the message names the
    // field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // nextRL is stored as a plain View, so it needs no cast; its listener also forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.nextRL, "field 'nextRL' and method 'onClick'");
    target.nextRL = view;
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.consigneeET = Utils.findRequiredViewAsType(source, R.id.consigneeET, "field 'consigneeET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'onClick'");
    // okTV is found as a View for the listener and then cast to TextView for the field.
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_default = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switch_default'", Switch.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", EditText.class);
    target.switchR = Utils.findRequiredViewAsType(source, R.id.switchR, "field 'switchR'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'delAddressTv' and method 'onClick'");
    target.delAddressTv = Utils.castView(view, R.id.cancelText, "field 'delAddressTv'", TextView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backRL, img_phone_book and select_area have no field in the activity; they are looked up
    // only to attach click handling.
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone_book, "method 'onClick'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area, "method 'onClick'");
    view2131298311 = view;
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
    AddressAddAndUpdateActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.nextRL = null;
    target.nextTV = null;
    target.consigneeET = null;
    target.mobileET = null;
    target.addressET = null;
    target.okTV = null;
    target.switch_default = null;
    target.areaTv = null;
    target.switchR = null;
    target.delAddressTv = null;

    // Listeners are detached so that the views no longer reach the activity through the anonymous
    // classes that capture target.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
