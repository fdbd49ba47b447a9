/*
 * Connects a ChoicenessActivity to its views. The constructor looks up the back icon, tab strip
 * and pager by id, stores them in the activity's fields and routes back-icon clicks to the
 * activity's onClick. unbind undoes all of this, and only once. The one-argument constructor
 * searches the window's decor view.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChoicenessActivity_ViewBinding implements Unbinder {
  private ChoicenessActivity target;

  private View backIVView;

  @UiThread
  public ChoicenessActivity_ViewBinding(ChoicenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessActivity_ViewBinding(final ChoicenessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // A debounced listener, so a burst of taps reaches onClick as one click rather than several
    // finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", MagicIndicator.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessActivity target = this.target;
    // A second unbind throws rather than passing silently, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.tabStrip = null;
    target.contentViewPager = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from the view.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
