/*
 * Connects IntegralStoreActivity's annotated fields, including the empty-state layout, the
 * ViewPager and the MagicIndicator, to views found by id under a root view. It also routes clicks
 * on the back icon to the activity's OnClick method. Each lookup is a required one, so a missing
 * id or a view of the wrong type fails while binding. unbind clears every bound field and the back
 * listener, and a second call is rejected.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralStoreActivity_ViewBinding implements Unbinder {
  private IntegralStoreActivity target;

  private View view2131296413;

  @UiThread
  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStoreActivity_ViewBinding(final IntegralStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_integral_store, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_integral_store, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_integral_store, "field 'mIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so repeated
    // taps on back reach OnClick once.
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
    IntegralStoreActivity target = this.target;
    // Setting target to null below is what makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.emptyRl = null;
    target.contentVp = null;
    target.mIndicator = null;

    // The back view is kept in a field so that its listener can be detached when the bindings are
    // cleared.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
