/*
 * Connects EducationChannelActivity's annotated fields and its click handler to views found under
 * a root view, and disconnects them later. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if a required view is missing or has the wrong type.
 * unbind clears the fields and the back button's listener, and only the first call succeeds.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EducationChannelActivity_ViewBinding implements Unbinder {
  private EducationChannelActivity target;

  /**
   * Keeps the back button view so that unbind can detach its listener.
   */
  private View view2131296413;

  @UiThread
  public EducationChannelActivity_ViewBinding(EducationChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationChannelActivity_ViewBinding(final EducationChannelActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_education_channel, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_education_channel_marketing, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_education_channel_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentViewPager'", QMUIViewPager.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // The debouncing listener drops clicks that come before the previous one has been handled, so
    // a rapid double tap on back calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationChannelActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mIndicator = null;
    target.mContentViewPager = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
