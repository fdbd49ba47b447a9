/*
 * Connects GoodsListFragment to its inflated layout. The constructor looks up seven views by id,
 * casts each one and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward the default, sale and price controls to the fragment's onClick. The three
 * clickable views are kept so unbind can detach their listeners. unbind then clears every field it
 * set and may be called only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * Kept only so unbind can remove the click listener; filterSaleLl and filterPriceLl have no
   * matching field in the fragment.
   */
  private View filterDefaultView;
  private View filterSaleLlView;
  private View filterPriceLlView;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // filterDefaultTv is both stored as a field and used as a click source, so one lookup serves
    // both; ButterKnife's lookup fails with an exception that includes the description string when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
    target.filterDefaultTv = Utils.castView(view, R.id.filterDefaultTv, "field 'filterDefaultTv'", TextView.class);
    filterDefaultView = view;
    // DebouncingOnClickListener passes the click on to target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterSaleTv = Utils.findRequiredViewAsType(source, R.id.filterSaleTv, "field 'filterSaleTv'", TextView.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // The sale and price containers are found only to take clicks; the text views inside them are
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.filterSaleLl, "method 'onClick'");
    filterSaleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    filterPriceLlView = view;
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
    GoodsListFragment target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDefaultTv = null;
    target.filterSaleTv = null;
    target.goodsListRlv = null;
    target.mallSRL = null;
    target.filterLL = null;
    target.filterPriceTv = null;
    target.emptyRl = null;

    // Detaching the listeners ensures that later clicks can no longer reach the fragment through
    // this binding.
    filterDefaultView.setOnClickListener(null);
    filterDefaultView = null;
    filterSaleLlView.setOnClickListener(null);
    filterSaleLlView = null;
    filterPriceLlView.setOnClickListener(null);
    filterPriceLlView = null;
  }
}
