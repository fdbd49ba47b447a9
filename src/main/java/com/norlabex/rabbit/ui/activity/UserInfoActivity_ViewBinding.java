/*
 * Connects UserInfoActivity's six bound fields and its onClick handler to real views. The
 * constructor looks up each required view under the given root and assigns the fields. It then
 * gives five clickable views debounced listeners that all forward to onClick, which switches on
 * the view id. unbind nulls the fields, detaches those listeners, and throws if it is called a
 * second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and that is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * The five clickable views are kept in these fields so unbind can detach their listeners.
   */
  private View view2131298191;

  private View view2131296413;

  private View view2131298159;

  private View view2131298179;

  private View view2131298178;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // headerIv is typed as the CircleImageView imported in this file, so the view in the layout
    // must be of that class or the lookup fails.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mRealNameTv'", TextView.class);
    // rl_real_name is both a bound field and a click target, so one lookup serves both. castView
    // then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'rl_real_name' and method 'onClick'");
    target.rl_real_name = Utils.castView(view, R.id.rl_real_name, "field 'rl_real_name'", RelativeLayout.class);
    view2131298191 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick has an empty case for rl_mobile, so taps on this row are taken and have no effect.
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onClick'");
    view2131298178 = view;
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
    UserInfoActivity target = this.target;
    // Throws on a second call instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.titleTv = null;
    target.usernameTv = null;
    target.mobileTv = null;
    target.mRealNameTv = null;
    target.rl_real_name = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // activity.
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
  }
}
