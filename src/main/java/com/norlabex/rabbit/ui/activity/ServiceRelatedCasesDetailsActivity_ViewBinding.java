/*
 * Binds a service related cases details screen. It looks up views under a root view, assigns
 * thirty of them to the activity's fields, and sends clicks on eleven views to the activity's
 * single onClick. The constructor must run before the activity reads any of these fields. unbind
 * undoes both kinds of work exactly once: it nulls each field, then clears each listener through
 * the private view references held here. backIV is clickable but has no activity field, so its
 * private reference is the only way unbind can reach it.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class ServiceRelatedCasesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first, so a later unbind call fails
   * fast.
   */
  private ServiceRelatedCasesDetailsActivity target;

  /**
   * There is one private reference per clickable view, eleven in all. Each is paired with a
   * setOnClickListener(null) call in unbind, so adding a clickable view means adding both the
   * field and that cleanup line.
   */
  private View view2131298375;

  private View view2131298677;

  private View view2131296550;

  private View view2131299241;

  private View view2131298345;

  private View view2131298380;

  private View view2131298382;

  private View view2131298036;

  private View view2131298035;

  private View view2131296711;

  private View view2131296413;

  @UiThread
  public ServiceRelatedCasesDetailsActivity_ViewBinding(ServiceRelatedCasesDetailsActivity target) {
    // Uses the whole window as the search root. This only works after the activity has inflated
    // its layout, because every lookup here is required and throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRelatedCasesDetailsActivity_ViewBinding(
      final ServiceRelatedCasesDetailsActivity target, View source) {
    // The target is stored before any lookup, so unbind can later find the activity through this
    // binding.
    this.target = target;

    // Reused for each clickable view, so the view is available for the cast, for the private field
    // and for the listener without a second lookup.
    View view;
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.bannerVp, "field 'bannerVp'", ViewPager.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // FlowLayout is a project view class. The lookup throws if the view under that id is not an
    // instance of it.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.flow11 = Utils.findRequiredViewAsType(source, R.id.flow11, "field 'flow11'", TextView.class);
    target.com_isower = Utils.findRequiredViewAsType(source, R.id.com_isower, "field 'com_isower'", TextView.class);
    // Clickable views are found untyped first, then cast. The untyped view is what the private
    // field stores for listener removal.
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shop_tv' and method 'onClick'");
    target.shop_tv = Utils.castView(view, R.id.shop_tv, "field 'shop_tv'", TextView.class);
    view2131298375 = view;
    // Each of these listeners filters out rapid repeated clicks before calling doClick. Every one
    // forwards to the same onClick, so the activity must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixunTv, "field 'zixunTv' and method 'onClick'");
    target.zixunTv = Utils.castView(view, R.id.zixunTv, "field 'zixunTv'", TextView.class);
    view2131299241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    // The field and id names differ: priceTv is read from tv_price, and webview below is read from
    // webView.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.firstPriceTv = Utils.findRequiredViewAsType(source, R.id.firstPriceTv, "field 'firstPriceTv'", TextView.class);
    target.firstPriceTv1 = Utils.findRequiredViewAsType(source, R.id.firstPriceTv1, "field 'firstPriceTv1'", TextView.class);
    target.firstPriceTv2 = Utils.findRequiredViewAsType(source, R.id.firstPriceTv2, "field 'firstPriceTv2'", TextView.class);
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.zuan = Utils.findRequiredViewAsType(source, R.id.zuan, "field 'zuan'", ImageView.class);
    // The field comLabelTv is bound and cast as an ImageView, so the view with this id must be an
    // ImageView or the lookup throws.
    target.comLabelTv = Utils.findRequiredViewAsType(source, R.id.comLabelTv, "field 'comLabelTv'", ImageView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // shouIv and shouedIv are separate views. Both are clickable and both go to the same handler,
    // so onClick can tell them apart only by the clicked view.
    view = Utils.findRequiredView(source, R.id.shouIv, "field 'shouIv' and method 'onClick'");
    target.shouIv = Utils.castView(view, R.id.shouIv, "field 'shouIv'", ImageView.class);
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouedIv, "field 'shouedIv' and method 'onClick'");
    target.shouedIv = Utils.castView(view, R.id.shouedIv, "field 'shouedIv'", ImageView.class);
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rangeLl and range are distinct ids, each a clickable RelativeLayout. A click on either
    // reaches onClick with that particular view.
    view = Utils.findRequiredView(source, R.id.rangeLl, "field 'rangeLl' and method 'onClick'");
    target.rangeLl = Utils.castView(view, R.id.rangeLl, "field 'rangeLl'", RelativeLayout.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.range, "field 'range' and method 'onClick'");
    target.range = Utils.castView(view, R.id.range, "field 'range'", RelativeLayout.class);
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyRl, "field 'companyRl' and method 'onClick'");
    target.companyRl = Utils.castView(view, R.id.companyRl, "field 'companyRl'", RelativeLayout.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycle_activity = Utils.findRequiredViewAsType(source, R.id.recycle_activity, "field 'recycle_activity'", RecyclerView.class);
    // The description names only the method because there is no field to fill. A missing backIV
    // still throws here.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRelatedCasesDetailsActivity target = this.target;
    // A binding already cleared by an earlier call has a null target and rejects the call with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later use of them gives a NullPointerException, not
    // a stale view.
    target.pagerIndexTv = null;
    target.bannerVp = null;
    target.emptyRl = null;
    target.flow = null;
    target.flow11 = null;
    target.com_isower = null;
    target.shop_tv = null;
    target.tv_contact = null;
    target.buyBtn = null;
    target.zixunTv = null;
    target.descTv = null;
    target.priceTv = null;
    target.firstPriceTv = null;
    target.firstPriceTv1 = null;
    target.firstPriceTv2 = null;
    target.image_company = null;
    target.tv_name = null;
    target.webview = null;
    target.levelTv = null;
    target.zuan = null;
    target.comLabelTv = null;
    target.tv_manager = null;
    target.tv_bao = null;
    target.shareIv = null;
    target.shouIv = null;
    target.shouedIv = null;
    target.rangeLl = null;
    target.range = null;
    target.companyRl = null;
    target.recycle_activity = null;

    // Listeners are removed only after the fields are cleared. Removing them releases each
    // anonymous listener's reference to the activity, and the private field is then nulled as
    // well.
    view2131298375.setOnClickListener(null);
    view2131298375 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131299241.setOnClickListener(null);
    view2131299241 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298380.setOnClickListener(null);
    view2131298380 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131298035.setOnClickListener(null);
    view2131298035 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
