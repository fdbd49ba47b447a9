/*
 * Binds the five views of a shopping-cart store header row into its holder by id, and nulls them
 * again on unbind. Bindings can be cleared only once: unbind throws if they are already cleared.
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

public class ShoppingCarAdapter1$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter1.GroupViewHolder target;

  @UiThread
  public ShoppingCarAdapter1$GroupViewHolder_ViewBinding(ShoppingCarAdapter1.GroupViewHolder target,
      View source) {
    this.target = target;

    // All five lookups are required, so a layout without any of these ids fails at construction
    // with an exception naming the field.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter1.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
    target.iv_ziying = null;
    target.iv_login = null;
  }
}
