/*
 * Binds HotRequirementWebViewActivity's annotated fields to views found by id and routes clicks on
 * four views to its onClick. The constructor looks up every view at once and fails if any is
 * missing. unbind clears the fields and listeners and may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class HotRequirementWebViewActivity_ViewBinding implements Unbinder {
  private HotRequirementWebViewActivity target;

  /**
   * These clicked views are kept so that unbind can remove their listeners.
   */
  private View backTvClickView;
  private View tvVipClickView;
  private View seNextTvClickView;
  private View backIvClickView;

  @UiThread
  public HotRequirementWebViewActivity_ViewBinding(HotRequirementWebViewActivity target) {
    // Uses the activity's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotRequirementWebViewActivity_ViewBinding(final HotRequirementWebViewActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type; the string names the field in
    // that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // All four listeners forward to the same onClick, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'seNextTv' and method 'onClick'");
    target.seNextTv = Utils.castView(view, R.id.SenextTV, "field 'seNextTv'", TextView.class);
    seNextTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV has no field in the activity, only a click handler, so only the view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIvClickView = view;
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
    HotRequirementWebViewActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
    target.backTv = null;
    target.tv_vip = null;
    target.seNextTv = null;

    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    tvVipClickView.setOnClickListener(null);
    tvVipClickView = null;
    seNextTvClickView.setOnClickListener(null);
    seNextTvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
