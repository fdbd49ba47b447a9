/*
 * Connects SessionDetailWebviewActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under the given root and stores it in the activity's field.
 * Every clickable view gets a debounced listener that forwards to the activity's onClick. Those
 * views are also kept in private fields so that unbind can remove their listeners later.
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
import com.norlabex.rabbit.views.MyWebView;

public class SessionDetailWebviewActivity_ViewBinding implements Unbinder {
  private SessionDetailWebviewActivity target;

  private View view2131296418;

  private View view2131297749;

  private View view2131296413;

  @UiThread
  public SessionDetailWebviewActivity_ViewBinding(SessionDetailWebviewActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionDetailWebviewActivity_ViewBinding(final SessionDetailWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    // This one lookup serves both the backTv field and its click handler.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so the single onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // backIV has a click handler but no field, so it is only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    SessionDetailWebviewActivity target = this.target;
    // A second call to unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
    target.backTv = null;
    target.nextIV = null;

    // Listeners are removed as well as the fields being nulled, so the views no longer hold
    // references back to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
