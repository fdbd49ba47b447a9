/*
 * Binds AllRabbitClassFragment's view fields and its two back buttons from a source view, and
 * undoes that on unbind. The constructor looks up each required view by id and sends clicks on
 * both buttons to target.onClick. unbind clears every bound field, detaches both listeners and may
 * run only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllRabbitClassFragment_ViewBinding implements Unbinder {
  private AllRabbitClassFragment target;

  /**
   * The button views are kept so unbind can detach their listeners and drop the references.
   */
  private View view2131298004;

  private View view2131298005;

  @UiThread
  public AllRabbitClassFragment_ViewBinding(final AllRabbitClassFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is missing or has a
    // different type, so the layout must contain all five ids.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", CustomViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rabbit_mine_back, "method 'onClick'");
    view2131298004 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on a back button triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rabbit_mine_back1, "method 'onClick'");
    view2131298005 = view;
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
    AllRabbitClassFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
    target.contentVp = null;
    target.appBarLayout = null;
    target.image = null;
    target.tab2 = null;

    // Detaching the listeners keeps the buttons from calling back into the fragment after it has
    // let go of its views.
    view2131298004.setOnClickListener(null);
    view2131298004 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
  }
}
