/*
 * Binds the views of a ClassDetailFragment's layout to its fields and routes taps on the back
 * image, the SenextTV text and the buy-price text to the fragment's onClick. The constructor looks
 * up each view in the source view. The unbind method later nulls those fields and removes the
 * three click listeners, and it may run only once per binding.
 */
package com.norlabex.rabbit.ui.fragment;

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

public class ClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a second unbind call finds null
   * and throws instead of clearing again.
   */
  private ClassDetailFragment target;

  /**
   * Each of the three click-view fields keeps the view that got a listener, so unbind can still
   * detach it after the fragment's own field has been nulled.
   */
  private View backIVClickView;

  private View senextTVClickView;

  private View buyPriceClickView;

  @UiThread
  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description in its message, if the layout lacks
    // that id. A layout that drops or renames one of these views therefore fails here at bind time
    // rather than later as a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call. All three
    // clickable views share the fragment's single onClick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is looked up under the id viewpager and the indicator below under indicator, so
    // these field names do not match their ids.
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentVp'", ViewPager.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    senextTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyPrice, "field 'buyPrice' and method 'onClick'");
    target.buyPrice = Utils.castView(view, R.id.buyPrice, "field 'buyPrice'", TextView.class);
    buyPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    ClassDetailFragment target = this.target;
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

    // Listeners are removed through the kept views, not the target's fields, because those fields
    // were nulled just above.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    senextTVClickView.setOnClickListener(null);
    senextTVClickView = null;
    buyPriceClickView.setOnClickListener(null);
    buyPriceClickView = null;
  }
}
