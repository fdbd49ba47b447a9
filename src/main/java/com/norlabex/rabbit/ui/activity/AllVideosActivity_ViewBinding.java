/*
 * Binds an AllVideosActivity's title, tab strip, pager, banner and module list to its fields, and
 * sends clicks on the back image to OnClick. Each view is looked up under a root view, and the
 * constructor throws if a view is missing or has the wrong type. unbind nulls those fields,
 * detaches the listener, and may run only once.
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
import com.norlabex.rabbit.utils.CustomViewPager;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllVideosActivity_ViewBinding implements Unbinder {
  private AllVideosActivity target;

  /**
   * Held only so unbind can remove the click listener, since the back view has no field of its own
   * in the activity.
   */
  private View backIVView;

  @UiThread
  public AllVideosActivity_ViewBinding(AllVideosActivity target) {
    // Uses the decor view as the root, which holds views only after the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVideosActivity_ViewBinding(final AllVideosActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    // The cast is to CustomViewPager, so the layout's view with this id must be of that type or a
    // subclass.
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager1, "field 'contentVp'", CustomViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_all_video, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_video_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // Looked up for the click handler only, and not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls OnClick with a capital O, the name the activity declares.
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideosActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.pagerIndicator = null;
    target.contentVp = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;

    // Detaches the listener so a later click cannot reach a cleared activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
