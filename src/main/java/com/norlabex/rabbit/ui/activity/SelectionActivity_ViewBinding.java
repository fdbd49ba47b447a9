/*
 * Connects a SelectionActivity to its layout. The constructor looks up nine views by id, stores
 * them in the activity's fields, and sends clicks on backIV, nextIV and SenextTV to the activity's
 * single onClick method. Each clickable view is also kept here so that unbind can later remove its
 * listener. Call unbind at most once; after it runs, the activity's view fields are null again.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.banner.AdsLooper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectionActivity_ViewBinding implements Unbinder {
  private SelectionActivity target;

  /**
   * Kept only so unbind can clear the click listener on this view. The two fields below serve the
   * same purpose.
   */
  private View viewBackIV;

  private View viewNextIV;

  private View viewSenextTV;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public SelectionActivity_ViewBinding(SelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    viewBackIV = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    viewNextIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", ImageView.class);
    viewSenextTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionActivity target = this.target;
    // A second call stops here with a clear error; without this check it would fail with a null
    // pointer on the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.contentVp = null;
    target.backIV = null;
    target.nextIV = null;
    target.SenextTV = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.num = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so a view
    // that outlives the binding does not keep the activity reachable.
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewNextIV.setOnClickListener(null);
    viewNextIV = null;
    viewSenextTV.setOnClickListener(null);
    viewSenextTV = null;
  }
}
