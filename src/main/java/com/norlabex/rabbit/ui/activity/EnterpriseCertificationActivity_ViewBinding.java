/*
 * Connects an EnterpriseCertificationActivity to its layout: the constructor finds each required
 * view under a root view, checks its type and stores it in the matching field of the target. Four
 * views (bmdelIvv, businessR, tv_apply and backIV) also get click listeners that all forward to
 * the one target.onClick method, which must tell them apart by view id. The listener-bearing views
 * are kept in this object so unbind can detach them. unbind nulls every field it set and may run
 * only once per binding.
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

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private EnterpriseCertificationActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View bmdelIvvView;

  private View businessRView;

  private View tvApplyView;

  private View backIVView;

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(final EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it is not a LinearLayout; the
    // quoted text names the field in that error.
    target.bothRl = Utils.findRequiredViewAsType(source, R.id.bothRl, "field 'bothRl'", LinearLayout.class);
    target.personEt = Utils.findRequiredViewAsType(source, R.id.personEt, "field 'personEt'", EditText.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // Found first as a plain View so the same reference can be typed into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.bmdelIvv, "field 'bmdelIvv' and method 'onClick'");
    target.bmdelIvv = Utils.castView(view, R.id.bmdelIvv, "field 'bmdelIvv'", ImageView.class);
    bmdelIvvView = view;
    // The debouncing listener drops further clicks posted before the current one has been handled,
    // which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.bussinessEt = Utils.findRequiredViewAsType(source, R.id.bussinessEt, "field 'bussinessEt'", EditText.class);
    target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.businessR, "field 'businessR' and method 'onClick'");
    target.businessR = Utils.castView(view, R.id.businessR, "field 'businessR'", RelativeLayout.class);
    businessRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bmImageR = Utils.findRequiredViewAsType(source, R.id.bmImageR, "field 'bmImageR'", RelativeLayout.class);
    target.cardbeimianIv1 = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv1, "field 'cardbeimianIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", ImageView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    // backIV has no field in the target; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    EnterpriseCertificationActivity target = this.target;
    // A second unbind call ends here with an exception rather than touching the target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.bothRl = null;
    target.personEt = null;
    target.titleTV = null;
    target.bmdelIvv = null;
    target.nextTV = null;
    target.nameEt = null;
    target.bussinessEt = null;
    target.chargePersonEt = null;
    target.businessR = null;
    target.bmImageR = null;
    target.cardbeimianIv1 = null;
    target.tv_apply = null;
    target.codeEt = null;
    target.lineRl = null;

    // Removing the anonymous listeners drops their captured reference to the target as well.
    bmdelIvvView.setOnClickListener(null);
    bmdelIvvView = null;
    businessRView.setOnClickListener(null);
    businessRView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
