/*
 * Binds the views of ServiceOrderConfirmActivity to its fields and sends taps on eleven views to
 * the activity's one onClick method, following Butter Knife's Unbinder contract. The constructor
 * finds each view by id under a root view and casts it to the declared widget type. For clickable
 * views it also saves the view in a private field and attaches a debouncing listener that calls
 * target.onClick. unbind clears each activity field, then detaches each of the eleven listeners.
 * Binding must happen before any field is read, and unbind may be called only once.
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
 * Holds the bound activity and one reference per clickable view, and these references stay live
 * between the constructor and unbind.
 */
public class ServiceOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private ServiceOrderConfirmActivity target;

  /**
   * One field per listener the constructor attaches. Each lets unbind reach the view to detach it.
   * This one holds mobileTv.
   */
  private View view2131297701;

  private View view2131299066;

  private View view2131296369;

  private View view2131296376;

  private View view2131297754;

  private View view2131296377;

  private View view2131297260;

  private View view2131297535;

  /**
   * Holds the update_phone view, which is declared after ll_fapiao's field in the field order but
   * used the same way.
   */
  private View view2131299136;

  private View view2131296838;

  private View view2131296413;

  @UiThread
  public ServiceOrderConfirmActivity_ViewBinding(ServiceOrderConfirmActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    // Otherwise no id is found and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and the first one that fails aborts the constructor. Fields
   * assigned before it stay set on the activity, but no listener after it is attached.
   */
  @UiThread
  public ServiceOrderConfirmActivity_ViewBinding(final ServiceOrderConfirmActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it untyped until castView checks the widget type and
    // the view is saved for unbind.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.reqNameTv = Utils.findRequiredViewAsType(source, R.id.reqNameTv, "field 'reqNameTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobileTv, "field 'mobileTv' and method 'onClick'");
    target.mobileTv = Utils.castView(view, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    view2131297701 = view;
    // Each anonymous listener calls target.onClick with the view that was tapped, so onClick must
    // branch on the view id to serve all eleven sources. The debouncing listener ignores extra
    // taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Captures the final target parameter, so the activity stays referenced by the view until
        // unbind removes the listener.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu' and method 'onClick'");
    target.tv_zhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    view2131299066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // addTv is bound as an EditText. The layout must declare an EditText or a subclass of it at
    // this id, or castView throws.
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", EditText.class);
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
    // The ll_fapiao id goes into the activity field Fapiaoll, and the description strings name the
    // field. An error from this lookup therefore mentions Fapiaoll, not ll_fapiao.
    view = Utils.findRequiredView(source, R.id.ll_fapiao, "field 'Fapiaoll' and method 'onClick'");
    target.Fapiaoll = Utils.castView(view, R.id.ll_fapiao, "field 'Fapiaoll'", LinearLayout.class);
    view2131297535 = view;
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
    // update_phone is bound both as a TextView field and as a click source. Its view is kept in
    // view2131299136 for unbinding.
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'update_phone' and method 'onClick'");
    target.update_phone = Utils.castView(view, R.id.update_phone, "field 'update_phone'", TextView.class);
    view2131299136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // backIV is the only clickable view here without an activity field. The private field is the
    // only reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    ServiceOrderConfirmActivity target = this.target;
    // A second call fails here instead of hitting a NullPointerException on the view fields, which
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any further call is rejected by the check above.
    this.target = null;

    // Nulls every field the constructor assigned, including Fapiaoll and update_phone. backIV is
    // skipped because it has no field.
    target.titleTV = null;
    target.reqNameTv = null;
    target.tv = null;
    target.costTv = null;
    target.text = null;
    target.mobileTv = null;
    target.tv_zhifu = null;
    target.addTv = null;
    target.allPayIv = null;
    target.jiage = null;
    target.allpay = null;
    target.noAllpayIv = null;
    target.allpay1 = null;
    target.payDiscountTv = null;
    target.quankuanLl = null;
    target.isTikectIv = null;
    target.Fapiaoll = null;
    target.companyNameEt = null;
    target.shuihaoEt = null;
    target.ticketInfoLL = null;
    target.ticktLl = null;
    target.tv_total_price = null;
    target.update_phone = null;
    target.num = null;
    target.numberLl = null;
    target.tv_lijian = null;
    target.discountRls = null;

    // Detaches the listeners in the order they were attached. Removing a listener drops its
    // anonymous class and with it the captured activity reference.
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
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
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131299136.setOnClickListener(null);
    view2131299136 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    // backIV is handled last, after which this binding holds no reference to the activity or its
    // views.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
