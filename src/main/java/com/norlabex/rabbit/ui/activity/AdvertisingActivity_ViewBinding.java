/*
 * Connects AdvertisingActivity's btn and image fields to views found under a root view, and makes
 * both views route clicks to the activity's OnClick. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and detaches both listeners, and
 * throws if it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Holds the image view so unbind can remove its listener.
   */
  private View view2131297136;

  /**
   * Holds the skip button so unbind can remove its listener.
   */
  private View view2131296493;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast to TextView for the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'OnClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131297136 = view;
    // The image gets its own debouncing listener that calls the same OnClick method, which tells
    // the two views apart by id.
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
    AdvertisingActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.image = null;

    // Detaches both listeners so the views stop calling into the released activity.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
