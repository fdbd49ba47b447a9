/*
 * Connects the views of a ShopFragment layout to the fragment's fields and routes clicks on nine
 * of those views to the fragment's single onClick method. The constructor looks up every id under
 * the given root view, stores most results on the fragment, and keeps each clickable view in a
 * private field here. unbind undoes both kinds of work: it nulls the fragment's view fields and
 * detaches every listener. The two must be called in that order, once each, because unbind relies
 * on the state the constructor left behind.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;

/**
* View binding for ShopFragment.
*/
public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null therefore means the bindings are already
   * gone, and a second unbind call throws instead of touching stale views.
   */
  private ShopFragment target;

  /**
   * Each of these nine fields holds a view that received a click listener, so unbind can detach it
   * later; for the six views bound only for clicks, these fields are the sole reference kept
   * anywhere.
   */
  private View nextIVClick;
  private View bestRlClick;
  private View stickIvClick;
  private View ivBackIVClick;
  private View madeRlClick;
  private View shopRlClick;
  private View fourLlClick;
  private View shopLayoutClick;
  private View allCategoriesClick;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which fail with an exception naming the
   * field or method from the description string when the id is absent from source or the view is
   * not of the requested class; a layout change must keep every id listed here.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // nextIV is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and the same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVClick = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap reaches onClick once; the clicked view is passed on so
    // one method can serve all nine views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here, ids that need no click handling are only found, cast to their declared class and
    // assigned to the fragment.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    // The field name need not match the id (dots_indicator becomes dotsIndicator); the string
    // argument only feeds the error message.
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    // The layout must declare this view as WrapContentHeightViewPager, or the cast check fails
    // when the fragment's view is bound.
    target.cateVp = Utils.findRequiredViewAsType(source, R.id.cateVp, "field 'cateVp'", WrapContentHeightViewPager.class);
    target.cateLl = Utils.findRequiredViewAsType(source, R.id.cateLl, "field 'cateLl'", RelativeLayout.class);
    target.advertBanner = Utils.findRequiredViewAsType(source, R.id.advertBanner, "field 'advertBanner'", MZBannerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.hot_title = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hot_title'", TextView.class);
    target.hot_disgest = Utils.findRequiredViewAsType(source, R.id.hot_disgest, "field 'hot_disgest'", TextView.class);
    target.hot_image = Utils.findRequiredViewAsType(source, R.id.hot_image, "field 'hot_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bestRl, "field 'bestRl' and method 'onClick'");
    target.bestRl = Utils.castView(view, R.id.bestRl, "field 'bestRl'", LinearLayout.class);
    bestRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.made_title = Utils.findRequiredViewAsType(source, R.id.made_title, "field 'made_title'", TextView.class);
    target.made_disgest = Utils.findRequiredViewAsType(source, R.id.made_disgest, "field 'made_disgest'", TextView.class);
    target.made_shop = Utils.findRequiredViewAsType(source, R.id.made_shop, "field 'made_shop'", ImageView.class);
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    target.shop_disget = Utils.findRequiredViewAsType(source, R.id.shop_disget, "field 'shop_disget'", TextView.class);
    target.shopRlv = Utils.findRequiredViewAsType(source, R.id.shopRlv, "field 'shopRlv'", RecyclerView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", TabLayout.class);
    target.shop_image = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shop_image'", ImageView.class);
    target.mFourTitle = Utils.findRequiredViewAsType(source, R.id.four_title, "field 'mFourTitle'", TextView.class);
    target.mFourDisgest = Utils.findRequiredViewAsType(source, R.id.four_disgest, "field 'mFourDisgest'", TextView.class);
    target.mFourImage = Utils.findRequiredViewAsType(source, R.id.four_image, "field 'mFourImage'", ImageView.class);
    // stick_iv follows the same field-plus-listener pattern as nextIV and bestRl, but is stored
    // under the name mStickBtn.
    view = Utils.findRequiredView(source, R.id.stick_iv, "field 'mStickBtn' and method 'onClick'");
    target.mStickBtn = Utils.castView(view, R.id.stick_iv, "field 'mStickBtn'", ImageView.class);
    stickIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.mTitleBarCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'mTitleBarCl'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mDailyNewStoresRl = Utils.findRequiredViewAsType(source, R.id.rl_daily_new_Stores, "field 'mDailyNewStoresRl'", RelativeLayout.class);
    // The remaining six ids get a listener only; no fragment field refers to them, so the private
    // click field is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.iv_backIV, "method 'onClick'");
    ivBackIVClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.madeRl, "method 'onClick'");
    madeRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopRl, "method 'onClick'");
    shopRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourLl, "method 'onClick'");
    fourLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_layout, "method 'onClick'");
    shopLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_fragment_all_categories, "method 'onClick'");
    allCategoriesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method as well. The target is read into
   * a local and the field cleared before any other work, so a repeated call fails at the null
   * check rather than partway through.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, so the fragment holds no
    // views once its view hierarchy is released.
    target.nextIV = null;
    target.backIV = null;
    target.mallSRL = null;
    target.titleIV = null;
    target.dotsIndicator = null;
    target.cateVp = null;
    target.cateLl = null;
    target.advertBanner = null;
    target.vp = null;
    target.appBarLayout = null;
    target.hot_title = null;
    target.hot_disgest = null;
    target.hot_image = null;
    target.bestRl = null;
    target.made_title = null;
    target.made_disgest = null;
    target.made_shop = null;
    target.shop_title = null;
    target.shop_disget = null;
    target.shopRlv = null;
    target.pagerIndicator = null;
    target.shop_image = null;
    target.mFourTitle = null;
    target.mFourDisgest = null;
    target.mFourImage = null;
    target.mStickBtn = null;
    target.num = null;
    target.mTitleBarCl = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mDailyNewStoresRl = null;

    // The anonymous listeners capture the fragment, so clearing each one cuts the link from the
    // views back to it; each click field is then nulled as well.
    nextIVClick.setOnClickListener(null);
    nextIVClick = null;
    bestRlClick.setOnClickListener(null);
    bestRlClick = null;
    stickIvClick.setOnClickListener(null);
    stickIvClick = null;
    ivBackIVClick.setOnClickListener(null);
    ivBackIVClick = null;
    madeRlClick.setOnClickListener(null);
    madeRlClick = null;
    shopRlClick.setOnClickListener(null);
    shopRlClick = null;
    fourLlClick.setOnClickListener(null);
    fourLlClick = null;
    shopLayoutClick.setOnClickListener(null);
    shopLayoutClick = null;
    allCategoriesClick.setOnClickListener(null);
    allCategoriesClick = null;
  }
}
