/*
 * Connects a NewShopActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's fields. It then attaches debounced listeners on the price
 * filter, size filter and back views, all forwarding to the activity's single onClick, which tells
 * them apart by view id. The one-argument constructor searches from the window's decor view, so it
 * needs the content view already set. unbind nulls every field and detaches the listeners, and it
 * throws if called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShopActivity_ViewBinding implements Unbinder {
  private NewShopActivity target;

  /**
   * These three views exist only as click targets with no activity field, so they are kept here
   * for unbind to detach.
   */
  private View viewFilterPriceLl;

  private View viewFilterSizeLl;

  private View viewBackIV;

  @UiThread
  public NewShopActivity_ViewBinding(NewShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopActivity_ViewBinding(final NewShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if an id is missing or the view is
    // not of the expected class, so layout mismatches surface at bind time.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.banner_recycleview = Utils.findRequiredViewAsType(source, R.id.banner_recycleview, "field 'banner_recycleview'", RecyclerView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.txt_banner = Utils.findRequiredViewAsType(source, R.id.txt_banner, "field 'txt_banner'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.btn_contact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btn_contact'", Button.class);
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    target.filterSizeTv = Utils.findRequiredViewAsType(source, R.id.filterSizeTv, "field 'filterSizeTv'", TextView.class);
    // The filterPriceLl and filterSizeLl containers receive the clicks, while the activity only
    // holds the text views inside them for their arrow icons.
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    viewFilterPriceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSizeLl, "method 'onClick'");
    viewFilterSizeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back shares the same onClick as the filters; onClick finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBackIV = view;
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
    NewShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the null check instead of touching fields
    // twice.
    this.target = null;

    target.titleTV = null;
    target.banner_recycleview = null;
    target.img_banner = null;
    target.txt_banner = null;
    target.emptyRl = null;
    target.btn_publish = null;
    target.btn_contact = null;
    target.requirementCateRlv = null;
    target.hotSRl = null;
    target.txt_location = null;
    target.filterPriceTv = null;
    target.filterSizeTv = null;

    // Listeners are removed only after the fields are cleared; these saved references are the only
    // remaining handles to the click views.
    viewFilterPriceLl.setOnClickListener(null);
    viewFilterPriceLl = null;
    viewFilterSizeLl.setOnClickListener(null);
    viewFilterSizeLl = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
  }
}
