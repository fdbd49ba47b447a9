// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CategoryListActivity's view fields and click handlers from a root view, and undoes both in
 * unbind.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
   */
  private CategoryListActivity target;

  /**
   * Held only so that unbind can detach the listener set on the publishRl view.
   */
  private View view2131493192;

  /**
   * Held so that unbind can detach the nextIV listener.
   */
  private View view2131493059;

  /**
   * Held so that unbind can detach the SenextTV listener.
   */
  private View view2131493061;

  /**
   * Held so that unbind can detach the backIV listener.
   */
  private View view2131493037;

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and throws IllegalStateException naming
    // the quoted field if the view is missing or of another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.cateVp = Utils.findRequiredViewAsType(source, R.id.cateVp, "field 'cateVp'", ViewPager.class);
    target.cateNSl = Utils.findRequiredViewAsType(source, R.id.cateNSl, "field 'cateNSl'", NestedScrollView.class);
    target.recycle_cate = Utils.findRequiredViewAsType(source, R.id.recycle_cate, "field 'recycle_cate'", RecyclerView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // publishRl is both a field and a click source, so the view is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.publishRl, "field 'publishRl' and method 'onClick'");
    target.publishRl = Utils.castView(view, R.id.publishRl, "field 'publishRl'", RelativeLayout.class);
    view2131493192 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to target.onClick;
    // all four click sources share that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_list_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // nextIV, SenextTV and backIV get only a listener, and no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.nextIV, "method 'onClick'");
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "method 'onClick'");
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131493037 = view;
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
    CategoryListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.contentVp = null;
    target.cateVp = null;
    target.cateNSl = null;
    target.recycle_cate = null;
    target.pagerIndicator = null;
    target.titleTV = null;
    target.publishRl = null;
    target.dotsIndicator = null;
    target.ads_banner = null;
    target.mMarketingRecyclerView = null;

    // Each listener is removed so that the view no longer calls back into the activity, and the
    // stored view is then dropped.
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
  }
}
