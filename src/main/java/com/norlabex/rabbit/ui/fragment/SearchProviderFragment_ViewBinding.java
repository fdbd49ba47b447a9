/*
 * Binds the fragment's views and click handlers from an inflated layout, and releases them again.
 * The constructor looks up each required view by id and stores it in the matching fragment field.
 * Four views also get a listener that forwards clicks to the fragment's OnClick, and those views
 * are kept here so that unbind can detach the listeners. unbind clears every bound field and
 * listener and may run only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchProviderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SearchProviderFragment target;

  /**
   * Views that received click listeners, kept so that unbind can remove those listeners.
   */
  private View addressRlView;
  private View amountRlView;
  private View priseRlView;
  private View serviceRlView;

  @UiThread
  public SearchProviderFragment_ViewBinding(final SearchProviderFragment target, View source) {
    this.target = target;

    View view;
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.providerSRL = Utils.findRequiredViewAsType(source, R.id.providerSRL, "field 'providerSRL'", SmartRefreshLayout.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // addressRl is both a field and a click target, so the view is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'OnClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    addressRlView = view;
    // The debouncing listener drops rapid repeat clicks and then passes the tapped view to
    // OnClick, where its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amountRl, "field 'amountRl' and method 'OnClick'");
    target.amountRl = Utils.castView(view, R.id.amountRl, "field 'amountRl'", TextView.class);
    amountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priseRl, "field 'priseRl' and method 'OnClick'");
    target.priseRl = Utils.castView(view, R.id.priseRl, "field 'priseRl'", TextView.class);
    priseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // serviceRl has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.serviceRl, "method 'OnClick'");
    serviceRlView = view;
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
    SearchProviderFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the destroyed view hierarchy be garbage-collected while the
    // fragment itself is kept.
    target.providerRlv = null;
    target.emptyRl = null;
    target.providerSRL = null;
    target.address_img = null;
    target.serviceImage = null;
    target.address = null;
    target.service = null;
    target.addressRl = null;
    target.amountRl = null;
    target.priseRl = null;

    // Each listener is removed before its view reference is dropped.
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    amountRlView.setOnClickListener(null);
    amountRlView = null;
    priseRlView.setOnClickListener(null);
    priseRlView = null;
    serviceRlView.setOnClickListener(null);
    serviceRlView = null;
  }
}
