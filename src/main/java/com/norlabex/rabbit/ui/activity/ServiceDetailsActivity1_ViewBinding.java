/*
 * Binds the views of a ServiceDetailsActivity1 layout to that activity's fields and routes every
 * clickable view's taps to the activity's single onClick method. The two-argument constructor
 * looks up each required view under the given root and casts it to the field's type. For clickable
 * views, it also keeps the view in one of this binder's own fields so the listener can be removed
 * later. unbind reverses this: it nulls the activity fields, detaches the stored listeners and
 * marks the binder as spent, so a second call fails. Both run on the UI thread.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

/**
 * Holds the target activity and the eleven clickable views; target also acts as the "still bound"
 * flag that unbind checks and clears.
 */
public class ServiceDetailsActivity1_ViewBinding implements Unbinder {
  private ServiceDetailsActivity1 target;

  /**
   * Each view-prefixed field keeps one clickable view only so that unbind can call
   * setOnClickListener(null) on it.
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
  public ServiceDetailsActivity1_ViewBinding(ServiceDetailsActivity1 target) {
    // Binds against the activity's window decor view, so every ID is searched across the whole
    // window content; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailsActivity1_ViewBinding(final ServiceDetailsActivity1 target, View source) {
    this.target = target;

    // Reused for every clickable lookup: the view is found untyped once so it can be both cast
    // into the activity field and kept in a binder field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is absent
    // under source or the view has another type, so a layout change that drops or retypes a view
    // fails here at bind time.
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.bannerVp, "field 'bannerVp'", ViewPager.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.flow11 = Utils.findRequiredViewAsType(source, R.id.flow11, "field 'flow11'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.com_isower = Utils.findRequiredViewAsType(source, R.id.com_isower, "field 'com_isower'", TextView.class);
    // The description names both the field and the method, so a missing shop_tv error also reports
    // that the click handler expected it.
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shop_tv' and method 'onClick'");
    target.shop_tv = Utils.castView(view, R.id.shop_tv, "field 'shop_tv'", TextView.class);
    view2131298375 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's deferred
    // re-enable has run, so a rapid double tap reaches onClick once; the passed view p0 is the
    // only thing telling the shared onClick which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixunTv, "field 'zixunTv' and method 'onClick'");
    target.zixunTv = Utils.castView(view, R.id.zixunTv, "field 'zixunTv'", TextView.class);
    view2131299241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    // Field and ID names differ here (priceTv from tv_price), as they do for the firstPriceLayout
    // fields from ll_first_price IDs and webview from webView; renaming either side means updating
    // these lines.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.firstPriceTv = Utils.findRequiredViewAsType(source, R.id.firstPriceTv, "field 'firstPriceTv'", TextView.class);
    target.firstPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_first_price, "field 'firstPriceLayout'", LinearLayout.class);
    target.firstPriceTv1 = Utils.findRequiredViewAsType(source, R.id.firstPriceTv1, "field 'firstPriceTv1'", TextView.class);
    target.firstPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_first_price_1, "field 'firstPriceLayout1'", LinearLayout.class);
    target.firstPriceTv2 = Utils.findRequiredViewAsType(source, R.id.firstPriceTv2, "field 'firstPriceTv2'", TextView.class);
    target.firstPriceLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_first_price_2, "field 'firstPriceLayout2'", LinearLayout.class);
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.zuan = Utils.findRequiredViewAsType(source, R.id.zuan, "field 'zuan'", ImageView.class);
    // comLabelTv is cast to ImageView, so the layout's view under that ID must be an ImageView or
    // binding throws.
    target.comLabelTv = Utils.findRequiredViewAsType(source, R.id.comLabelTv, "field 'comLabelTv'", ImageView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouIv, "field 'shouIv' and method 'onClick'");
    target.shouIv = Utils.castView(view, R.id.shouIv, "field 'shouIv'", ImageView.class);
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouedIv, "field 'shouedIv' and method 'onClick'");
    target.shouedIv = Utils.castView(view, R.id.shouedIv, "field 'shouedIv'", ImageView.class);
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rangeLl, "field 'rangeLl' and method 'onClick'");
    target.rangeLl = Utils.castView(view, R.id.rangeLl, "field 'rangeLl'", RelativeLayout.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.range, "field 'range' and method 'onClick'");
    target.range = Utils.castView(view, R.id.range, "field 'range'", LinearLayout.class);
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyRl, "field 'companyRl' and method 'onClick'");
    target.companyRl = Utils.castView(view, R.id.companyRl, "field 'companyRl'", RelativeLayout.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_activity = Utils.findRequiredViewAsType(source, R.id.recycle_activity, "field 'recycle_activity'", RecyclerView.class);
    target.ll_anlei = Utils.findRequiredViewAsType(source, R.id.ll_anlei, "field 'll_anlei'", LinearLayout.class);
    // backIV gets a listener but no activity field, so its description mentions only the method,
    // and view2131296413 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw "Bindings
    // already cleared." instead of repeating the work.
    ServiceDetailsActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; any later use of these
    // fields in the activity sees null.
    target.pagerIndexTv = null;
    target.bannerVp = null;
    target.flow = null;
    target.flow11 = null;
    target.emptyRl = null;
    target.com_isower = null;
    target.shop_tv = null;
    target.tv_contact = null;
    target.buyBtn = null;
    target.zixunTv = null;
    target.descTv = null;
    target.priceTv = null;
    target.firstPriceTv = null;
    target.firstPriceLayout = null;
    target.firstPriceTv1 = null;
    target.firstPriceLayout1 = null;
    target.firstPriceTv2 = null;
    target.firstPriceLayout2 = null;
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
    target.ll_anlei = null;

    // Each anonymous listener captures target, so detaching them stops views from keeping the
    // activity reachable; nulling each field then drops this binder's own view references.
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
