/*
 * Connects TodaySelectionActivity to its layout. The constructor finds the indicator, pager and
 * empty view by id under the source view and stores them in the activity's fields. It routes taps
 * on both back buttons to onViewClick through debouncing listeners. unbind nulls those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TodaySelectionActivity_ViewBinding implements Unbinder {
  private TodaySelectionActivity target;

  private View viewBackIV;

  private View viewEmptyBackIV;

  @UiThread
  public TodaySelectionActivity_ViewBinding(TodaySelectionActivity target) {
    // With no source view given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodaySelectionActivity_ViewBinding(final TodaySelectionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when an id is absent or the
    // view has another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onViewClick'");
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_backIV, "method 'onViewClick'");
    // Each clickable view is kept so that unbind can remove its listener.
    viewEmptyBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySelectionActivity target = this.target;
    // A second call fails, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.contentVp = null;
    target.emptyRl = null;

    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewEmptyBackIV.setOnClickListener(null);
    viewEmptyBackIV = null;
  }
}
