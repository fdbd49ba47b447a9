/*
 * Connects LimitFreeActivity's annotated view fields and its click handler to views found in the
 * layout. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each required view by id and casts it, then attaches debounced
 * listeners to both back buttons, which forward to onClickView. unbind clears everything exactly
 * once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitFreeActivity_ViewBinding implements Unbinder {
  private LimitFreeActivity target;

  /**
   * Kept so unbind can detach the listener from the backIV view.
   */
  private View view2131296413;

  /**
   * Kept so unbind can detach the listener from the empty_backIV view.
   */
  private View view2131296903;

  @UiThread
  public LimitFreeActivity_ViewBinding(LimitFreeActivity target) {
    // Delegates with the activity's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitFreeActivity_ViewBinding(final LimitFreeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout or the view is of another type.
    // The quoted name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.limit_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClickView'");
    view2131296413 = view;
    // A debouncing listener filters out rapid repeated clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_backIV, "method 'onClickView'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitFreeActivity target = this.target;
    // A second unbind throws, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyRl = null;

    // Removes the listeners so the views stop referring back to the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
