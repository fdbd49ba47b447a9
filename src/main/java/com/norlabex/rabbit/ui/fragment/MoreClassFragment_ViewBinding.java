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
 * Binds MoreClassFragment's refresh layout, list and empty view from its root view, and unbind()
 * releases them.
 */
public class MoreClassFragment_ViewBinding implements Unbinder {
  private MoreClassFragment target;

  @UiThread
  public MoreClassFragment_ViewBinding(MoreClassFragment target, View source) {
    this.target = target;

    // Each id has to exist in source and match the stated class. Otherwise the lookup throws an
    // exception naming the quoted field.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mallSRL'", SmartRefreshLayout.class);
    target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreClassFragment target = this.target;
    // unbind() may succeed only once, since target is set to null here and checked first on every
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallSRL = null;
    target.financingRlv = null;
    target.emptyRl = null;
  }
}
