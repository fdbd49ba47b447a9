/*
 * Connects a ShopActivity to the views of a given view tree. It looks up each view the activity
 * declares, stores it in the matching field, and gives seven clickable views a listener that calls
 * the activity's OnClick. The one-argument constructor uses the activity window's decor view as
 * that tree. Each clickable view is also kept in a field of its own, so unbind can remove its
 * listener after clearing the activity's fields. unbind may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ShopActivity target;

  /**
   * This and the six view fields below hold the clickable views, so unbind can detach their
   * listeners.
   */
  private View view2131296872;

  private View view2131297709;

  private View view2131299122;

  private View view2131296405;

  private View view2131296415;

  private View view2131297505;

  private View view2131297652;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the view is missing or has
    // another type.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", RelativeLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentVp'", ViewPager.class);
    // A view that is both a field and a click target is looked up once, cast for the field, saved
    // here, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'ed_search' and method 'OnClick'");
    target.ed_search = Utils.castView(view, R.id.ed_search, "field 'ed_search'", EditText.class);
    view2131296872 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // one quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreIv, "field 'moreIv' and method 'OnClick'");
    target.moreIv = Utils.castView(view, R.id.moreIv, "field 'moreIv'", ImageView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shop_logo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shop_logo'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.attionNum = Utils.findRequiredViewAsType(source, R.id.attionNum, "field 'attionNum'", TextView.class);
    target.company_des = Utils.findRequiredViewAsType(source, R.id.company_des, "field 'company_des'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.unattionTV, "field 'unattionTV' and method 'OnClick'");
    target.unattionTV = Utils.castView(view, R.id.unattionTV, "field 'unattionTV'", ImageView.class);
    view2131299122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attionedTV, "field 'attionedTV' and method 'OnClick'");
    target.attionedTV = Utils.castView(view, R.id.attionedTV, "field 'attionedTV'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // backIv, lines and message have no field in the activity; only the views themselves are kept
    // here, for their listeners.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'OnClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lines, "method 'OnClick'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'OnClick'");
    view2131297652 = view;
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
    ShopActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
    target.lineRl = null;
    target.contentVp = null;
    target.ed_search = null;
    target.moreIv = null;
    target.shop_logo = null;
    target.nameTv = null;
    target.addressTv = null;
    target.attionNum = null;
    target.company_des = null;
    target.unattionTV = null;
    target.attionedTV = null;
    target.image = null;

    // Listeners are removed so that these views no longer reach back to the activity through the
    // click handler.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131299122.setOnClickListener(null);
    view2131299122 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
