/*
 * Binds the tab strip and the view pager of FoundVideosFragment by resource id within the
 * fragment's view. There are no click bindings, so unbind only nulls the two fields and throws if
 * called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoundVideosFragment_ViewBinding implements Unbinder {
  private FoundVideosFragment target;

  @UiThread
  public FoundVideosFragment_ViewBinding(FoundVideosFragment target, View source) {
    this.target = target;

    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager1, "field 'contentVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
    target.contentVp = null;
  }
}
