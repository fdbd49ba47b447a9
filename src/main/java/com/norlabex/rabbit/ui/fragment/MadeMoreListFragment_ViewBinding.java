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
 * Binds three MadeMoreListFragment fields to ids whose names differ from the field names.
 */
public class MadeMoreListFragment_ViewBinding implements Unbinder {
  private MadeMoreListFragment target;

  @UiThread
  public MadeMoreListFragment_ViewBinding(MadeMoreListFragment target, View source) {
    this.target = target;

    // The id decides which view is used, not the field name: mallSRL comes from refreshLayout and
    // providerRlv from financingRlv. A missing id or wrong class throws an exception naming the
    // quoted field.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'providerRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MadeMoreListFragment target = this.target;
    // The first call clears target, so any later call throws. The fragment's three fields are then
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallSRL = null;
    target.emptyRl = null;
    target.providerRlv = null;
  }
}
