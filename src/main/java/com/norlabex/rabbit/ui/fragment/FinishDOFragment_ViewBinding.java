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
 * Fills FinishDOFragment's hotSRl, recycle and emptyRl from the given view, and clears them when
 * unbind is called.
 */
public class FinishDOFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private FinishDOFragment target;

  /**
   * UI-thread only; the source view must hold all three ids.
   */
  @UiThread
  public FinishDOFragment_ViewBinding(FinishDOFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SmartRefreshLayout, quoting the field name.
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishDOFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the fragment's view goes away.
    target.hotSRl = null;
    target.recycle = null;
    target.emptyRl = null;
  }
}
