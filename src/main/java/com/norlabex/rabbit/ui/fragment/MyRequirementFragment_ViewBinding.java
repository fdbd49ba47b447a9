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
 * Binds only two views of MyRequirementFragment, a refresh layout and a RecyclerView, with no
 * empty view.
 */
public class MyRequirementFragment_ViewBinding implements Unbinder {
  private MyRequirementFragment target;

  @UiThread
  public MyRequirementFragment_ViewBinding(MyRequirementFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class in source makes the lookup throw an exception naming
    // the quoted field.
    target.myRequirementSRL = Utils.findRequiredViewAsType(source, R.id.myRequirementSRL, "field 'myRequirementSRL'", SmartRefreshLayout.class);
    target.myRequirementRV = Utils.findRequiredViewAsType(source, R.id.myRequirementRV, "field 'myRequirementRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequirementFragment target = this.target;
    // Throws on a repeated call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRequirementSRL = null;
    target.myRequirementRV = null;
  }
}
