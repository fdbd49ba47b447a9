/*
 * Fills each view field of a shopping-cart item row holder by looking its view up by id in the
 * inflated row, and clears the fields again on unbind. The constructor runs on the UI thread and
 * must finish before the adapter touches any field. unbind may run only once: a second call finds
 * the target already cleared and throws IllegalStateException.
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

public class ShoppingCarAdapter1$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ShoppingCarAdapter1.ChildViewHolder target;

  @UiThread
  public ShoppingCarAdapter1$ChildViewHolder_ViewBinding(ShoppingCarAdapter1.ChildViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the row, or its view has another type,
    // ButterKnife throws an exception naming the field from the description string. The layout
    // must therefore contain all nineteen ids bound below.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.standard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.tv_numbar = Utils.findRequiredViewAsType(source, R.id.tv_numbar, "field 'tv_numbar'", TextView.class);
    target.tv_Xiaoji = Utils.findRequiredViewAsType(source, R.id.Xiaoji, "field 'tv_Xiaoji'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    // Bound as a plain View, so no type check is made for this one.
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
    // The target is read into a local and detached before its fields are nulled, so afterwards
    // this binding no longer refers to the holder.
    ShoppingCarAdapter1.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
