/*
 * Attaches MadeActActivity's four annotated view fields and its OnClick handler to views found by
 * id, and detaches them in unbind. The back icon is looked up once and serves both as the backIV
 * field and as the click source. unbind clears every field and that listener, and it may run only
 * once per binding.
 */
package com.norlabex.rabbit.ui.activity;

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

public class MadeActActivity_ViewBinding implements Unbinder {
  private MadeActActivity target;

  /**
   * Held so unbind can remove the listener set on the back icon.
   */
  private View view2131296413;

  @UiThread
  public MadeActActivity_ViewBinding(MadeActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MadeActActivity_ViewBinding(final MadeActActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // One lookup serves two uses, so the message names both the field and the method. castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296413 = view;
    // The debouncing listener filters rapid repeated taps before forwarding them to the activity's
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MadeActActivity target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.indicator = null;
    target.contentVp = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
