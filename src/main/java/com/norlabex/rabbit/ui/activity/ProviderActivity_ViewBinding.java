/*
 * Fills five fields of ProviderActivity from its layout using ButterKnife's helpers, and sends
 * clicks on the back icon, the share text and an image view to the activity's onClick. unbind
 * nulls those fields and detaches the three listeners, and it throws if called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProviderActivity_ViewBinding implements Unbinder {
  private ProviderActivity target;

  private View backIVClickable;
  private View nextTVClickable;
  /**
   * The image view has no activity field, so this reference is the only one unbind can use to
   * remove its listener.
   */
  private View imageClickable;

  @UiThread
  public ProviderActivity_ViewBinding(ProviderActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderActivity_ViewBinding(final ProviderActivity target, View source) {
    this.target = target;

    View view;
    // The same looked-up view serves as the field value and as the click source; a missing id or a
    // wrong type throws here.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "method 'onClick'");
    imageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderActivity target = this.target;
    // Clearing target before the fields makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.pagerIndicator = null;
    target.contentVp = null;
    target.nextTV = null;

    backIVClickable.setOnClickListener(null);
    backIVClickable = null;
    nextTVClickable.setOnClickListener(null);
    nextTVClickable = null;
    imageClickable.setOnClickListener(null);
    imageClickable = null;
  }
}
