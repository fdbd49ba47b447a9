/*
 * Binds SessionDetailActivity's fields to views found under a root view. Clicks on SenextTV,
 * playIv, play and backIV are forwarded to the activity's single onClick, which switches on the
 * view id. Each clickable view is also kept here so unbind can detach its listener after the
 * activity's fields are cleared. unbind may be called only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.CircleProgressImageView;

public class SessionDetailActivity_ViewBinding implements Unbinder {
  private SessionDetailActivity target;

  private View senextView;

  private View playIvView;

  private View playView;

  private View backView;

  @UiThread
  public SessionDetailActivity_ViewBinding(SessionDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionDetailActivity_ViewBinding(final SessionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Field titleTv takes R.id.titleTV, while titleTvs below takes R.id.titleTv. The ids differ
    // only in case, so swapping them would bind each field to the other's view.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    senextView = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click arriving before the
    // previous debounced click has re-enabled clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTvs = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTvs'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.teacher_img = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacher_img'", ImageView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
    target.second_title = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'second_title'", TextView.class);
    target.time_video = Utils.findRequiredViewAsType(source, R.id.time_video, "field 'time_video'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.relaRl = Utils.findRequiredViewAsType(source, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
    // playIv is both a field, typed as CircleProgressImageView, and a click source; castView
    // throws if the layout puts another view type under this id.
    view = Utils.findRequiredView(source, R.id.playIv, "field 'circleProgressView' and method 'onClick'");
    target.circleProgressView = Utils.castView(view, R.id.playIv, "field 'circleProgressView'", CircleProgressImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV has no field in the activity, so backView is the only reference this binding keeps
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backView = view;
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
    SessionDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields first, then detaches and drops each stored clickable view.
    // Each listener must be cleared before its reference is nulled.
    target.titleTv = null;
    target.SenextTV = null;
    target.titleTvs = null;
    target.time = null;
    target.nameTv = null;
    target.image = null;
    target.teacher_img = null;
    target.personTv = null;
    target.second_title = null;
    target.time_video = null;
    target.webview = null;
    target.scroll = null;
    target.relaRl = null;
    target.circleProgressView = null;
    target.play = null;

    senextView.setOnClickListener(null);
    senextView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
    playView.setOnClickListener(null);
    playView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
