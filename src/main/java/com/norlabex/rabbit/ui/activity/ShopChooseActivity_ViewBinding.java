/*
 * Attaches the shop-choose screen's views to fields of ShopChooseActivity and sends clicks from
 * four of those views to its single onClick(View) method. The two-argument constructor finds each
 * view by id under the source view, casts it to the type the field declares and stores it. The
 * one-argument constructor uses the activity window's decor view as that source. unbind() nulls
 * every field the constructor set and removes all four click listeners, and it can succeed only
 * once for each binding object.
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

public class ShopChooseActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is set to null by unbind, and a second unbind detects
   * that null and throws.
   */
  private ShopChooseActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. backIV and
   * filterPriceLl have no field on the activity, so these references are the only handle on them.
   */
  private View titleTVView;

  private View filterSizeLlView;

  private View backIVView;

  private View filterPriceLlView;

  @UiThread
  public ShopChooseActivity_ViewBinding(ShopChooseActivity target) {
    // The root is the whole window's decor view, so the activity's layout must already be
    // inflated, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopChooseActivity_ViewBinding(final ShopChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description goes
    // into that error message. castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.titleTV, "field 'titleTV' and method 'onClick'");
    target.titleTV = Utils.castView(view, R.id.titleTV, "field 'titleTV'", TextView.class);
    titleTVView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onClick only once. Every clickable id routes to the same onClick, which
    // tells them apart with getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The typed lookups throw if a view is missing or is not of the requested class. Because of
    // that, every field below is non-null once the constructor returns.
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
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterSizeLl, "field 'filterSizeLl' and method 'onClick'");
    target.filterSizeLl = Utils.castView(view, R.id.filterSizeLl, "field 'filterSizeLl'", LinearLayout.class);
    filterSizeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.hotRl = Utils.findRequiredViewAsType(source, R.id.hotRl, "field 'hotRl'", LinearLayout.class);
    // backIV is looked up only for its click handler, so no field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    filterPriceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopChooseActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so any later unbind trips the guard above.
    this.target = null;

    // Each field the constructor assigned is nulled, so the activity stops referencing views that
    // are being torn down.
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
    target.tv_hot = null;
    target.filterSizeLl = null;
    target.hotRl = null;

    // Removing the listeners matters because each anonymous listener captures the activity. While
    // attached, the views would keep it reachable.
    titleTVView.setOnClickListener(null);
    titleTVView = null;
    filterSizeLlView.setOnClickListener(null);
    filterSizeLlView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    filterPriceLlView.setOnClickListener(null);
    filterPriceLlView = null;
  }
}
