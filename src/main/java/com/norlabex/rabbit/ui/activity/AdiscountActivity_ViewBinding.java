/*
 * Connects AdiscountActivity's five annotated fields to views found under a root view. The back
 * image serves as both the backTV field and the onClick target. The one-argument constructor uses
 * the window's decor view as the root. unbind clears the fields and detaches the back view's
 * listener, and throws if it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdiscountActivity_ViewBinding implements Unbinder {
  private AdiscountActivity target;

  /**
   * Holds the back image so unbind can remove its listener.
   */
  private View view2131296413;

  @UiThread
  public AdiscountActivity_ViewBinding(AdiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdiscountActivity_ViewBinding(final AdiscountActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then used both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backTV' and method 'onClick'");
    target.backTV = Utils.castView(view, R.id.backIV, "field 'backTV'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentVp'", ViewPager.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdiscountActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.titleTV = null;
    target.pagerIndicator = null;
    target.contentVp = null;
    target.ads_banner = null;

    // Detaches the listener so the view stops calling into the released activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
