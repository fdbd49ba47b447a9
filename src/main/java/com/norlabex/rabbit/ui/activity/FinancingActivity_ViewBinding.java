/*
 * Binds FinancingActivity's annotated view fields and wires its click targets. The constructor
 * looks up each required view under a source root: the window's decor view when only the activity
 * is given. It casts each view to its field type. For backIV, applyProTv and img_more it attaches
 * a DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this, and a
 * second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FinancingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private FinancingActivity target;

  /**
   * These three references are kept only so unbind can detach their click listeners.
   */
  private View backIVView;
  private View applyProTvView;
  private View imgMoreView;

  @UiThread
  public FinancingActivity_ViewBinding(FinancingActivity target) {
    // Uses the whole window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancingActivity_ViewBinding(FinancingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyProTv, "field 'applyProTv' and method 'onClick'");
    target.applyProTv = Utils.castView(view, R.id.applyProTv, "field 'applyProTv'", TextView.class);
    applyProTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.PersonRlv = Utils.findRequiredViewAsType(source, R.id.PersonRlv, "field 'PersonRlv'", RecyclerView.class);
    // img_more has no field in the activity, so the view is kept only here for unbinding.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled to mark
    // the bindings as released.
    FinancingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.applyProTv = null;
    target.indicator = null;
    target.mViewPager = null;
    target.PersonRlv = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding callbacks.
    backIVView.setOnClickListener(null);
    backIVView = null;
    applyProTvView.setOnClickListener(null);
    applyProTvView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
