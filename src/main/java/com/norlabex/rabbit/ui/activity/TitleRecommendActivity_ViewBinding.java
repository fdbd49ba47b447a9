/*
 * Connects TitleRecommendActivity to its layout. The constructor finds each required view by id
 * under the source view, stores it in the matching activity field, and routes back-button taps to
 * the activity's onClick through a debouncing listener. unbind reverses this by nulling each field
 * and detaching the click listener, and it may run only once per binding.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TitleRecommendActivity_ViewBinding implements Unbinder {
  private TitleRecommendActivity target;

  private View viewBackIV;

  @UiThread
  public TitleRecommendActivity_ViewBinding(TitleRecommendActivity target) {
    // With no source view given, the views are searched for under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleRecommendActivity_ViewBinding(final TitleRecommendActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when an id is absent or the
    // view has another type.
    target.rl = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'rl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.relaRl = Utils.findRequiredViewAsType(source, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
    viewBackIV = view;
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
    TitleRecommendActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.titleTV = null;
    target.title = null;
    target.time = null;
    target.webview = null;
    target.relaRl = null;

    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
  }
}
