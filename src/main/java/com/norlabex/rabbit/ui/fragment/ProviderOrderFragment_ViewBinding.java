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
 * Connects the fragment's emptyRl, goodsOrderRV and goodsOrderSRL fields to views of the inflated
 * layout; each id must be present with the stated class, or construction throws.
 */
public class ProviderOrderFragment_ViewBinding implements Unbinder {
  private ProviderOrderFragment target;

  @UiThread
  public ProviderOrderFragment_ViewBinding(ProviderOrderFragment target, View source) {
    this.target = target;

    // Each lookup searches source, the root view handed to the constructor, so these ids must
    // belong to that view tree.
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderOrderFragment target = this.target;
    // this.target is nulled before the fields are cleared, so only the first unbind() gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRl = null;
    target.goodsOrderRV = null;
    target.goodsOrderSRL = null;
  }
}
