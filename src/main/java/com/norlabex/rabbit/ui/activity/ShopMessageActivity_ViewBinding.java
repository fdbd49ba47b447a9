/*
 * Connects ShopMessageActivity's bound fields to the views in its layout and routes clicks on
 * SenextTV and backIV to its onClick. The constructor looks up each view by id, failing if a view
 * is missing or has the wrong type. It keeps the two clickable views so that unbind can later
 * detach their listeners. unbind clears the fields and listeners and can succeed only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMessageActivity_ViewBinding implements Unbinder {
  private ShopMessageActivity target;

  private View view2131296294;

  private View view2131296413;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    // With one argument, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(final ShopMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    view2131296294 = view;
    // Debouncing listeners ignore rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131296413 = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSRL = null;
    target.titleTV = null;
    target.emptyRl = null;
    target.messageRV = null;
    target.emptyView = null;
    target.SenextTV = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
