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
 * Binds FindJobFragment's two RecyclerViews, its empty view and its refresh layout from the
 * inflated view, and nulls all four in unbind.
 */
public class FindJobFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment; null once unbound.
   */
  private FindJobFragment target;

  /**
   * Runs on the UI thread, after the layout with recycleTag, recyclelist, emptyRl and mallSRL is
   * inflated.
   */
  @UiThread
  public FindJobFragment_ViewBinding(FindJobFragment target, View source) {
    this.target = target;

    // recycleTag and recyclelist both need RecyclerView; a missing id or another class throws with
    // the field name.
    target.recycleTag = Utils.findRequiredViewAsType(source, R.id.recycleTag, "field 'recycleTag'", RecyclerView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindJobFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields set in the constructor are cleared, so none can be used after unbinding.
    target.recycleTag = null;
    target.recyclelist = null;
    target.emptyRl = null;
    target.mallSRL = null;
  }
}
