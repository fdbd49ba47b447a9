/*
 * Looks up MyOrderListActivity's pager, radio group, two radio buttons and discount-shop
 * container, and sends back-icon taps to its onClick. unbind nulls those fields and detaches the
 * listener. Lookups need the activity's layout to be in place first.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View backIVView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Uses the window's decor view as the search root, which requires the layout to be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when the view is missing or of
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", RadioButton.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RadioButton.class);
    target.go_discount_shop = Utils.findRequiredViewAsType(source, R.id.go_discount_shop, "field 'go_discount_shop'", LinearLayout.class);
    // The back icon is held only here, in backIVView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // Debounced listener, so quick repeated taps reach onClick once.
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
    MyOrderListActivity target = this.target;
    // Rejects a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.group = null;
    target.shop = null;
    target.service = null;
    target.go_discount_shop = null;

    // Detaching the listener drops its captured reference to target.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
