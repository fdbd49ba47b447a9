/*
 * Connects AddIntegralActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the back and details views to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that root. unbind nulls every field it set and detaches both
 * click listeners; a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddIntegralActivity_ViewBinding implements Unbinder {
  private AddIntegralActivity target;

  /**
   * Kept so unbind can remove the click listeners; the other views get no listener and need no
   * reference here.
   */
  private View backIVView;
  private View cancelTextView;

  @UiThread
  public AddIntegralActivity_ViewBinding(AddIntegralActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIntegralActivity_ViewBinding(final AddIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The cancelText id is bound to the pointsDetailsTv field, matching the activity's annotation.
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'pointsDetailsTv' and method 'onClick'");
    target.pointsDetailsTv = Utils.castView(view, R.id.cancelText, "field 'pointsDetailsTv'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countPointTv = Utils.findRequiredViewAsType(source, R.id.countPointTv, "field 'countPointTv'", TextView.class);
    target.mIntegralIndicator = Utils.findRequiredViewAsType(source, R.id.mi_my_integral_indicator, "field 'mIntegralIndicator'", MagicIndicator.class);
    target.mIntegralContentVp = Utils.findRequiredViewAsType(source, R.id.vp_my_integral_content, "field 'mIntegralContentVp'", QMUIViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIntegralActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.pointsDetailsTv = null;
    target.countPointTv = null;
    target.mIntegralIndicator = null;
    target.mIntegralContentVp = null;
    target.appBarLayout = null;

    // Removing the listeners drops the anonymous listeners that reference the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
