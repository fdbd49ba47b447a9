// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PartmentFragment's refresh layout and RecyclerView, and releases both in unbind().
 */
public class PartmentFragment_ViewBinding implements Unbinder {
  private PartmentFragment target;

  @UiThread
  public PartmentFragment_ViewBinding(PartmentFragment target, View source) {
    this.target = target;

    // A missing mallSRL or partmentRlv id, or a view of the wrong class, makes the lookup throw an
    // exception naming the field.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.partmentRlv = Utils.findRequiredViewAsType(source, R.id.partmentRlv, "field 'partmentRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartmentFragment target = this.target;
    // After the first unbind() target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallSRL = null;
    target.partmentRlv = null;
  }
}
