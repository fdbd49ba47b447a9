/*
 * Binds ShopOrderFragment's indicator and pager fields from the layout and sends go_shop clicks to
 * its OnClick; unbind clears both.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopOrderFragment_ViewBinding implements Unbinder {
  private ShopOrderFragment target;

  private View goShopView;

  @UiThread
  public ShopOrderFragment_ViewBinding(final ShopOrderFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_shop, "method 'OnClick'");
    goShopView = view;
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
    ShopOrderFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.contentVp = null;

    // Clearing the listener releases the click callback's hold on the fragment.
    goShopView.setOnClickListener(null);
    goShopView = null;
  }
}
