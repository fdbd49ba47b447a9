/*
 * Connects the order-confirmation activity to the views of its layout and sends clicks on sixteen
 * of those views to the activity's single onClick method. The two-argument constructor does the
 * work. It looks up each view by resource id inside a source view, casts it to the type of the
 * matching activity field, and stores it there. Every clickable view is also kept in a field of
 * this class, so unbind can later detach its listener. Binding happens once, on the UI thread;
 * unbind then clears every activity field and listener, and a second unbind call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.norlabex.rabbit.views.CustomExpandableListView;

public class GoodsDetermineOrderPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsDetermineOrderPageActivity target;

  /**
   * Each click field below holds a view that received a listener in the constructor, and only
   * unbind reads them. Some of these views, such as the payment-method rows, have no matching
   * field on the activity.
   */
  private View clickIsTikectIv;

  private View clickAddressRl;

  private View clickAddAddressLl;

  private View clickAllPayIv;

  private View clickNoAllpayIv;

  private View clickBackIV;

  private View clickTvZhifu;

  private View clickPayTv;

  private View clickTvConfirmOrder;

  private View clickAllpay1;

  private View clickAllpay;

  private View clickLlFapiao;

  private View clickDiscountRls;

  private View clickTvZhifu1;

  private View clickLlSelectPayWeixin;

  private View clickLlSelectPayAlipay;

  /**
   * Convenience constructor for an activity that binds itself. It searches the activity's whole
   * window, so it must run after the content view has been set, or the required lookups fail.
   */
  @UiThread
  public GoodsDetermineOrderPageActivity_ViewBinding(GoodsDetermineOrderPageActivity target) {
    // The decor view is the root of the window, so every id in the inflated layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in a fixed order. Any missing id or wrong view type stops binding with an
   * exception, and the fields assigned before that point stay set on the activity.
   */
  @UiThread
  public GoodsDetermineOrderPageActivity_ViewBinding(final GoodsDetermineOrderPageActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field, and ButterKnife places it in the exception raised when the
    // id is absent or the view is not a LinearLayout.
    target.ticketInfoLL = Utils.findRequiredViewAsType(source, R.id.ticketInfoLL, "field 'ticketInfoLL'", LinearLayout.class);
    // For a view that is both a field and a click target, the plain View is fetched first so that
    // the same object can be cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.isTikectIv, "field 'isTikectIv' and method 'onClick'");
    target.isTikectIv = Utils.castView(view, R.id.isTikectIv, "field 'isTikectIv'", ImageView.class);
    // The reference is kept separately because unbind needs it to remove the listener after the
    // activity field has been set to null.
    clickIsTikectIv = view;
    // DebouncingOnClickListener passes a click on to doClick only while no other debounced click
    // is pending. Two near-simultaneous taps on this screen therefore trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All listeners call the same activity method with the clicked view, so the activity must
        // tell them apart by the view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.mTitieTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitieTv'", TextView.class);
    target.mPsersonTv = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'mPsersonTv'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    clickAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressLl, "field 'addAddressLl' and method 'onClick'");
    target.addAddressLl = Utils.castView(view, R.id.addAddressLl, "field 'addAddressLl'", LinearLayout.class);
    clickAddAddressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.payDiscountTv = Utils.findRequiredViewAsType(source, R.id.payDiscountTv, "field 'payDiscountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allPayIv, "field 'allPayIv' and method 'onClick'");
    target.allPayIv = Utils.castView(view, R.id.allPayIv, "field 'allPayIv'", ImageView.class);
    clickAllPayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAllpayIv, "field 'noAllpayIv' and method 'onClick'");
    target.noAllpayIv = Utils.castView(view, R.id.noAllpayIv, "field 'noAllpayIv'", ImageView.class);
    clickNoAllpayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.companyNameEt, "field 'companyNameEt'", EditText.class);
    target.shuihaoEt = Utils.findRequiredViewAsType(source, R.id.shuihaoEt, "field 'shuihaoEt'", EditText.class);
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parentLl, "field 'parentLl'", LinearLayout.class);
    // statusBar and titleDividerView are stored as plain View, so no cast is checked for them.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    clickBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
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
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // tv_zhifu is bound to both a field and a click, while tv_zhifu1 further down gets a click
    // only. Both call the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu' and method 'onClick'");
    target.tv_zhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    clickTvZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.updateAddressIV = Utils.findRequiredViewAsType(source, R.id.updateAddressIV, "field 'updateAddressIV'", ImageView.class);
    target.beizhuEt = Utils.findRequiredViewAsType(source, R.id.beizhuEt, "field 'beizhuEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.payTv, "field 'payTv'", TextView.class);
    clickPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout id tv_confirm_order maps to the field tvConfirmOrder. The field name is used only
    // in the error text, not in the lookup.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    clickTvConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.quankuanLl = Utils.findRequiredViewAsType(source, R.id.quankuanLl, "field 'quankuanLl'", LinearLayout.class);
    target.ticktLl = Utils.findRequiredViewAsType(source, R.id.ticktLl, "field 'ticktLl'", LinearLayout.class);
    target.pointsLl = Utils.findRequiredViewAsType(source, R.id.pointsLl, "field 'pointsLl'", LinearLayout.class);
    target.pointCountTv = Utils.findRequiredViewAsType(source, R.id.pointCountTv, "field 'pointCountTv'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_total_price1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price1, "field 'tv_total_price1'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // allpay1 and allpay are separate layout ids, each with its own field and listener, and both
    // clicks go to the same handler.
    view = Utils.findRequiredView(source, R.id.allpay1, "field 'allpay1' and method 'onClick'");
    target.allpay1 = Utils.castView(view, R.id.allpay1, "field 'allpay1'", LinearLayout.class);
    clickAllpay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allpay, "field 'allpay' and method 'onClick'");
    target.allpay = Utils.castView(view, R.id.allpay, "field 'allpay'", LinearLayout.class);
    clickAllpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fapiao, "field 'll_fapiao' and method 'onClick'");
    target.ll_fapiao = Utils.castView(view, R.id.ll_fapiao, "field 'll_fapiao'", LinearLayout.class);
    clickLlFapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_lijian = Utils.findRequiredViewAsType(source, R.id.tv_lijian, "field 'tv_lijian'", TextView.class);
    // CustomExpandableListView is the app's own view class. The cast only checks that the view
    // found under elv_shopping_car is that type.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", CustomExpandableListView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RelativeLayout.class);
    // The field zhifu1 is filled from the id zhifu, so renaming either the field or the layout id
    // breaks only this one lookup.
    target.zhifu1 = Utils.findRequiredViewAsType(source, R.id.zhifu, "field 'zhifu1'", RelativeLayout.class);
    target.jifenzhifu = Utils.findRequiredViewAsType(source, R.id.jifenzhifu, "field 'jifenzhifu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.discountRls, "field 'discountRls' and method 'onClick'");
    target.discountRls = Utils.castView(view, R.id.discountRls, "field 'discountRls'", RelativeLayout.class);
    clickDiscountRls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.numjifen = Utils.findRequiredViewAsType(source, R.id.numjifen, "field 'numjifen'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    // Only the two selection icons are stored. Clicks are taken by the surrounding
    // ll_select_pay_weixin and ll_select_pay_alipay rows that are bound at the end.
    target.mSelectWxPay = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'mSelectWxPay'", ImageView.class);
    target.mSelectAliPay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'mSelectAliPay'", ImageView.class);
    // A click-only binding: the description names just the method, and the view is stored only in
    // this class so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_zhifu1, "method 'onClick'");
    clickTvZhifu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_pay_weixin, "method 'onClick'");
    clickLlSelectPayWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last lookup. If any earlier required view is missing, this listener is never
    // attached, and unbind would then fail on the null click field.
    view = Utils.findRequiredView(source, R.id.ll_select_pay_alipay, "method 'onClick'");
    clickLlSelectPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases all views held by the activity and this class. After this call, activity code that
   * still reads a bound field gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetermineOrderPageActivity target = this.target;
    // A null target means unbind has already run, since the constructor always stores a non-null
    // activity. A second call is rejected so that the clearing steps below never run twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a repeated call is refused even if a later step
    // throws.
    this.target = null;

    // Each activity field set in the constructor is reset, in the same order, so the activity
    // stops referencing views of a layout that may be discarded.
    target.ticketInfoLL = null;
    target.isTikectIv = null;
    target.mTitieTv = null;
    target.mPsersonTv = null;
    target.mobileTV = null;
    target.mAddressTv = null;
    target.addressRl = null;
    target.addAddressLl = null;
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
    target.tv_zhifu = null;
    target.updateAddressIV = null;
    target.beizhuEt = null;
    target.payTv = null;
    target.tvConfirmOrder = null;
    target.quankuanLl = null;
    target.ticktLl = null;
    target.pointsLl = null;
    target.pointCountTv = null;
    target.tv_total_price = null;
    target.tv_total_price1 = null;
    target.num = null;
    target.allpay1 = null;
    target.allpay = null;
    target.ll_fapiao = null;
    target.tv_lijian = null;
    target.elvShoppingCar = null;
    target.jifen = null;
    target.zhifu1 = null;
    target.jifenzhifu = null;
    target.discountRls = null;
    target.tv_jifen = null;
    target.numjifen = null;
    target.jiage = null;
    target.mSelectWxPay = null;
    target.mSelectAliPay = null;

    // Listeners are removed before the references are dropped. Any click delivered later then no
    // longer reaches onClick on an activity whose fields are already null.
    clickIsTikectIv.setOnClickListener(null);
    clickIsTikectIv = null;
    clickAddressRl.setOnClickListener(null);
    clickAddressRl = null;
    clickAddAddressLl.setOnClickListener(null);
    clickAddAddressLl = null;
    clickAllPayIv.setOnClickListener(null);
    clickAllPayIv = null;
    clickNoAllpayIv.setOnClickListener(null);
    clickNoAllpayIv = null;
    clickBackIV.setOnClickListener(null);
    clickBackIV = null;
    clickTvZhifu.setOnClickListener(null);
    clickTvZhifu = null;
    clickPayTv.setOnClickListener(null);
    clickPayTv = null;
    clickTvConfirmOrder.setOnClickListener(null);
    clickTvConfirmOrder = null;
    clickAllpay1.setOnClickListener(null);
    clickAllpay1 = null;
    clickAllpay.setOnClickListener(null);
    clickAllpay = null;
    clickLlFapiao.setOnClickListener(null);
    clickLlFapiao = null;
    clickDiscountRls.setOnClickListener(null);
    clickDiscountRls = null;
    // The three click-only views are cleared the same way, even though the activity never held
    // fields for them.
    clickTvZhifu1.setOnClickListener(null);
    clickTvZhifu1 = null;
    clickLlSelectPayWeixin.setOnClickListener(null);
    clickLlSelectPayWeixin = null;
    clickLlSelectPayAlipay.setOnClickListener(null);
    clickLlSelectPayAlipay = null;
  }
}
