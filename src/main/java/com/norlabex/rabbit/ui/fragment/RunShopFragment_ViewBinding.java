// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the pager and its tab indicator of RunShopFragment and releases both in unbind.
 */
public class RunShopFragment_ViewBinding implements Unbinder {
  private RunShopFragment target;

  @UiThread
  public RunShopFragment_ViewBinding(RunShopFragment target, View source) {
    this.target = target;

    // Field names differ from ids: viewpager fills mViewPager and tabStrip fills indicator, so
    // renaming an id means changing these lookups.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunShopFragment target = this.target;
    // Guards against a second unbind; the local copy lets the fields be nulled after this.target
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator = null;
  }
}
