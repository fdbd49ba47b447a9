/*
 * Connects SecondReplacementActivity's view fields to the views found by id under a root view, and
 * sends clicks on five views to the activity's OnClick. The constructor looks up every required
 * view and fails if one is missing or of the wrong type. unbind undoes this once: it nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class SecondReplacementActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private SecondReplacementActivity target;

  /**
   * Each view with a click listener is kept so that unbind can remove its listener. backView and
   * publishView have no matching field in the activity.
   */
  private View hotView;

  private View newestView;

  private View arrowView;

  private View backView;

  private View publishView;

  @UiThread
  public SecondReplacementActivity_ViewBinding(SecondReplacementActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondReplacementActivity_ViewBinding(final SecondReplacementActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_replacement_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Views that are both a field and a click target are found once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_replacement_hot, "field 'mHotTv' and method 'OnClick'");
    target.mHotTv = Utils.castView(view, R.id.tv_replacement_hot, "field 'mHotTv'", TextView.class);
    hotView = view;
    // The debounced listener passes the clicked view to OnClick, which picks its action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replacement_newest, "field 'mNewestTv' and method 'OnClick'");
    target.mNewestTv = Utils.castView(view, R.id.tv_replacement_newest, "field 'mNewestTv'", TextView.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The price text is bound only as a field and gets no listener, so a tap on it is not sent to
    // OnClick.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_replacement_price, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_replacement_arrow, "field 'mArrowIv' and method 'OnClick'");
    target.mArrowIv = Utils.castView(view, R.id.iv_replacement_arrow, "field 'mArrowIv'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_second_replacement, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_second_replacement_marketing, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // The back and publish views get a click listener but are not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replacement_publish, "method 'OnClick'");
    publishView = view;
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
    SecondReplacementActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views after unbind.
    target.titleTV = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHotTv = null;
    target.mNewestTv = null;
    target.mPriceTv = null;
    target.mArrowIv = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views no longer call the
    // activity.
    hotView.setOnClickListener(null);
    hotView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
