/*
 * Connects CorporateServiceActivity's seven bound view fields to views in its layout, and sends
 * clicks on the back, search and more-categories views to the activity's onClick. The constructor
 * looks up each view by id and checks its type. It keeps the three clickable views in its own
 * fields so that unbind can remove their listeners. unbind clears everything it set and throws if
 * it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;

public class CorporateServiceActivity_ViewBinding implements Unbinder {
  private CorporateServiceActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View backIVView;

  private View rlCategorySearchView;

  private View SenextTVView;

  @UiThread
  public CorporateServiceActivity_ViewBinding(CorporateServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateServiceActivity_ViewBinding(final CorporateServiceActivity target, View source) {
    this.target = target;

    View view;
    // Only the fields annotated with BindView are filled here; the adapters and other state in the
    // activity are left alone.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_corporate_service, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_corporate_service_marketing, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.cateVp = Utils.findRequiredViewAsType(source, R.id.cateVp, "field 'cateVp'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.cateNSl = Utils.findRequiredViewAsType(source, R.id.cateNSl, "field 'cateNSl'", NestedScrollView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_corporate_service_content, "field 'mContentRv'", RecyclerView.class);
    // All three listeners call target.onClick, which decides what to do by the view's id.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_search, "method 'onClick'");
    rlCategorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "method 'onClick'");
    SenextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateServiceActivity target = this.target;
    // A second unbind fails here, before the view fields, which are already null, are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.cateVp = null;
    target.dotsIndicator = null;
    target.cateNSl = null;
    target.mallSRL = null;
    target.mContentRv = null;

    // Removing the listeners drops the last references from these views to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    rlCategorySearchView.setOnClickListener(null);
    rlCategorySearchView = null;
    SenextTVView.setOnClickListener(null);
    SenextTVView = null;
  }
}
