/*
 * Binds the fragment's view fields and its click handler to the inflated layout. The constructor
 * looks up each required view by ID in the source view and assigns it to the matching fragment
 * field. For the five clickable IDs it also attaches a debouncing listener that forwards the view
 * to OnClick, which switches on the view's ID. Clickable views are kept here so unbind can detach
 * their listeners; unbind then clears every field and may be called only once.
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

public class SearchServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private SearchServiceFragment target;

  private View addressRlView;

  private View amountRlView;

  private View chageToGridView;

  private View chageToListView;

  private View serviceRlView;

  @UiThread
  public SearchServiceFragment_ViewBinding(final SearchServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.servicegGridRlv = Utils.findRequiredViewAsType(source, R.id.servicegGridRlv, "field 'servicegGridRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.serviceSRL = Utils.findRequiredViewAsType(source, R.id.serviceSRL, "field 'serviceSRL'", SmartRefreshLayout.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // These views are both fields and click targets, so each is looked up once, cast to the
    // field's type and then given its listener.
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'OnClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    addressRlView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling doClick.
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
    view = Utils.findRequiredView(source, R.id.chageToGrid, "field 'chageToGrid' and method 'OnClick'");
    target.chageToGrid = Utils.castView(view, R.id.chageToGrid, "field 'chageToGrid'", ImageView.class);
    chageToGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chageToList, "field 'chageToList' and method 'OnClick'");
    target.chageToList = Utils.castView(view, R.id.chageToList, "field 'chageToList'", ImageView.class);
    chageToListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // serviceRl has no field in the fragment and is bound only for clicks, so this binder holds
    // the only reference to it.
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
    SearchServiceFragment target = this.target;
    // A second unbind call fails here instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.servicegGridRlv = null;
    target.emptyRl = null;
    target.serviceSRL = null;
    target.address_img = null;
    target.serviceImage = null;
    target.address = null;
    target.service = null;
    target.addressRl = null;
    target.amountRl = null;
    target.chageToGrid = null;
    target.chageToList = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    amountRlView.setOnClickListener(null);
    amountRlView = null;
    chageToGridView.setOnClickListener(null);
    chageToGridView = null;
    chageToListView.setOnClickListener(null);
    chageToListView = null;
    serviceRlView.setOnClickListener(null);
    serviceRlView = null;
  }
}
