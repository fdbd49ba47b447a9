/*
 * Assigns LoginActivity's annotated fields from views found by ID under a source view, sends taps
 * on seven views to its onClick, and undoes all of it in unbind. The one-argument constructor uses
 * the window's decor view as the source, so the activity's content must already be set. unbind may
 * run once; a second call throws because target has already been cleared.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Each of these seven fields holds a click-wired view so unbind can remove its listener,
   * including backIV, which has no field in the activity.
   */
  private View viewGetCode;

  private View viewLogin;

  private View viewAccept;

  private View viewBack;

  private View viewPrivacyPolicy;

  private View viewRela;

  private View viewUserAgreement;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the ID is missing or the view
    // is of another class, so a layout that drops one of these IDs fails at bind time.
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    // A view that has both a field and a click handler is looked up once, cast into the field,
    // stored here, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTv'", TextView.class);
    viewGetCode = view;
    // The debouncing listener drops rapid repeat taps, then passes the view to onClick, which
    // tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptTv, "field 'acceptTv' and method 'onClick'");
    target.acceptTv = Utils.castView(view, R.id.acceptTv, "field 'acceptTv'", TextView.class);
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaRl, "field 'relaRl' and method 'onClick'");
    target.relaRl = Utils.castView(view, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
    viewRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.parentRl, "field 'parentRl'", RelativeLayout.class);
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacy_policyTv' and method 'onClick'");
    target.privacy_policyTv = Utils.castView(view, R.id.privacy_policy, "field 'privacy_policyTv'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreementTv' and method 'onClick'");
    target.user_agreementTv = Utils.castView(view, R.id.user_agreement, "field 'user_agreementTv'", TextView.class);
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // backIV is looked up only for its listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBack = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the exception above instead of repeating the
    // teardown.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ivMobile = null;
    target.mMobileEt = null;
    target.ivCode = null;
    target.mCodeEt = null;
    target.getCodeTv = null;
    target.loginIv = null;
    target.acceptTv = null;
    target.relaRl = null;
    target.iv_img = null;
    target.titlebarLl = null;
    target.parentRl = null;
    target.lineView = null;
    target.privacy_policyTv = null;
    target.user_agreementTv = null;

    // Listeners are removed before their references are dropped, so the views no longer call back
    // into the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewRela.setOnClickListener(null);
    viewRela = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
