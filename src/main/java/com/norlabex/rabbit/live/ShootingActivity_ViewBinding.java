/*
 * Looks up the three views that ShootingActivity declares with @BindView and assigns them to its
 * fields, then clears them on unbind. The lookup throws if a required id is missing or has the
 * wrong type, and the error message names the field.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShootingActivity_ViewBinding implements Unbinder {
  private ShootingActivity target;

  @UiThread
  public ShootingActivity_ViewBinding(ShootingActivity target) {
    // With no explicit root, views are searched under the activity's decor view. Binding must
    // therefore happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootingActivity_ViewBinding(ShootingActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_shooting_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_shooting_content, "field 'mContentVp'", ViewPager.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.fl_shooting_content, "field 'mContentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above instead of clearing
    // the fields again.
    this.target = null;

    target.mIndicator = null;
    target.mContentVp = null;
    target.mContentFl = null;
  }
}
