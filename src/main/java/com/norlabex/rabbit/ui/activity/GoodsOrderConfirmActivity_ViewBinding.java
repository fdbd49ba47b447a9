/*
 * Binds views from a layout into fields of GoodsOrderConfirmActivity and routes clicks on thirteen
 * of those views to its single onClick method, using the Butter Knife helpers. The constructor
 * looks up each view by resource id under a root view, casts it to the field's type, and for
 * clickable views also keeps the raw view in a private field and attaches a debouncing listener.
 * unbind undoes both halves: it nulls every field it set on the activity, then detaches the
 * listeners through the saved views. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class GoodsOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; kept until unbind, where setting it to null marks this
   * binding as cleared so a second unbind call fails.
   */
  private GoodsOrderConfirmActivity target;

  /**
   * Raw references to each view given a click listener, kept here rather than read back from the
   * activity because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View isTikectIvClickView;
  private View rlSelectPayClickView;
  private View addressRlClickView;
  private View addAddressLlClickView;
  private View reduceTvClickView;
  private View addIvClickView;
  private View allPayIvClickView;
  private View noAllpayIvClickView;
  private View backIVClickView;
  private View editIvClickView;
  private View rlTicketClickView;
  private View payTvClickView;
  private View tvConfirmOrderClickView;

  /**
   * Convenience entry point for an activity that has already set its content view.
   */
  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(GoodsOrderConfirmActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(final GoodsOrderConfirmActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding the current clickable view between its lookup, cast, save
    // and listener setup.
    View view;
    target.ticketInfoLL = Utils.findRequiredViewAsType(source, R.id.ticketInfoLL, "field 'ticketInfoLL'", LinearLayout.class);
    // Clickable views are found as plain View first, so the same reference can be cast for the
    // field and also saved for listener removal; castView throws if the layout's view is not of
    // the requested class.
    view = Utils.findRequiredView(source, R.id.isTikectIv, "field 'isTikectIv' and method 'onClick'");
    target.isTikectIv = Utils.castView(view, R.id.isTikectIv, "field 'isTikectIv'", ImageView.class);
    isTikectIvClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a double tap yields one onClick call; the anonymous class captures target,
    // which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the one handler can tell the thirteen sources
        // apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_pay, "field 'rl_select_pay' and method 'onClick'");
    target.rl_select_pay = Utils.castView(view, R.id.rl_select_pay, "field 'rl_select_pay'", RelativeLayout.class);
    rlSelectPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field and id names differ here: enablePointsTv is bound to R.id.pointsTv, while the field
    // named pointsTv is bound to R.id.tv_points further down; keep this mapping in mind when
    // editing either.
    target.enablePointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'enablePointsTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vipTv, "field 'vipTv'", TextView.class);
    // mTitieTv takes the view with id titleTV.
    target.mTitieTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitieTv'", TextView.class);
    target.mPsersonTv = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'mPsersonTv'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTv'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
    target.mOrderImageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_goods_images, "field 'mOrderImageListRlv'", RecyclerView.class);
    target.payTypeHintTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTypeHintTv'", TextView.class);
    target.ticketInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info, "field 'ticketInfoTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkET, "field 'remarkEt'", EditText.class);
    target.banlanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'banlanceTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'pointsTv'", TextView.class);
    target.countHintTv = Utils.findRequiredViewAsType(source, R.id.countHintTv, "field 'countHintTv'", TextView.class);
    // The declared class must match the layout element; discountRl is cast to LinearLayout despite
    // its suffix, and changing the element type in the layout without changing this class makes
    // the cast throw.
    target.discountRl = Utils.findRequiredViewAsType(source, R.id.discountRl, "field 'discountRl'", LinearLayout.class);
    target.pointsRl = Utils.findRequiredViewAsType(source, R.id.pointsRl, "field 'pointsRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    addressRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressLl, "field 'addAddressLl' and method 'onClick'");
    target.addAddressLl = Utils.castView(view, R.id.addAddressLl, "field 'addAddressLl'", LinearLayout.class);
    addAddressLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.originCountTv = Utils.findRequiredViewAsType(source, R.id.originCountTv, "field 'originCountTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.costAmountTv = Utils.findRequiredViewAsType(source, R.id.costAmountTv, "field 'costAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduceTv, "field 'reduceTv' and method 'onClick'");
    // reduceTv is cast to ImageView even though the name ends in Tv, so the layout must use an
    // ImageView for this id.
    target.reduceTv = Utils.castView(view, R.id.reduceTv, "field 'reduceTv'", ImageView.class);
    reduceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIv, "field 'addIv' and method 'onClick'");
    target.addIv = Utils.castView(view, R.id.addIv, "field 'addIv'", ImageView.class);
    addIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
    target.payDiscountTv = Utils.findRequiredViewAsType(source, R.id.payDiscountTv, "field 'payDiscountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allPayIv, "field 'allPayIv' and method 'onClick'");
    target.allPayIv = Utils.castView(view, R.id.allPayIv, "field 'allPayIv'", ImageView.class);
    allPayIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAllpayIv, "field 'noAllpayIv' and method 'onClick'");
    target.noAllpayIv = Utils.castView(view, R.id.noAllpayIv, "field 'noAllpayIv'", ImageView.class);
    noAllpayIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.companyNameEt, "field 'companyNameEt'", EditText.class);
    target.shuihaoEt = Utils.findRequiredViewAsType(source, R.id.shuihaoEt, "field 'shuihaoEt'", EditText.class);
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parentLl, "field 'parentLl'", LinearLayout.class);
    // statusBar is bound as a plain View with no cast, so any view type at this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    // SenextTV keeps its unusual capitalisation because the activity's field carries that exact
    // name.
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    // titleDividerView is also untyped, like statusBar, and accepts any view class.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.updateAddressIV = Utils.findRequiredViewAsType(source, R.id.updateAddressIV, "field 'updateAddressIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editIv, "field 'editIv' and method 'onClick'");
    target.editIv = Utils.castView(view, R.id.editIv, "field 'editIv'", ImageView.class);
    editIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.beizhuEt = Utils.findRequiredViewAsType(source, R.id.beizhuEt, "field 'beizhuEt'", EditText.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
    // These lookups all require their ids to exist in the same layout; none is optional, so a
    // layout variant lacking, say, ticketArrawIv or cb_zhekou throws when this constructor runs.
    target.arrawIv = Utils.findRequiredViewAsType(source, R.id.arrawIv, "field 'arrawIv'", ImageView.class);
    target.cbScore = Utils.findRequiredViewAsType(source, R.id.cb_score, "field 'cbScore'", CheckBox.class);
    target.cbZhekou = Utils.findRequiredViewAsType(source, R.id.cb_zhekou, "field 'cbZhekou'", CheckBox.class);
    target.tvTicketHint = Utils.findRequiredViewAsType(source, R.id.tv_ticket_hint, "field 'tvTicketHint'", TextView.class);
    target.ticketArrawIv = Utils.findRequiredViewAsType(source, R.id.ticketArrawIv, "field 'ticketArrawIv'", ImageView.class);
    // rlTicket maps to the id rl_ticket; the description string uses the field name so an error
    // message points to the Java field rather than the id.
    view = Utils.findRequiredView(source, R.id.rl_ticket, "field 'rlTicket' and method 'onClick'");
    target.rlTicket = Utils.castView(view, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
    rlTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.payTv, "field 'payTv'", TextView.class);
    payTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvConfirmOrder is the last of the thirteen click sources; the count here must match the
    // saved ClickView fields and the listener removals in unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    tvConfirmOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Remaining plain lookups with no listener, bound after the click views; order among lookups
    // does not matter since each one is independent.
    target.quankuanLl = Utils.findRequiredViewAsType(source, R.id.quankuanLl, "field 'quankuanLl'", LinearLayout.class);
    target.ticktLl = Utils.findRequiredViewAsType(source, R.id.ticktLl, "field 'ticktLl'", LinearLayout.class);
    target.pointsLl = Utils.findRequiredViewAsType(source, R.id.pointsLl, "field 'pointsLl'", LinearLayout.class);
    target.pointCountTv = Utils.findRequiredViewAsType(source, R.id.pointCountTv, "field 'pointCountTv'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, otherwise the fields
   * and listeners below would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call sees null
    // and throws instead of nulling fields twice or touching the click views again.
    GoodsOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer holds the view
    // hierarchy after unbinding; a field added to the constructor needs a matching line here.
    target.ticketInfoLL = null;
    target.isTikectIv = null;
    target.rl_select_pay = null;
    target.enablePointsTv = null;
    target.vipTv = null;
    target.mTitieTv = null;
    target.mPsersonTv = null;
    target.mobileTV = null;
    target.mAddressTv = null;
    target.mOrderImageListRlv = null;
    target.payTypeHintTv = null;
    target.ticketInfoTv = null;
    target.remarkEt = null;
    target.banlanceTv = null;
    target.pointsTv = null;
    target.countHintTv = null;
    target.discountRl = null;
    target.pointsRl = null;
    target.addressRl = null;
    target.addAddressLl = null;
    target.nameTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.goodsImage = null;
    target.originCountTv = null;
    target.discountTv = null;
    target.costAmountTv = null;
    target.reduceTv = null;
    target.addIv = null;
    target.countTV = null;
    target.payDiscountTv = null;
    target.allPayIv = null;
    target.noAllpayIv = null;
    target.companyNameEt = null;
    target.shuihaoEt = null;
    target.parentLl = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.updateAddressIV = null;
    target.editIv = null;
    target.beizhuEt = null;
    target.tvPerson = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llOrderDetail = null;
    target.tvPayHint = null;
    target.arrawIv = null;
    target.cbScore = null;
    target.cbZhekou = null;
    target.tvTicketHint = null;
    target.ticketArrawIv = null;
    target.rlTicket = null;
    target.payTv = null;
    target.tvConfirmOrder = null;
    target.quankuanLl = null;
    target.ticktLl = null;
    target.pointsLl = null;
    target.pointCountTv = null;

    // Listeners are removed through the saved views, because the activity's own fields are already
    // null; each listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    isTikectIvClickView.setOnClickListener(null);
    // Clearing the saved reference after detaching lets this binding object drop the view as well.
    isTikectIvClickView = null;
    rlSelectPayClickView.setOnClickListener(null);
    rlSelectPayClickView = null;
    addressRlClickView.setOnClickListener(null);
    addressRlClickView = null;
    addAddressLlClickView.setOnClickListener(null);
    addAddressLlClickView = null;
    reduceTvClickView.setOnClickListener(null);
    reduceTvClickView = null;
    addIvClickView.setOnClickListener(null);
    addIvClickView = null;
    allPayIvClickView.setOnClickListener(null);
    allPayIvClickView = null;
    noAllpayIvClickView.setOnClickListener(null);
    noAllpayIvClickView = null;
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    editIvClickView.setOnClickListener(null);
    editIvClickView = null;
    rlTicketClickView.setOnClickListener(null);
    rlTicketClickView = null;
    payTvClickView.setOnClickListener(null);
    payTvClickView = null;
    // If a new clickable view is added to the constructor, its listener removal and null
    // assignment belong here too, or the view keeps a listener that still points at the activity.
    tvConfirmOrderClickView.setOnClickListener(null);
    tvConfirmOrderClickView = null;
  }
}
