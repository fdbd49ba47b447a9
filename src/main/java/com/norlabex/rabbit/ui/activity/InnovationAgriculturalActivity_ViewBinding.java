/*
 * Connects InnovationAgriculturalActivity's annotated view fields to views found by id under a
 * root view, and routes clicks on the back icon to the activity's OnClick method. Each lookup is a
 * required one, so a missing id or a view of the wrong type fails while binding. unbind clears the
 * fields and the click listener, and it can run only once.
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

public class InnovationAgriculturalActivity_ViewBinding implements Unbinder {
  private InnovationAgriculturalActivity target;

  private View view2131296413;

  @UiThread
  public InnovationAgriculturalActivity_ViewBinding(InnovationAgriculturalActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnovationAgriculturalActivity_ViewBinding(final InnovationAgriculturalActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_innovation_agriculture, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_innovation_agriculture, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_innovation_agriculture, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // on back reaches OnClick once.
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
    InnovationAgriculturalActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mContentRv = null;
    target.mRefreshLayout = null;

    // The back view is kept in a field so that its listener can be removed here.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
