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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the header, refresh layout, goods list and empty view of TodaySelectionListFragment;
 * unbind clears the four fields.
 */
public class TodaySelectionListFragment_ViewBinding implements Unbinder {
  private TodaySelectionListFragment target;

  @UiThread
  public TodaySelectionListFragment_ViewBinding(TodaySelectionListFragment target, View source) {
    this.target = target;

    // The id header fills mHeader and must be a ClassicsHeader; a missing or differently typed
    // view makes this throw IllegalStateException.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ClassicsHeader.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    // Every lookup here is required, so the layout must contain all four ids.
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySelectionListFragment target = this.target;
    // A second unbind throws, because this.target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to these views.
    target.mHeader = null;
    target.mallSRL = null;
    target.goodsListRlv = null;
    target.emptyRl = null;
  }
}
