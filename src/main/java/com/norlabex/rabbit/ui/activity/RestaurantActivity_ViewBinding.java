/*
 * Connects RestaurantActivity's view fields to views in its layout and sends clicks on the back
 * icon and the three filter bars to its OnClick method. The constructor looks up each id, casts
 * the view to the field's type and, for a clickable view, keeps a reference so that unbind can
 * detach the listener later. unbind nulls every field and removes all four listeners, and calling
 * it a second time throws.
 */
package com.norlabex.rabbit.ui.activity;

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

public class RestaurantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that have already been cleared.
   */
  private RestaurantActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View backIVClickView;
  private View addressRlClickView;
  private View serviceRlClickView;
  private View cookingRlClickView;

  @UiThread
  public RestaurantActivity_ViewBinding(RestaurantActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantActivity_ViewBinding(final RestaurantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // The debouncing listener collapses rapid repeated taps into one OnClick call, so a double tap
    // does not open a popup and then close it straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.cooking = Utils.findRequiredViewAsType(source, R.id.cooking, "field 'cooking'", TextView.class);
    // Same lookup, cast and listener pattern as for the back icon.
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'OnClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    addressRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.serviceRl, "field 'serviceRl' and method 'OnClick'");
    target.serviceRl = Utils.castView(view, R.id.serviceRl, "field 'serviceRl'", LinearLayout.class);
    serviceRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cookingRl, "field 'cookingRl' and method 'OnClick'");
    target.cookingRl = Utils.castView(view, R.id.cookingRl, "field 'cookingRl'", LinearLayout.class);
    cookingRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cookingImage = Utils.findRequiredViewAsType(source, R.id.cookingImage, "field 'cookingImage'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantActivity target = this.target;
    // A second unbind fails here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.address_img = null;
    target.address = null;
    target.cooking = null;
    target.addressRl = null;
    target.service = null;
    target.serviceImage = null;
    target.serviceRl = null;
    target.cookingRl = null;
    target.cookingImage = null;
    target.recycle = null;
    target.mallSRL = null;
    target.emptyRl = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which
    // reference the activity.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    addressRlClickView.setOnClickListener(null);
    addressRlClickView = null;
    serviceRlClickView.setOnClickListener(null);
    serviceRlClickView = null;
    cookingRlClickView.setOnClickListener(null);
    cookingRlClickView = null;
  }
}
