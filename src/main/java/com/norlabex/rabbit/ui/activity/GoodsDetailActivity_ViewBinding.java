// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires GoodsDetailActivity's fields to views by id and routes twenty clickable views to its
 * single onClick. unbind undoes both steps and may run only once per instance, after which the
 * binding holds neither views nor activity.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * One field per clickable view, twenty in all, kept only so unbind can remove their listeners.
   * The first ten belong to views that also fill an activity field.
   */
  private View view2131493061;

  private View view2131493344;

  private View view2131493345;

  private View view2131493360;

  private View view2131493361;

  private View view2131493366;

  private View view2131493367;

  private View view2131493372;

  private View view2131493383;

  private View view2131493392;

  /**
   * From this field on, the kept views have no matching field in the activity, so this reference
   * is the only one anything here holds to them.
   */
  private View view2131493395;

  private View view2131493396;

  private View view2131493397;

  private View view2131493398;

  private View view2131493399;

  private View view2131493400;

  private View view2131493401;

  private View view2131493402;

  private View view2131493403;

  private View view2131493404;

  /**
   * Searches the activity's window decor view, so the layout must already be set or the first
   * required lookup throws.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for all lookups, and each one is required. A missing id or a wrong view
   * class throws IllegalStateException naming the field. Since lookups go in order, the earlier
   * fields and listeners stay set when a later one fails.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the same object can be cast into the field, kept for unbinding
    // and given the listener, in that order.
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    view2131493061 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run. That gate is shared by all these listeners, so of two quick
    // taps on buyBtn and shop, only the first reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick must branch on that view to know which
        // of the twenty was hit.
        target.onClick(p0);
      }
    });
    // add_shopcart and shop repeat the find, cast, keep and wire steps used for SenextTV.
    view = Utils.findRequiredView(source, R.id.add_shopcart, "field 'add_shopcart' and method 'onClick'");
    target.add_shopcart = Utils.castView(view, R.id.add_shopcart, "field 'add_shopcart'", TextView.class);
    view2131493344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onClick'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", TextView.class);
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept for unbinding.
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.rangeLl = Utils.findRequiredViewAsType(source, R.id.rangeLl, "field 'rangeLl'", LinearLayout.class);
    target.firstPriceTv = Utils.findRequiredViewAsType(source, R.id.firstPriceTv, "field 'firstPriceTv'", TextView.class);
    target.firstRangeTv = Utils.findRequiredViewAsType(source, R.id.firstRangeTv, "field 'firstRangeTv'", TextView.class);
    target.secondPriceTv = Utils.findRequiredViewAsType(source, R.id.secondPriceTv, "field 'secondPriceTv'", TextView.class);
    target.secondRangeTv = Utils.findRequiredViewAsType(source, R.id.secondRangeTv, "field 'secondRangeTv'", TextView.class);
    target.thirdPriceTv = Utils.findRequiredViewAsType(source, R.id.thirdPriceTv, "field 'thirdPriceTv'", TextView.class);
    target.thirdRangeTv = Utils.findRequiredViewAsType(source, R.id.thirdRangeTv, "field 'thirdRangeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    // Lookup goes by id, not by field name: company_name comes from tv_name, and likewise priceTv
    // from tv_price and title from tv_desc further down.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'company_name'", TextView.class);
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    // lineView, statusBar and titleDividerView are bound as plain View, so there is no class check
    // for them.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.contentRl, "field 'contentRl'", RelativeLayout.class);
    // The view at flow must be the app's own FlowLayout. Any other class there throws during bind.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.contentLl, "field 'contentLl'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.bannerVp, "field 'bannerVp'", ViewPager.class);
    target.companyRl = Utils.findRequiredViewAsType(source, R.id.companyRl, "field 'companyRl'", RelativeLayout.class);
    // serviceRl fills a LinearLayout field and also takes clicks, so it is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.serviceRl, "field 'serviceRl' and method 'onClick'");
    target.serviceRl = Utils.castView(view, R.id.serviceRl, "field 'serviceRl'", LinearLayout.class);
    view2131493360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV is bound without a listener while backIV1 below gets one, so only taps on backIV1
    // reach onClick.
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    // The description names both field and method, so a failure message points at the click
    // handler as well.
    view = Utils.findRequiredView(source, R.id.backIV1, "field 'backIV1' and method 'onClick'");
    target.backIV1 = Utils.castView(view, R.id.backIV1, "field 'backIV1'", ImageView.class);
    view2131493361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.pingTuanDescTv = Utils.findRequiredViewAsType(source, R.id.pingTuanDescTv, "field 'pingTuanDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changescoreRl, "field 'changescoreRl' and method 'onClick'");
    target.changescoreRl = Utils.castView(view, R.id.changescoreRl, "field 'changescoreRl'", TextView.class);
    view2131493366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // buyBtn, like changescoreRl above, is a TextView that takes clicks and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    view2131493367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
    target.ll_buy_layout = Utils.findRequiredViewAsType(source, R.id.ll_buy_layout, "field 'll_buy_layout'", LinearLayout.class);
    // gif_img is an ImageView that also takes clicks, handled like the buttons above.
    view = Utils.findRequiredView(source, R.id.gif_img, "field 'gif_img' and method 'onClick'");
    target.gif_img = Utils.castView(view, R.id.gif_img, "field 'gif_img'", ImageView.class);
    view2131493372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // guaranteeTv comes from guarantee_tv. The clickable guarantee_rl further down is a separate
    // view with its own listener.
    target.guaranteeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_tv, "field 'guaranteeTv'", TextView.class);
    target.madeTv = Utils.findRequiredViewAsType(source, R.id.madeTv, "field 'madeTv'", TextView.class);
    target.noSelfTv = Utils.findRequiredViewAsType(source, R.id.noSelfTv, "field 'noSelfTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.discountRl = Utils.findRequiredViewAsType(source, R.id.discountRl, "field 'discountRl'", RelativeLayout.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'title'", TextView.class);
    target.company_is_owner = Utils.findRequiredViewAsType(source, R.id.com_isower, "field 'company_is_owner'", TextView.class);
    target.tv_num_sale = Utils.findRequiredViewAsType(source, R.id.tv_num_sale, "field 'tv_num_sale'", TextView.class);
    target.tv_prise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tv_prise'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // The description uses the field name mGoodsCollect while the id is tv_goods_details_collect,
    // so failure messages name the field.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_collect, "field 'mGoodsCollect' and method 'onClick'");
    target.mGoodsCollect = Utils.castView(view, R.id.tv_goods_details_collect, "field 'mGoodsCollect'", TextView.class);
    view2131493383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The member and price fields that follow are display-only and get no listeners.
    target.mGoodsGuaranteeService = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_guarantee_service, "field 'mGoodsGuaranteeService'", TextView.class);
    target.mIntegralExchangeTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_integral_exchange, "field 'mIntegralExchangeTv'", TextView.class);
    target.mBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_buy_num, "field 'mBuyNum'", TextView.class);
    target.mOriginalPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_original_price, "field 'mOriginalPriceBuy'", TextView.class);
    target.mMemberPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_member_price, "field 'mMemberPriceBuy'", TextView.class);
    target.mMemberPriceBuyLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_member_buy, "field 'mMemberPriceBuyLayout'", LinearLayout.class);
    target.mMemberPriceText = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_member_price_text, "field 'mMemberPriceText'", TextView.class);
    target.mMemberSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_member_save_price, "field 'mMemberSavePrice'", TextView.class);
    // memberOpenLayout is the last view that both fills a field and takes clicks.
    view = Utils.findRequiredView(source, R.id.rl_goods_member_open_layout, "field 'memberOpenLayout' and method 'onClick'");
    target.memberOpenLayout = Utils.castView(view, R.id.rl_goods_member_open_layout, "field 'memberOpenLayout'", RelativeLayout.class);
    view2131493392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberOpenGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_price, "field 'mMemberOpenGoodsPrice'", TextView.class);
    target.mMemberOpenGoodsSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_save_price, "field 'mMemberOpenGoodsSavePrice'", TextView.class);
    // From here on, views only get a listener. The description mentions just the method, no
    // activity field receives them, and the stored reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.ContactRl, "method 'onClick'");
    view2131493395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only wiring. A missing id still throws, even though the activity keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_original_price_buy, "method 'onClick'");
    view2131493396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_attribute, "method 'onClick'");
    view2131493397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCoupon, "method 'onClick'");
    view2131493398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_rl, "method 'onClick'");
    view2131493399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameter_rl, "method 'onClick'");
    view2131493400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_desTv, "method 'onClick'");
    view2131493401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv, "method 'onClick'");
    view2131493402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is separate from add_shopcart above. Each has its own listener, and both lead to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_add_shopping_cart, "method 'onClick'");
    view2131493403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. Only after it succeeds is the binding complete.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_member_price_buy, "method 'onClick'");
    view2131493404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A repeat call sees target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so the guard above rejects any later call.
    this.target = null;

    // Each field the constructor set is nulled, releasing the activity's hold on its views.
    // Activity code using them after this sees null.
    target.SenextTV = null;
    target.add_shopcart = null;
    target.shop = null;
    target.titleRL = null;
    target.rangeLl = null;
    target.firstPriceTv = null;
    target.firstRangeTv = null;
    target.secondPriceTv = null;
    target.secondRangeTv = null;
    target.thirdPriceTv = null;
    target.thirdRangeTv = null;
    target.descTv = null;
    target.company_name = null;
    target.image_company = null;
    target.lineView = null;
    target.contentRl = null;
    target.flowLayout = null;
    target.contentLl = null;
    target.webview = null;
    target.bannerVp = null;
    target.companyRl = null;
    target.serviceRl = null;
    target.backRL = null;
    target.backIV = null;
    target.backIV1 = null;
    target.backTV = null;
    target.titleTV = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleIV = null;
    target.nextTV = null;
    target.nextIV = null;
    target.nextRL = null;
    target.statusBar = null;
    target.pagerIndexTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.pingTuanDescTv = null;
    target.changescoreRl = null;
    target.buyBtn = null;
    target.emptyRl = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.scroll_view = null;
    target.img_video = null;
    target.img_picture = null;
    target.ll_buy_layout = null;
    target.gif_img = null;
    target.guaranteeTv = null;
    target.madeTv = null;
    target.noSelfTv = null;
    target.discountTv = null;
    target.discountRl = null;
    target.tv_contact = null;
    target.title = null;
    target.company_is_owner = null;
    target.tv_num_sale = null;
    target.tv_prise = null;
    target.tvPoints = null;
    target.mGoodsCollect = null;
    target.mGoodsGuaranteeService = null;
    target.mIntegralExchangeTv = null;
    target.mBuyNum = null;
    target.mOriginalPriceBuy = null;
    target.mMemberPriceBuy = null;
    target.mMemberPriceBuyLayout = null;
    target.mMemberPriceText = null;
    target.mMemberSavePrice = null;
    target.memberOpenLayout = null;
    target.mMemberOpenGoodsPrice = null;
    target.mMemberOpenGoodsSavePrice = null;

    // Listeners are removed from all twenty kept views, including the ten with no activity field,
    // because each anonymous listener still holds the activity.
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493344.setOnClickListener(null);
    view2131493344 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493360.setOnClickListener(null);
    view2131493360 = null;
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
    view2131493366.setOnClickListener(null);
    view2131493366 = null;
    view2131493367.setOnClickListener(null);
    view2131493367 = null;
    view2131493372.setOnClickListener(null);
    view2131493372 = null;
    view2131493383.setOnClickListener(null);
    view2131493383 = null;
    view2131493392.setOnClickListener(null);
    view2131493392 = null;
    // These ten views were reachable from this object only through these fields, so clearing them
    // drops its last link to them.
    view2131493395.setOnClickListener(null);
    view2131493395 = null;
    view2131493396.setOnClickListener(null);
    view2131493396 = null;
    view2131493397.setOnClickListener(null);
    view2131493397 = null;
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
    view2131493399.setOnClickListener(null);
    view2131493399 = null;
    view2131493400.setOnClickListener(null);
    view2131493400 = null;
    view2131493401.setOnClickListener(null);
    view2131493401 = null;
    view2131493402.setOnClickListener(null);
    view2131493402 = null;
    view2131493403.setOnClickListener(null);
    view2131493403 = null;
    // After this the instance holds no views and no activity, and it cannot bind again.
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
  }
}
