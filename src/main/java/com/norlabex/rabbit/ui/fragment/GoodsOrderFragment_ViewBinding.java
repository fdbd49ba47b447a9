// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives GoodsOrderFragment its goodsOrderSRL, goodsOrderRV and emptyRl views from the inflated
 * layout, and clears them in unbind.
 */
public class GoodsOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held while bound; null after unbind.
   */
  private GoodsOrderFragment target;

  /**
   * Runs on the UI thread with the fragment's root view as source.
   */
  @UiThread
  public GoodsOrderFragment_ViewBinding(GoodsOrderFragment target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a SmartRefreshLayout; the
    // next two lookups work the same way.
    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are nulled so the fragment keeps no references to views that are gone.
    target.goodsOrderSRL = null;
    target.goodsOrderRV = null;
    target.emptyRl = null;
  }
}
