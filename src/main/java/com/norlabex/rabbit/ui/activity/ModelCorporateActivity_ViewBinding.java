/*
 * Binds ModelCorporateActivity's annotated view fields to the views found under a root view. It
 * also routes clicks on the back button to the activity's OnClick method. unbind reverses this by
 * clearing the fields and removing the listener, and it may run only once.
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

public class ModelCorporateActivity_ViewBinding implements Unbinder {
  private ModelCorporateActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296413;

  @UiThread
  public ModelCorporateActivity_ViewBinding(ModelCorporateActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelCorporateActivity_ViewBinding(final ModelCorporateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted name appears in the
    // error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_model_corporate, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_model_corporate, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_model_corporate, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click is reset.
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
    ModelCorporateActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;
    target.mContentRv = null;
    target.mRefreshLayout = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
