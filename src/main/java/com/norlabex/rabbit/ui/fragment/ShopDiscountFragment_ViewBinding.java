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
 * Binds the pager, MagicIndicator tab bar and title bar of ShopDiscountFragment; unbind nulls all
 * three.
 */
public class ShopDiscountFragment_ViewBinding implements Unbinder {
  private ShopDiscountFragment target;

  @UiThread
  public ShopDiscountFragment_ViewBinding(ShopDiscountFragment target, View source) {
    this.target = target;

    // The id viewpager feeds mViewPager; a missing view or a view of another class makes this
    // throw IllegalStateException.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDiscountFragment target = this.target;
    // Throws on a second unbind since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tablayout = null;
    target.titlebarLl = null;
  }
}
