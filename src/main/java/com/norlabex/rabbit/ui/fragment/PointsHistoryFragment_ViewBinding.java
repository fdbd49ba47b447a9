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
 * Fills the fragment's pointsRlv, emptyRl and potinsSRL fields from the inflated layout, and
 * unbind() sets them back to null.
 */
public class PointsHistoryFragment_ViewBinding implements Unbinder {
  private PointsHistoryFragment target;

  @UiThread
  public PointsHistoryFragment_ViewBinding(PointsHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout change that drops one of these ids fails as soon as the fragment
    // binds.
    target.pointsRlv = Utils.findRequiredViewAsType(source, R.id.pointsRlv, "field 'pointsRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.potinsSRL = Utils.findRequiredViewAsType(source, R.id.potinsSRL, "field 'potinsSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsHistoryFragment target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsRlv = null;
    target.emptyRl = null;
    target.potinsSRL = null;
  }
}
