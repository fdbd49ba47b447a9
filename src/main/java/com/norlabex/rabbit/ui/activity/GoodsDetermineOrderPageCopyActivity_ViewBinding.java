/*
 * Finds the order-confirmation screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks from six views to the activity's single onClick method. The constructor
 * does all the lookups and listener wiring in one pass. unbind reverses this by nulling the
 * activity's fields and detaching each listener. The six View fields keep the clickable views only
 * so that unbind can remove their listeners. Two of those views, the address rows, are also stored
 * on the activity; back, pay and both payment-method rows are held here alone. unbind may run once
 * per binding, and a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.CustomExpandableListView;
import com.norlabex.rabbit.views.CustomLinearLayout;

public class GoodsDetermineOrderPageCopyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private GoodsDetermineOrderPageCopyActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can detach its listener; nothing
   * else in this class reads them.
   */
  private View viewAddressRl;

  private View viewAddAddressLl;

  private View viewBackIV;

  private View viewZhifu;

  private View viewSelectPayWeixin;

  private View viewSelectPayAlipay;

  /**
   * Uses the activity's window decor view as the root, so ids are searched across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public GoodsDetermineOrderPageCopyActivity_ViewBinding(
      GoodsDetermineOrderPageCopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the quoted field. A layout that drops one of these ids therefore
   * fails here rather than later with a null.
   */
  @UiThread
  public GoodsDetermineOrderPageCopyActivity_ViewBinding(
      final GoodsDetermineOrderPageCopyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitieTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitieTv'",
        TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.parentLl, "field 'mRootView'",
        CustomLinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source,
        R.id.iv_goods_confirm_order_empty, "field 'mEmptyLayout'", ImageView.class);
    target.mPsersonTv = Utils.findRequiredViewAsType(source, R.id.consigneeTV,
        "field 'mPsersonTv'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'",
        TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTv'",
        TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field, kept
    // and wired, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    viewAddressRl = view;
    // The debouncing listener drops rapid repeat taps before forwarding; every wired view calls
    // the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressLl, "field 'addAddressLl' and method 'onClick'");
    target.addAddressLl = Utils.castView(view, R.id.addAddressLl, "field 'addAddressLl'", LinearLayout.class);
    viewAddAddressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car,
        "field 'elvShoppingCar'", CustomExpandableListView.class);
    target.mSelectWxPay = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'mSelectWxPay'"
        , ImageView.class);
    target.mSelectAliPay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'mSelectAliPay'"
        , ImageView.class);
    target.layout_addressRl = Utils.findRequiredViewAsType(source,
        R.id.layout_addressRl, "field 'layout_addressRl'", RelativeLayout.class);
    target.ll_select_pay = Utils.findRequiredViewAsType(source,
        R.id.ll_select_pay, "field 'll_select_pay'", LinearLayout.class);
    target.layout_zhifuRl = Utils.findRequiredViewAsType(source,
        R.id.layout_zhifuRl, "field 'layout_zhifuRl'", RelativeLayout.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_confirm_order_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsPayPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_total_price, "field 'mGoodsPayPrice'", TextView.class);
    target.mMemberReductionPriceLayout = Utils.findRequiredViewAsType(source,
        R.id.ll_confirm_order_member_reduction_price, "field 'mMemberReductionPriceLayout'", LinearLayout.class);
    target.mMemberReductionPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_confirm_order_member_reduction_price, "field 'mMemberReductionPrice'", TextView.class);
    target.mIntegralDeductionLayout = Utils.findRequiredViewAsType(source,
        R.id.ll_confirm_order_integral_deduction_layout, "field 'mIntegralDeductionLayout'", LinearLayout.class);
    target.mIntegralDeductionContent = Utils.findRequiredViewAsType(source,
        R.id.tv_confirm_order_integral_deduction_content, "field 'mIntegralDeductionContent'", TextView.class);
    target.mIntegralDeductionPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_confirm_order_integral_deduction_price, "field 'mIntegralDeductionPrice'", TextView.class);
    target.mGoodsFreight = Utils.findRequiredViewAsType(source,
        R.id.tv_confirm_order_goods_freight, "field 'mGoodsFreight'", TextView.class);
    // Back, pay and the two payment-method rows are only click targets, so they are found but
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "method 'onClick'");
    viewZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_pay_weixin, "method 'onClick'");
    viewSelectPayWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_pay_alipay, "method 'onClick'");
    viewSelectPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call reaches the null check and throws instead of
   * running the clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetermineOrderPageCopyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views of a layout it no longer
    // uses.
    target.mTitieTv = null;
    target.mRootView = null;
    target.mEmptyLayout = null;
    target.mPsersonTv = null;
    target.mobileTV = null;
    target.mAddressTv = null;
    target.addressRl = null;
    target.addAddressLl = null;
    target.elvShoppingCar = null;
    target.mSelectWxPay = null;
    target.mSelectAliPay = null;
    target.layout_addressRl = null;
    target.ll_select_pay = null;
    target.layout_zhifuRl = null;
    target.mGoodsPrice = null;
    target.mGoodsPayPrice = null;
    target.mMemberReductionPriceLayout = null;
    target.mMemberReductionPrice = null;
    target.mIntegralDeductionLayout = null;
    target.mIntegralDeductionContent = null;
    target.mIntegralDeductionPrice = null;
    target.mGoodsFreight = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, and nulling the holders keeps this binding from retaining the views.
    viewAddressRl.setOnClickListener(null);
    viewAddressRl = null;
    viewAddAddressLl.setOnClickListener(null);
    viewAddAddressLl = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewZhifu.setOnClickListener(null);
    viewZhifu = null;
    viewSelectPayWeixin.setOnClickListener(null);
    viewSelectPayWeixin = null;
    viewSelectPayAlipay.setOnClickListener(null);
    viewSelectPayAlipay = null;
  }
}
