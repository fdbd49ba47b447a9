/*
 * Connects LocalCommunityActivity's annotated fields to views in its layout and routes back-arrow
 * clicks to its OnClick method. Every lookup is required, so a missing id or a view of the wrong
 * class throws at bind time, with the quoted field description in the message. unbind reverses the
 * work: it nulls the fields and detaches the click listener, and can be called only once.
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

public class LocalCommunityActivity_ViewBinding implements Unbinder {
  private LocalCommunityActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View backIV;

  @UiThread
  public LocalCommunityActivity_ViewBinding(LocalCommunityActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole inflated activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalCommunityActivity_ViewBinding(final LocalCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_local_community_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentViewPager'", QMUIViewPager.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.local_community_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_local_community, "field 'mBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    backIV = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCommunityActivity target = this.target;
    // The target is cleared only after this check, so a second unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mIndicator = null;
    target.mContentViewPager = null;
    target.mMarketingRecyclerView = null;
    target.mBanner = null;

    backIV.setOnClickListener(null);
    backIV = null;
  }
}
