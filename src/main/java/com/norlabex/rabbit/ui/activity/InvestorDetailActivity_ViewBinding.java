// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InvestorDetailActivity's eight view fields and throws if any required id is missing.
 * Debounced backIV clicks go to target.onClick; unbind clears the fields and the listener and may
 * run only once.
 */
public class InvestorDetailActivity_ViewBinding implements Unbinder {
  private InvestorDetailActivity target;

  /**
   * The activity has no field for backIV, so its view is held here only so that unbind can detach
   * its listener.
   */
  private View view2131493037;

  @UiThread
  public InvestorDetailActivity_ViewBinding(InvestorDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestorDetailActivity_ViewBinding(final InvestorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.personDesc = Utils.findRequiredViewAsType(source, R.id.personDesc, "field 'personDesc'", TextView.class);
    target.companyDesc = Utils.findRequiredViewAsType(source, R.id.companyDesc, "field 'companyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131493037 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onClick only once.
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
    InvestorDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.image = null;
    target.nameTv = null;
    target.positionTv = null;
    target.addressTv = null;
    target.descTv = null;
    target.personDesc = null;
    target.companyDesc = null;

    // Removing the listener keeps the back view from calling onClick on an activity whose fields
    // are already null.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
  }
}
