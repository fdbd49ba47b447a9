/*
 * Binds PostActivity's tab strip, pager, back icon and title fields to views looked up by id, and
 * forwards back-icon clicks to the activity's onClick through a debouncing listener. The back icon
 * is looked up once and used twice: for the field, after a type-checked cast, and for the click
 * listener. unbind nulls the fields and removes the listener; a second call throws because target
 * is cleared on the first.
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

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  private View backIVView;

  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager1, "field 'contentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before releasing the views is what lets the check above reject a repeated
    // unbind.
    this.target = null;

    target.pagerIndicator = null;
    target.contentVp = null;
    target.backIV = null;
    target.titleTV = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
