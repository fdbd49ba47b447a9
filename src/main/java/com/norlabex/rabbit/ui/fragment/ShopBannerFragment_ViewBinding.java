/*
 * Binds the views of a ShopBannerFragment layout into the fragment's fields and routes clicks on
 * three layouts to the fragment's onClick, and unbind undoes all of it. The constructor looks up
 * each view by id with ButterKnife's required lookups, which throw if a view is missing or has the
 * wrong type. Three views are also kept here, so unbind can later detach their listeners. unbind
 * must run at most once: it nulls the target reference first, and a second call throws.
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

public class ShopBannerFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields. It is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private ShopBannerFragment target;

  /**
   * These three views are kept here only so unbind can remove their click listeners. That includes
   * filterPriceLl, which has no field on the fragment.
   */
  private View viewFilterSizeLl;

  private View viewHotRl;

  private View viewFilterPriceLl;

  @UiThread
  public ShopBannerFragment_ViewBinding(final ShopBannerFragment target, View source) {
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
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    // The view is looked up first and cast separately because it gets both a fragment field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.filterSizeLl, "field 'filterSizeLl' and method 'onClick'");
    target.filterSizeLl = Utils.castView(view, R.id.filterSizeLl, "field 'filterSizeLl'", LinearLayout.class);
    viewFilterSizeLl = view;
    // The debouncing listener filters out rapid repeat clicks. All three listeners forward the
    // clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotRl, "field 'hotRl' and method 'onClick'");
    target.hotRl = Utils.castView(view, R.id.hotRl, "field 'hotRl'", LinearLayout.class);
    viewHotRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // filterPriceLl only gets a click listener. No fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    viewFilterPriceLl = view;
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
    ShopBannerFragment target = this.target;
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
    target.tv_hot = null;
    target.filterSizeLl = null;
    target.hotRl = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which
    // capture the fragment.
    viewFilterSizeLl.setOnClickListener(null);
    viewFilterSizeLl = null;
    viewHotRl.setOnClickListener(null);
    viewHotRl = null;
    viewFilterPriceLl.setOnClickListener(null);
    viewFilterPriceLl = null;
  }
}
