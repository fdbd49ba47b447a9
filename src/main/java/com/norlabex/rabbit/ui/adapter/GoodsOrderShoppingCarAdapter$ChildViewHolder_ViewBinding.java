/*
 * Connects each view field of the shopping-cart child row holder to the view under the row's root
 * that has the matching resource id. The constructor looks up every view once. Each lookup checks
 * the view's type before the assignment. unbind later drops the holder's hold on all those views.
 * The constructor and unbind both work on the same target reference, and once unbind has run,
 * calling it again is an error.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class GoodsOrderShoppingCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GoodsOrderShoppingCarAdapter.ChildViewHolder target;

  @UiThread
  public GoodsOrderShoppingCarAdapter$ChildViewHolder_ViewBinding(
      GoodsOrderShoppingCarAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source subtree by id and casts to the given class; a missing id or
    // a wrong view type throws, with the quoted field text in the message, so the child row layout
    // must contain every id listed here.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.standard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.tv_numbar = Utils.findRequiredViewAsType(source, R.id.tv_numbar, "field 'tv_numbar'", TextView.class);
    // Here and in the tv_jian, tv_add and tv_number lines the field name differs from the id
    // (Xiaoji, jian, add, number), so renaming either side needs the other kept in step.
    target.tv_Xiaoji = Utils.findRequiredViewAsType(source, R.id.Xiaoji, "field 'tv_Xiaoji'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    // Plain findRequiredView with no cast, since this field is declared as a bare View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'tv_jian'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.add, "field 'tv_add'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.number, "field 'tv_number'", TextView.class);
    target.postage_num_tv = Utils.findRequiredViewAsType(source, R.id.postage_num_tv, "field 'postage_num_tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the method clear this.target first and still reach the holder to null its
    // fields.
    GoodsOrderShoppingCarAdapter.ChildViewHolder target = this.target;
    // unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references so the row views are not kept reachable
    // through it.
    target.ivSelect = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.standard = null;
    target.tv_numbar = null;
    target.tv_Xiaoji = null;
    target.total = null;
    target.tvPriceKey = null;
    target.tv_price = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.view = null;
    target.tv_jian = null;
    target.tv_add = null;
    target.tv_number = null;
    target.postage_num_tv = null;
    target.ll = null;
  }
}
