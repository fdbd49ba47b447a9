/*
 * Connects a ChoicenessGoodsListActivity to its layout. The constructor finds eight views by id
 * and stores them in the activity's fields. It also attaches one debounced listener each to the
 * default, sale-area, price-area and back views, all calling the activity's onClick. Only
 * filterDefaultTv is both a field and a click target: sale and price clicks come from their
 * enclosing layouts, not from the text views. unbind clears the fields and listeners, and only
 * once.
 */
package com.norlabex.rabbit.ui.activity;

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

public class ChoicenessGoodsListActivity_ViewBinding implements Unbinder {
  private ChoicenessGoodsListActivity target;

  /**
   * These four views are kept only so that unbind can detach their listeners.
   */
  private View filterDefaultView;

  private View filterSaleView;

  private View filterPriceView;

  private View backIVView;

  @UiThread
  public ChoicenessGoodsListActivity_ViewBinding(ChoicenessGoodsListActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessGoodsListActivity_ViewBinding(final ChoicenessGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message uses this
    // string to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
    target.filterDefaultTv = Utils.castView(view, R.id.filterDefaultTv, "field 'filterDefaultTv'", TextView.class);
    filterDefaultView = view;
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
    // The sale click area is a separate view from filterSaleTv, and its id is the one onClick
    // compares against.
    view = Utils.findRequiredView(source, R.id.filterSaleLl, "method 'onClick'");
    filterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    filterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets no field here, only the click route; onClick finishes the activity for
    // it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    ChoicenessGoodsListActivity target = this.target;
    // Unbinding twice throws, because target is nulled before the rest, so a second call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.filterDefaultTv = null;
    target.filterSaleTv = null;
    target.goodsListRlv = null;
    target.mallSRL = null;
    target.filterLL = null;
    target.filterPriceTv = null;
    target.emptyRl = null;

    // Detaching the listeners removes the anonymous listeners, and with them each view's link back
    // to the activity.
    filterDefaultView.setOnClickListener(null);
    filterDefaultView = null;
    filterSaleView.setOnClickListener(null);
    filterSaleView = null;
    filterPriceView.setOnClickListener(null);
    filterPriceView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
