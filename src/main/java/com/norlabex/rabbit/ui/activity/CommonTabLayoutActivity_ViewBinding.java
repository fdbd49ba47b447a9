// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the bottom_tab_layout TabLayout under the given root and stores it in
 * CommonTabLayoutActivity.mTabLayout; it wires no click handlers, so unbind only clears that
 * field.
 */
public class CommonTabLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a second unbind throw.
   */
  private CommonTabLayoutActivity target;

  @UiThread
  public CommonTabLayoutActivity_ViewBinding(CommonTabLayoutActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTabLayoutActivity_ViewBinding(CommonTabLayoutActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTabLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
