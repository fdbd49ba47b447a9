/*
 * Binds an AllSpecialRecommendationsActivity's views to its fields and routes clicks on the back
 * image to the activity's onClick. The constructor looks up each view by id under a root view and
 * throws at once if a view is missing or has the wrong type. unbind clears those fields and the
 * click listener, and may run only once for each binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllSpecialRecommendationsActivity_ViewBinding implements Unbinder {
  private AllSpecialRecommendationsActivity target;

  /**
   * Kept so unbind can detach the click listener after target.backIV has been cleared.
   */
  private View backIVView;

  @UiThread
  public AllSpecialRecommendationsActivity_ViewBinding(
      AllSpecialRecommendationsActivity target) {
    // Uses the window's decor view as the root, so the lookups succeed only if the activity's
    // content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSpecialRecommendationsActivity_ViewBinding(final AllSpecialRecommendationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", RecyclerView.class);
    // The refreshLayout field is bound to the id mallSRL, not to an id with the same name as the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSpecialRecommendationsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.recyclelist = null;
    target.refreshLayout = null;
    target.emptyRl = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
