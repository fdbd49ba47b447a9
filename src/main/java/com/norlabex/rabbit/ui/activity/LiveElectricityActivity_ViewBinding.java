/*
 * Connects LiveElectricityActivity's six annotated view fields and its back-button handler to
 * views found in the layout. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each required view by id, casts it and stores it in the
 * activity, then attaches a debounced click listener to backIV that forwards to OnClick. unbind
 * clears the fields and the listener, and it may be called only once.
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
import com.norlabex.rabbit.live.EmptyDataLayoutWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class LiveElectricityActivity_ViewBinding implements Unbinder {
  private LiveElectricityActivity target;

  /**
   * Kept so unbind can detach the listener from the backIV view.
   */
  private View view2131296413;

  @UiThread
  public LiveElectricityActivity_ViewBinding(LiveElectricityActivity target) {
    // Delegates with the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveElectricityActivity_ViewBinding(final LiveElectricityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or the view has a different type. The quoted
    // field name appears in the error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_all_live, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_live, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mRefreshSrl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshSrl'", SmartRefreshLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'mContentRv'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.el_list_list_empty, "field 'mEmptyLayout'", EmptyDataLayoutWidget.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // A debouncing listener filters out rapid repeated clicks before they reach OnClick.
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
    LiveElectricityActivity target = this.target;
    // Calling unbind twice throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mRefreshSrl = null;
    target.mContentRv = null;
    target.mEmptyLayout = null;

    // Removes the click listener so the view no longer refers back to the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
