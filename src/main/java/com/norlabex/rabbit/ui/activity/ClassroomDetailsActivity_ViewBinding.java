/*
 * Binds the views of a classroom details screen into the activity's fields and sends taps on four
 * of them to the activity's single onClick handler. The constructor finds each view by id in the
 * source hierarchy and casts it to the field's type. It keeps a private reference to each
 * clickable view so unbind can later detach its listener. unbind reverses this work once: it nulls
 * the activity's view fields and removes the click listeners, and a second call throws.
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
import com.norlabex.rabbit.views.MyWebView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity until unbind runs; a null target means the bindings are already
 * cleared.
 */
public class ClassroomDetailsActivity_ViewBinding implements Unbinder {
  private ClassroomDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener on the back button; the activity field holds the
   * same view.
   */
  private View backIVView;
  private View commentTvView;
  private View snapView;
  private View shareIvView;

  @UiThread
  public ClassroomDetailsActivity_ViewBinding(ClassroomDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassroomDetailsActivity_ViewBinding(final ClassroomDetailsActivity target,
                                              View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a MagicIndicator; the quoted text only names
    // the field in that error message.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", ViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    // The view is first looked up without a type because it serves both a field and a click
    // binding; the cast on the next line checks the type.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // A debounced listener keeps rapid repeat taps from all being delivered; every clickable view
    // forwards to the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_numbar = Utils.findRequiredViewAsType(source, R.id.tv_numbar, "field 'tv_numbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentTv, "field 'commentTv' and method 'onClick'");
    target.commentTv = Utils.castView(view, R.id.commentTv, "field 'commentTv'", TextView.class);
    commentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snap, "field 'snap' and method 'onClick'");
    target.snap = Utils.castView(view, R.id.snap, "field 'snap'", TextView.class);
    snapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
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
    ClassroomDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call sees null and fails at the guard
    // above.
    this.target = null;

    target.pagerIndicator = null;
    target.contentVp = null;
    target.webView = null;
    target.backIV = null;
    target.tv_numbar = null;
    target.commentTv = null;
    target.snap = null;
    target.title = null;
    target.nick_name = null;
    target.time = null;
    target.shareIv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    backIVView.setOnClickListener(null);
    backIVView = null;
    commentTvView.setOnClickListener(null);
    commentTvView = null;
    snapView.setOnClickListener(null);
    snapView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
