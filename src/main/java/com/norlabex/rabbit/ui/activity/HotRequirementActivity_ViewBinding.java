/*
 * Binds HotRequirementActivity's views and clicks in ButterKnife's generated style. The
 * constructor resolves 38 fields by id under the given root and writes them straight into the
 * activity's package-visible fields. It also attaches one debounced listener to each of nine
 * clickable views, and every listener forwards to target.onclick. Each clickable view is also
 * saved in its own field here, so unbind can later null all 38 activity fields and detach those
 * nine listeners. unbind may be called only once, because it clears target and throws if target is
 * already null.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HotRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private HotRequirementActivity target;

  /**
   * This field and the eight like it below each keep a view that received a click listener, so
   * unbind can remove it. Views bound only as fields need no such reference.
   */
  private View relative2ClickView;

  private View backIVClickView;

  private View nextTVClickView;

  private View allTvClickView;

  private View dealLlClickView;

  private View filterTvClickView;

  private View tvVipClickView;

  private View llClickView;

  private View shaiRl1ClickView;

  @UiThread
  public HotRequirementActivity_ViewBinding(HotRequirementActivity target) {
    // The one-argument form searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotRequirementActivity_ViewBinding(final HotRequirementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the id is missing or the view is not of the given class.
    // The quoted description names the field in the error message.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.shaiImage = Utils.findRequiredViewAsType(source, R.id.shaiImage, "field 'shaiImage'", ImageView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.relative_ok = Utils.findRequiredViewAsType(source, R.id.relative_ok, "field 'relative_ok'", RelativeLayout.class);
    // Views that are both a field and a click target are found once as a plain View. They are then
    // cast for the field, and the same instance gets the listener. The description names both
    // field and method, so the error message can point at either.
    view = Utils.findRequiredView(source, R.id.relative2, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.relative2, "field 'mRelativeLayout'", RelativeLayout.class);
    relative2ClickView = view;
    // The debounced listener collapses a burst of quick taps into one onclick call. All nine
    // listeners call the same method, which can tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onclick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    // The same three-step pattern repeats: look up once, cast into the field, keep the view, and
    // attach a listener that forwards to onclick.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onclick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    // Another untyped binding. Only the View base type is required.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.hotReqRlv = Utils.findRequiredViewAsType(source, R.id.hotReqRlv, "field 'hotReqRlv'", RecyclerView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    // allTv, dealLl, filterTv, tv_vip, ll and shaiRl1 below all follow the lookup, cast and
    // listener pattern. Each has a matching ClickView field, so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.allTv, "field 'allTv' and method 'onclick'");
    target.allTv = Utils.castView(view, R.id.allTv, "field 'allTv'", TextView.class);
    allTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealLl, "field 'dealLl' and method 'onclick'");
    // The cast type must match the view in the layout: dealLl is bound as a LinearLayout, and a
    // layout change to another class fails here at bind time.
    target.dealLl = Utils.castView(view, R.id.dealLl, "field 'dealLl'", LinearLayout.class);
    dealLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterTv, "field 'filterTv' and method 'onclick'");
    target.filterTv = Utils.castView(view, R.id.filterTv, "field 'filterTv'", TextView.class);
    filterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onclick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onclick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaiRl1, "field 'shaiRl1' and method 'onclick'");
    // shaiRl1 is cast to LinearLayout, so the view under this id must be a LinearLayout.
    target.shaiRl1 = Utils.castView(view, R.id.shaiRl1, "field 'shaiRl1'", LinearLayout.class);
    shaiRl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.bond = Utils.findRequiredViewAsType(source, R.id.bond, "field 'bond'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", ImageView.class);
    // Banner, marketing list and app bar come last. They are typed field bindings without click
    // handling.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_hot_requirement, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_requirement_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRequirementActivity target = this.target;
    // Guards against a second unbind. target is read into a local first, then the field is
    // cleared, so later calls see null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field written by the constructor, one assignment per binding, so the activity
    // keeps no view references after unbind. A field added to the constructor needs a matching
    // line here.
    target.serviceImage = null;
    target.shaiImage = null;
    target.emptyRl = null;
    target.relative_ok = null;
    target.mRelativeLayout = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.hotSRl = null;
    target.hotReqRlv = null;
    target.secondTitleTv = null;
    target.allTv = null;
    target.cityTv = null;
    target.dealLl = null;
    target.filterTv = null;
    target.filterLL = null;
    target.tv_vip = null;
    target.ll = null;
    target.shaiRl1 = null;
    target.bond = null;
    target.sort = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mAppBarLayout = null;

    // Each listener captures target. Clearing the listeners cuts the path from the views back to
    // the activity, and nulling the saved views releases the binding's own hold on them.
    relative2ClickView.setOnClickListener(null);
    relative2ClickView = null;
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    nextTVClickView.setOnClickListener(null);
    nextTVClickView = null;
    allTvClickView.setOnClickListener(null);
    allTvClickView = null;
    dealLlClickView.setOnClickListener(null);
    dealLlClickView = null;
    filterTvClickView.setOnClickListener(null);
    filterTvClickView = null;
    tvVipClickView.setOnClickListener(null);
    tvVipClickView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
    shaiRl1ClickView.setOnClickListener(null);
    shaiRl1ClickView = null;
  }
}
