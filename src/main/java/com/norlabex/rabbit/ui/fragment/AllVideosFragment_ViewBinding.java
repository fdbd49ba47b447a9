// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds AllVideosFragment's tab indicator and custom view pager from its root view; unbind clears
 * them again, and it may run only once.
 */
public class AllVideosFragment_ViewBinding implements Unbinder {
  private AllVideosFragment target;

  @UiThread
  public AllVideosFragment_ViewBinding(AllVideosFragment target, View source) {
    this.target = target;

    // tabStrip must be a MagicIndicator and contentViewPager1 a CustomViewPager, or the lookup
    // throws with the field name in its message.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager1, "field 'contentVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideosFragment target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinding is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so that the fragment no longer refers to views from a destroyed layout.
    target.pagerIndicator = null;
    target.contentVp = null;
  }
}
