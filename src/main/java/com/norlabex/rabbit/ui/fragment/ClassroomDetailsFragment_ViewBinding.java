/*
 * Binds ClassroomDetailsFragment's views from the inflated layout. Clicks on the back icon,
 * comment text, like text and share icon all go to the fragment's single onClick through Butter
 * Knife's debouncing listener. The constructor looks up every field, failing if a view is absent
 * or of the wrong type, and keeps the four clickable views. unbind nulls the fields and detaches
 * those listeners, and may run only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class ClassroomDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ClassroomDetailsFragment target;

  /**
   * The clickable views are kept separately so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View backIVView;
  private View shareIvView;
  private View snapView;
  private View commentView;

  @UiThread
  public ClassroomDetailsFragment_ViewBinding(final ClassroomDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // message names the field.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", ViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    // The same found view serves both as the field after castView and as the click source.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick with
    // the clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_numbar = Utils.findRequiredViewAsType(source, R.id.tv_numbar, "field 'tv_numbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentTv, "field 'commentTv' and method 'onClick'");
    target.commentTv = Utils.castView(view, R.id.commentTv, "field 'commentTv'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.snap, "field 'snap' and method 'onClick'");
    target.snap = Utils.castView(view, R.id.snap, "field 'snap'", TextView.class);
    snapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomDetailsFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
    target.contentVp = null;
    target.webView = null;
    target.backIV = null;
    target.tv_numbar = null;
    target.commentTv = null;
    target.snap = null;
    target.app_bar_layout = null;
    target.title = null;
    target.nick_name = null;
    target.time = null;
    target.shareIv = null;

    // Detaching the listeners drops their references to the target, then the kept views are
    // released.
    backIVView.setOnClickListener(null);
    backIVView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    snapView.setOnClickListener(null);
    snapView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
