/*
 * Binds NewShopFragment's views into its fields and sends clicks on the price and area filter rows
 * to the fragment's onClick. Both rows go to the same method, which tells them apart by view id.
 * unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShopFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call finds it null and throws.
   */
  private NewShopFragment target;

  /**
   * The price filter row, kept so unbind can remove its listener.
   */
  private View view2131296953;

  /**
   * The area filter row, kept for the same reason.
   */
  private View view2131296957;

  @UiThread
  public NewShopFragment_ViewBinding(final NewShopFragment target, View source) {
    this.target = target;

    View view;
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.btn_contact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btn_contact'", Button.class);
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    target.filterSizeTv = Utils.findRequiredViewAsType(source, R.id.filterSizeTv, "field 'filterSizeTv'", TextView.class);
    // These rows are not fields on the fragment; they are looked up only to attach click handling,
    // and their absence from the layout throws.
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    view2131296953 = view;
    // The debouncing listener suppresses rapid repeat taps so one tap does not fire two sort
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSizeLl, "method 'onClick'");
    view2131296957 = view;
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
    NewShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRl = null;
    target.btn_publish = null;
    target.btn_contact = null;
    target.requirementCateRlv = null;
    target.hotSRl = null;
    target.txt_location = null;
    target.filterPriceTv = null;
    target.filterSizeTv = null;

    // Detaching the listeners drops their references to the fragment from views that may outlive
    // this binding.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
