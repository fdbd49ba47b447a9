/*
 * Connects MediaShowActivity to its layout: it finds the pager and counter views under a root
 * view, stores them in the activity's fields, and sends back-icon clicks to the activity's
 * onClick. unbind undoes this once: it clears the fields and detaches the click listener, and a
 * second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MediaShowActivity_ViewBinding implements Unbinder {
  private MediaShowActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View backIvView;

  @UiThread
  public MediaShowActivity_ViewBinding(MediaShowActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShowActivity_ViewBinding(final MediaShowActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view has another type, so
    // the layout must contain these views.
    target.previewVp = Utils.findRequiredViewAsType(source, R.id.previewVp, "field 'previewVp'", ViewPager.class);
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the guard above instead of touching nulled fields.
    this.target = null;

    target.previewVp = null;
    target.pagerIndexTv = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
