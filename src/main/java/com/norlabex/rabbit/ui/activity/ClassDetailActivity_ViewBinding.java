/*
 * Connects a ClassDetailActivity to the views in its layout and later releases them. The
 * two-argument constructor looks up each view by id inside source, casts it to the field's
 * declared type and assigns it to the activity. It also wires backIV, SenextTV and buyPrice to the
 * activity's single onClick through debounced listeners, and keeps those three views in fields so
 * unbind can detach the listeners. The one-argument constructor uses the window's decor view as
 * source. unbind can succeed once per instance; a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private ClassDetailActivity target;

  /**
   * These three views are kept only so unbind can clear the click listeners set on them.
   */
  private View backIVView;
  private View senextTVView;
  private View buyPriceView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is not found under source,
    // so each of these views must exist in the layout.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView throws if the found view is not an ImageView, which keeps the field's declared type
    // honest.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. All three listeners forward to the same target.onClick, which must tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentVp'", ViewPager.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    senextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyPrice, "field 'buyPrice' and method 'onClick'");
    target.buyPrice = Utils.castView(view, R.id.buyPrice, "field 'buyPrice'", TextView.class);
    buyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Guards against a second unbind; the target is cleared right after, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIV = null;
    target.contentVp = null;
    target.titlebarLl = null;
    target.SenextTV = null;
    target.titleTv = null;
    target.nameTv = null;
    target.descTv = null;
    target.buyPrice = null;
    target.image = null;
    target.cardview = null;
    target.pagerIndicator = null;
    target.lineView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable.
    backIVView.setOnClickListener(null);
    backIVView = null;
    senextTVView.setOnClickListener(null);
    senextTVView = null;
    buyPriceView.setOnClickListener(null);
    buyPriceView = null;
  }
}
