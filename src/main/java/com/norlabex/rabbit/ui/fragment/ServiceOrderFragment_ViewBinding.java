/*
 * Connects ServiceOrderFragment to its layout. The constructor looks up the four views by id and
 * fails if any is missing or of the wrong type, then routes go_shop clicks to the fragment's
 * OnClick through a debouncing listener. unbind undoes this once, clearing the view fields and the
 * click listener; a second call throws.
 */
package com.norlabex.rabbit.ui.fragment;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  /**
   * Holds the go_shop view so unbind can remove the listener installed on it.
   */
  private View view2131297033;

  @UiThread
  public ServiceOrderFragment_ViewBinding(final ServiceOrderFragment target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_shop, "method 'OnClick'");
    view2131297033 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    // target acts as the bound flag: it is nulled before anything else, so a repeated unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.contentVp = null;
    target.image = null;
    target.text = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
