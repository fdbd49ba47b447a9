/*
 * Binds an ApplyJobActivity's title, banner, module list, pager, indicator and empty view to its
 * fields, and sends back-image clicks to OnClick. Each view is found by id under a root view, and
 * the constructor throws if a view is missing or has the wrong type. unbind clears the fields and
 * the listener, and throws if it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApplyJobActivity_ViewBinding implements Unbinder {
  private ApplyJobActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for the back
   * view.
   */
  private View backIVView;

  @UiThread
  public ApplyJobActivity_ViewBinding(ApplyJobActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJobActivity_ViewBinding(final ApplyJobActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_apply_job, "field 'mBanner'", MZBannerView.class);
    target.mContentModuleRv = Utils.findRequiredViewAsType(source, R.id.rv_apply_job_content_module, "field 'mContentModuleRv'", RecyclerView.class);
    // The pager here is a QMUIViewPager, so the layout's vp_content view must be that type or a
    // subclass.
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'contentVp'", QMUIViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_apply_job_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // Bound only for the click, and not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity's OnClick, which finishes the activity for the back id.
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJobActivity target = this.target;
    // target is nulled the first time, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mContentModuleRv = null;
    target.contentVp = null;
    target.mIndicator = null;
    target.emptyRl = null;

    // Removes the listener so no later click reaches the unbound activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
