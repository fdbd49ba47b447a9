/*
 * Connects EducationDetailActivity's five annotated views, its web view and its back button click
 * handler to views found under a root view. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if a required view is missing or is not of the expected
 * type. unbind nulls every field and detaches the click listener. The first unbind succeeds and
 * any later call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.BetterWebView;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

public class EducationDetailActivity_ViewBinding implements Unbinder {
  private EducationDetailActivity target;

  /**
   * Keeps the back button view so that unbind can remove its listener.
   */
  private View view2131296413;

  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailActivity_ViewBinding(final EducationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mEducationDetailAvatar = Utils.findRequiredViewAsType(source, R.id.riv_education_detail_avatar, "field 'mEducationDetailAvatar'", RoundedImageView.class);
    target.mEducationDetailName = Utils.findRequiredViewAsType(source, R.id.tv_education_detail_name, "field 'mEducationDetailName'", TextView.class);
    target.mEducationDetailCity = Utils.findRequiredViewAsType(source, R.id.tv_education_detail_city, "field 'mEducationDetailCity'", TextView.class);
    target.mEducationDetailCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_education_detail_company_desc, "field 'mEducationDetailCompanyDesc'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BetterWebView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // The debouncing listener ignores clicks that come before the previous click has been handled,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailActivity target = this.target;
    // Because target is set to null right after this check, a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mEducationDetailAvatar = null;
    target.mEducationDetailName = null;
    target.mEducationDetailCity = null;
    target.mEducationDetailCompanyDesc = null;
    target.webView = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // listener.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
