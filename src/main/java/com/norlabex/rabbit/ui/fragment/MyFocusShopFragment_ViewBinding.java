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
 * Binds MyFocusShopFragment's three views from the same ids that MyFocusFragment_ViewBinding uses,
 * but into a different fragment type.
 */
public class MyFocusShopFragment_ViewBinding implements Unbinder {
  private MyFocusShopFragment target;

  @UiThread
  public MyFocusShopFragment_ViewBinding(MyFocusShopFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view is of
    // another class.
    target.providerSRL = Utils.findRequiredViewAsType(source, R.id.providerSRL, "field 'providerSRL'", SmartRefreshLayout.class);
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusShopFragment target = this.target;
    // target is null after the first unbind(), so calling it again throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerSRL = null;
    target.providerRlv = null;
    target.emptyRl = null;
  }
}
