/*
 * Binds the views of ServiceOrderConfirmActivity1 to its fields and sends taps on nine views to
 * the activity's single onClick method, following Butter Knife's Unbinder contract. The
 * constructor finds each view by id under a root view and assigns it to the activity field with
 * the checked type. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind undoes all of this by clearing each activity field it set and
 * detaching each listener. The constructor must run before the activity reads a bound field, and
 * unbind may run only once after it.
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

/**
 * Keeps the bound activity and each view that was given a listener, so that unbind can still reach
 * them after the constructor returns.
 */
public class ServiceOrderConfirmActivity1_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value means the bindings were already
   * cleared.
   */
  private ServiceOrderConfirmActivity1 target;

  /**
   * Each of the nine view fields holds one clicked view only so that unbind can remove its
   * listener. This one holds tv_zhifu.
   */
  private View view2131299066;

  private View view2131296369;

  private View view2131296376;

  private View view2131297754;

  private View view2131296377;

  private View view2131297260;

  private View view2131296838;

  private View view2131296413;

  private View view2131297535;

  @UiThread
  public ServiceOrderConfirmActivity1_ViewBinding(ServiceOrderConfirmActivity1 target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. A required lookup fails if the id is missing or the view has
   * a different type, and the quoted description names the field or method in the error. A layout
   * change that drops or retypes one of these ids therefore fails when the activity is bound.
   */
  @UiThread
  public ServiceOrderConfirmActivity1_ViewBinding(final ServiceOrderConfirmActivity1 target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view while that view is cast into the
    // activity field and saved for unbinding.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu' and method 'onClick'");
    target.tv_zhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    view2131299066 = view;
    // Every listener forwards the clicked view to target.onClick, so onClick has to tell the nine
    // views apart by their id. The debouncing listener ignores further clicks until it re-enables
    // itself on the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous class captures the final parameter target, so each listener keeps the
        // activity reachable until unbind detaches it.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.allPayIv, "field 'allPayIv' and method 'onClick'");
    target.allPayIv = Utils.castView(view, R.id.allPayIv, "field 'allPayIv'", ImageView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allpay, "field 'allpay' and method 'onClick'");
    target.allpay = Utils.castView(view, R.id.allpay, "field 'allpay'", LinearLayout.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAllpayIv, "field 'noAllpayIv' and method 'onClick'");
    target.noAllpayIv = Utils.castView(view, R.id.noAllpayIv, "field 'noAllpayIv'", ImageView.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // allpay1 follows the same pattern as allpay. It is both a LinearLayout field and a click
    // source routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.allpay1, "field 'allpay1' and method 'onClick'");
    target.allpay1 = Utils.castView(view, R.id.allpay1, "field 'allpay1'", LinearLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.payDiscountTv = Utils.findRequiredViewAsType(source, R.id.payDiscountTv, "field 'payDiscountTv'", TextView.class);
    target.quankuanLl = Utils.findRequiredViewAsType(source, R.id.quankuanLl, "field 'quankuanLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.isTikectIv, "field 'isTikectIv' and method 'onClick'");
    target.isTikectIv = Utils.castView(view, R.id.isTikectIv, "field 'isTikectIv'", ImageView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.companyNameEt, "field 'companyNameEt'", EditText.class);
    target.shuihaoEt = Utils.findRequiredViewAsType(source, R.id.shuihaoEt, "field 'shuihaoEt'", EditText.class);
    target.ticketInfoLL = Utils.findRequiredViewAsType(source, R.id.ticketInfoLL, "field 'ticketInfoLL'", LinearLayout.class);
    target.ticktLl = Utils.findRequiredViewAsType(source, R.id.ticktLl, "field 'ticktLl'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.numberLl = Utils.findRequiredViewAsType(source, R.id.numberLl, "field 'numberLl'", LinearLayout.class);
    target.tv_lijian = Utils.findRequiredViewAsType(source, R.id.tv_lijian, "field 'tv_lijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discountRls, "field 'discountRls' and method 'onClick'");
    target.discountRls = Utils.castView(view, R.id.discountRls, "field 'discountRls'", RelativeLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.reqNameTv = Utils.findRequiredViewAsType(source, R.id.reqNameTv, "field 'reqNameTv'", TextView.class);
    // backIV and ll_fapiao have no activity field. They are looked up only to attach the click
    // handler, so the private view fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fapiao, "method 'onClick'");
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderConfirmActivity1 target = this.target;
    // Refuses a second call. The first call nulled target and every view field, so going past this
    // check would throw a NullPointerException at the first setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call stops at the check above.
    this.target = null;

    // Nulls each field the constructor set so the activity stops holding the views after
    // unbinding. backIV and ll_fapiao are absent here because they were never assigned to a field.
    target.titleTV = null;
    target.costTv = null;
    target.text = null;
    target.tv_zhifu = null;
    target.allPayIv = null;
    target.jiage = null;
    target.allpay = null;
    target.noAllpayIv = null;
    target.allpay1 = null;
    target.payDiscountTv = null;
    target.quankuanLl = null;
    target.isTikectIv = null;
    target.companyNameEt = null;
    target.shuihaoEt = null;
    target.ticketInfoLL = null;
    target.ticktLl = null;
    target.tv_total_price = null;
    target.num = null;
    target.numberLl = null;
    target.tv_lijian = null;
    target.discountRls = null;
    target.tv_heji = null;
    target.reqNameTv = null;

    // Detaching each listener drops the anonymous class that references the activity. Each view
    // field is then nulled because unbind was its only use.
    view2131299066.setOnClickListener(null);
    view2131299066 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    // The ll_fapiao view is the last of the nine. After this, every reference this binding held is
    // null.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
  }
}
