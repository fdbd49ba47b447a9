/*
 * Binds the views of a ProviderListTest to its fields and routes clicks on five views to its
 * onClick, then undoes both in unbind. The constructor looks up each view by id in source, failing
 * if one is missing or of the wrong type, and keeps its own references to the clickable views so
 * unbind can remove their listeners. unbind works once and throws if called again.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProviderListTest_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private ProviderListTest target;

  /**
   * These view fields exist only so unbind can remove click listeners; backIV, serviceRl and
   * screening_layout have no field on target.
   */
  private View viewBond;

  private View viewAddressRl;

  private View viewBackIV;

  private View viewServiceRl;

  private View viewScreeningLayout;

  @UiThread
  public ProviderListTest_ViewBinding(ProviderListTest target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not the
    // requested class, naming the field from the string in the message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // bond is both a field and a click source, so the view is found once, cast to TextView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bond, "field 'bond' and method 'onClick'");
    target.bond = Utils.castView(view, R.id.bond, "field 'bond'", TextView.class);
    viewBond = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // target.onClick, so onClick tells the five views apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shuai = Utils.findRequiredViewAsType(source, R.id.shuai, "field 'shuai'", TextView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.shaiImage = Utils.findRequiredViewAsType(source, R.id.shaiImage, "field 'shaiImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    viewAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    // ads_banner is bound from the id banner, not from an id matching its name.
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.provider_list_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // backIV only needs its click routed, so no field on target is set for it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceRl, "method 'onClick'");
    viewServiceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_layout, "method 'onClick'");
    viewScreeningLayout = view;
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
    ProviderListTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind fails the check above.
    this.target = null;

    target.titleTV = null;
    target.address = null;
    target.service = null;
    target.bond = null;
    target.shuai = null;
    target.address_img = null;
    target.serviceImage = null;
    target.shaiImage = null;
    target.addressRl = null;
    target.pagerIndicator = null;
    target.contentViewPager = null;
    target.ads_banner = null;
    target.mMarketingRecyclerView = null;

    // Removing each listener drops its hold on target, and the views are released with it.
    viewBond.setOnClickListener(null);
    viewBond = null;
    viewAddressRl.setOnClickListener(null);
    viewAddressRl = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewServiceRl.setOnClickListener(null);
    viewServiceRl = null;
    viewScreeningLayout.setOnClickListener(null);
    viewScreeningLayout = null;
  }
}
