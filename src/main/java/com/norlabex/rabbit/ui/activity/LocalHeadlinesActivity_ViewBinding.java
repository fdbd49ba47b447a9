/*
 * Binds LocalHeadlinesActivity's five view fields by id and attaches a debounced click listener to
 * the back icon that calls the activity's OnClick. unbind nulls those fields, removes the listener
 * and throws if it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class LocalHeadlinesActivity_ViewBinding implements Unbinder {
  private LocalHeadlinesActivity target;

  /**
   * Back icon view, kept only so its listener can be removed. No field on the activity holds it.
   */
  private View view2131296413;

  @UiThread
  public LocalHeadlinesActivity_ViewBinding(LocalHeadlinesActivity target) {
    // Searches from the window's decor view, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalHeadlinesActivity_ViewBinding(final LocalHeadlinesActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_local_headlines, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_local_headlines, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_local_headlines, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back icon is looked up only to attach OnClick, yet it is still required: a missing id
    // makes binding throw.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalHeadlinesActivity target = this.target;
    // A null target means unbind already ran, so the repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mContentRv = null;
    target.mRefreshLayout = null;

    // The stored view is the only reference left to the back icon, since the activity has no field
    // for it.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
