/*
 * Connects SettingsActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id under the given root and stores it in the activity's field. Every
 * clickable view gets a debounced listener that forwards to the activity's onClick. Those views
 * are also kept in private fields so that unbind can remove their listeners.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131296413;

  private View view2131298167;

  private View view2131298149;

  private View view2131299138;

  private View view2131297932;

  private View view2131298197;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // backIV is both a field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backIV, "field 'mBackBtn'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onClick can tell the six targets apart by id.
        target.onClick(v);
      }
    });
    // These lookups throw if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTv'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'mSearchLayout'", LinearLayout.class);
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    // The logout row is bound as a field for its visibility toggle and also gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onClick'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider needs no particular type, so it stays a plain View.
    target.logoutDivider = Utils.findRequiredView(source, R.id.logoutDivider, "field 'logoutDivider'");
    // From here on, the views are click targets only. The activity keeps no field for them, and
    // only this class holds them.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view2131299138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_contact_service, "method 'onClick'");
    view2131298197 = view;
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
    SettingsActivity target = this.target;
    // A second call to unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mSearchLayout = null;
    target.mCacheSizeTv = null;
    target.mVersionTv = null;
    target.rl_logout = null;
    target.logoutDivider = null;

    // Each stored click view has its listener removed, so it no longer refers back to the
    // activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131299138.setOnClickListener(null);
    view2131299138 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;
  }
}
