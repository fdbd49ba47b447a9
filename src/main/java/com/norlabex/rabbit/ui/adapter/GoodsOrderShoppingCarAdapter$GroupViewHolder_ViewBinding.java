/*
 * Binds the store-header row holder of the order cart list to its views by resource id. The
 * constructor looks up and type-checks each of the five views. unbind clears them. The target
 * reference is set in the constructor and cleared by unbind, so unbind may run only once.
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

public class GoodsOrderShoppingCarAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GoodsOrderShoppingCarAdapter.GroupViewHolder target;

  @UiThread
  public GoodsOrderShoppingCarAdapter$GroupViewHolder_ViewBinding(
      GoodsOrderShoppingCarAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, so the group row layout must declare all
    // five ids.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderShoppingCarAdapter.GroupViewHolder target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
    target.iv_ziying = null;
    target.iv_login = null;
  }
}
