// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires RabbitBarActivity's title, indicator and pager fields to views under a root view, and
 * sends back-button clicks to its onClick. unbind clears all of these and throws if it is called
 * twice.
 */
public class RabbitBarActivity_ViewBinding implements Unbinder {
  private RabbitBarActivity target;

  /**
   * Holds the back button view only so unbind can remove its click listener.
   */
  private View view2131493037;

  @UiThread
  public RabbitBarActivity_ViewBinding(RabbitBarActivity target) {
    // Uses the window decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RabbitBarActivity_ViewBinding(final RabbitBarActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131493037 = view;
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
    RabbitBarActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.pagerIndicator = null;
    target.mViewPager = null;

    // Detaching the listener releases its reference to the activity.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
  }
}
