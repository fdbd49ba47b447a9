/*
 * Connects SessionDetailWebviewFragment to its layout. titleTV and webview are bound as fields
 * only, backTV and nextIV as fields with click handling, and backIV for clicks only. Each of the
 * three click sources reaches the fragment's single onClick, which tells them apart by view id,
 * through a debouncing listener. The constructor fails if a required view is missing or has the
 * wrong type. unbind clears the four fields and the three listeners, and throws if called twice.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.MyWebView;

public class SessionDetailWebviewFragment_ViewBinding implements Unbinder {
  private SessionDetailWebviewFragment target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131297749;

  private View view2131296418;

  private View view2131296413;

  @UiThread
  public SessionDetailWebviewFragment_ViewBinding(final SessionDetailWebviewFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
    // castView type-checks the view already found, so one lookup serves both the field and the
    // click binding.
    target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // backIV is looked up only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    SessionDetailWebviewFragment target = this.target;
    // target acts as the bound flag: nulling it first makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
    target.backTv = null;
    target.nextIV = null;

    // Each clickable view keeps its listener until this point, so clicks after unbind do nothing.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
