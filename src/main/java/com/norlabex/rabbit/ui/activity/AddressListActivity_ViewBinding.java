/*
 * Connects AddressListActivity's annotated fields to views found under a root view, and routes
 * clicks on backRL and addAddressTV to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. It keeps the target and both clickable views so that
 * unbind can clear the activity's fields and detach the listeners. A second unbind throws, because
 * the first one clears target.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Holds the add-address view so unbind can remove its listener.
   */
  private View view2131296334;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296417;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or has the wrong type, so
    // the layout must contain all four views.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.addressSRL = Utils.findRequiredViewAsType(source, R.id.addressSRL, "field 'addressSRL'", SmartRefreshLayout.class);
    target.addressRV = Utils.findRequiredViewAsType(source, R.id.addressRV, "field 'addressRV'", SwipeMenuRecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    view2131296417 = view;
    // A debouncing listener, so a rapid second click does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressTV, "method 'onClick'");
    view2131296334 = view;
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
    AddressListActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.addressSRL = null;
    target.addressRV = null;
    target.emptyRl = null;

    // Detaches both listeners so the views no longer call into the released activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
