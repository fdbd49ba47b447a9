// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator, pager and title bar of ServiceDiscountFragment; unbind sets the three
 * fields back to null.
 */
public class ServiceDiscountFragment_ViewBinding implements Unbinder {
  private ServiceDiscountFragment target;

  @UiThread
  public ServiceDiscountFragment_ViewBinding(ServiceDiscountFragment target, View source) {
    this.target = target;

    // The tablayout field is a MagicIndicator, not a platform tab layout; a view of another type
    // under this id makes the lookup throw IllegalStateException.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDiscountFragment target = this.target;
    // A second unbind throws here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to these views.
    target.tablayout = null;
    target.mViewPager = null;
    target.titlebarLl = null;
  }
}
