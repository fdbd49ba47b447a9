/*
 * Looks up every view the order-details screen needs under a root view and stores each in a field
 * of the given OrderDetailsActivity. Seven of those views also get click listeners that all call
 * the activity's single onClick method. The constructor does all lookups and wiring in one pass.
 * unbind() reverses it: it nulls the activity's fields, detaches the seven listeners and drops its
 * own references. The call order is one constructor call, then at most one unbind().
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Keeps each view that got a click listener, so unbind() can detach the listener later;
   * backIvCopyView and shopRlView are held only here, with no matching field on the activity.
   */
  private View backIVView;
  private View goodsLlView;
  private View cacelBtnView;
  private View lookDeliveryTvView;
  private View lastBtnView;
  private View backIvCopyView;
  private View shopRlView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted description only goes into the exception message that Utils raises when the id is
    // missing from the tree.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    View view;
    // The view is found once as a plain View so the same reference can serve both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one shared handler can tell the seven sources
        // apart by its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check; each field below is bound in a single
    // step because it needs no listener.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.discountRl = Utils.findRequiredViewAsType(source, R.id.discountRl, "field 'discountRl'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.locateIv = Utils.findRequiredViewAsType(source, R.id.locateIv, "field 'locateIv'", ImageView.class);
    target.consigneeTV = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'consigneeTV'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    target.deliveryMoneyTv = Utils.findRequiredViewAsType(source, R.id.deliveryMoneyTv, "field 'deliveryMoneyTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.countMoneyTv = Utils.findRequiredViewAsType(source, R.id.countMoneyTv, "field 'countMoneyTv'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    // The field name and the id differ in case (statusIv vs statusIV); the binding follows the id
    // as written.
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIV, "field 'statusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goodsLl, "field 'goodsLl' and method 'onClick'");
    target.goodsLl = Utils.castView(view, R.id.goodsLl, "field 'goodsLl'", LinearLayout.class);
    goodsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.invoice_num = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'invoice_num'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.totalprise = Utils.findRequiredViewAsType(source, R.id.totalprise, "field 'totalprise'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'payTypeTv'", TextView.class);
    // Same lookup, cast and listener pattern as backIV; cacelBtn, lookDeliveryTv and lastBtn are
    // all TextViews that act as buttons.
    view = Utils.findRequiredView(source, R.id.cacelBtn, "field 'cacelBtn' and method 'onClick'");
    target.cacelBtn = Utils.castView(view, R.id.cacelBtn, "field 'cacelBtn'", TextView.class);
    cacelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookDeliveryTv, "field 'lookDeliveryTv' and method 'onClick'");
    target.lookDeliveryTv = Utils.castView(view, R.id.lookDeliveryTv, "field 'lookDeliveryTv'", TextView.class);
    lookDeliveryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'onClick'");
    target.lastBtn = Utils.castView(view, R.id.lastBtn, "field 'lastBtn'", TextView.class);
    lastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.bottomLL, "field 'bottomLL'", LinearLayout.class);
    target.companyRl = Utils.findRequiredViewAsType(source, R.id.companyRl, "field 'companyRl'", LinearLayout.class);
    target.shuohao = Utils.findRequiredViewAsType(source, R.id.shuohao, "field 'shuohao'", LinearLayout.class);
    // The RecyclerView field is bound to the layout id recycle, not to an id named after the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.noSelfTv = Utils.findRequiredViewAsType(source, R.id.noSelfTv, "field 'noSelfTv'", TextView.class);
    // This view only gets a click listener and is never stored on the activity, so the message
    // names only the method.
    view = Utils.findRequiredView(source, R.id.backIvCopy, "method 'onClick'");
    backIvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shopRl, like backIvCopy, is bound for clicks only; it is the last of the seven views routed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.shopRl, "method 'onClick'");
    shopRlView = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind() fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as unbound even if a later
    // step throws.
    this.target = null;

    // Releases every view reference the constructor set, so the activity no longer holds the view
    // tree after unbinding.
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.discountRl = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.locateIv = null;
    target.consigneeTV = null;
    target.mobileTV = null;
    target.addressTV = null;
    target.addressRl = null;
    target.deliveryMoneyTv = null;
    target.discountTv = null;
    target.countMoneyTv = null;
    target.sv = null;
    target.statusTV = null;
    target.statusIv = null;
    target.goodsLl = null;
    target.youhui = null;
    target.paymoney = null;
    target.orderNum = null;
    target.orderNumTv = null;
    target.invoice_num = null;
    target.company_name = null;
    target.totalprise = null;
    target.orderTimeTv = null;
    target.payTypeTv = null;
    target.cacelBtn = null;
    target.lookDeliveryTv = null;
    target.lastBtn = null;
    target.bottomLL = null;
    target.companyRl = null;
    target.shuohao = null;
    target.mRecyclerView = null;
    target.noSelfTv = null;

    // Removes each listener before dropping the view, because the anonymous listeners capture
    // target and would otherwise keep it reachable from the views.
    backIVView.setOnClickListener(null);
    backIVView = null;
    goodsLlView.setOnClickListener(null);
    goodsLlView = null;
    cacelBtnView.setOnClickListener(null);
    cacelBtnView = null;
    lookDeliveryTvView.setOnClickListener(null);
    lookDeliveryTvView = null;
    lastBtnView.setOnClickListener(null);
    lastBtnView = null;
    backIvCopyView.setOnClickListener(null);
    backIvCopyView = null;
    shopRlView.setOnClickListener(null);
    shopRlView = null;
  }
}
