/*
 * Binds the order-record screen's views into fields of MyOrderRecordActivity and routes taps on
 * its back button to the activity's OnClick method. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. Each lookup is
 * required, so a missing id or a view of the wrong type throws during binding. unbind drops every
 * reference and detaches the listener, and it may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderRecordActivity_ViewBinding implements Unbinder {
  private MyOrderRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view7f090a16;

  @UiThread
  public MyOrderRecordActivity_ViewBinding(MyOrderRecordActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderRecordActivity_ViewBinding(final MyOrderRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    // The view is fetched once and used both for the field and for the listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view7f090a16 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so OnClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.contentRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared means any later call fails the null check
    // above and throws.
    this.target = null;

    target.titleTV = null;
    target.nextTV = null;
    target.backIV = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;

    // Detaching the listener releases the anonymous class, which holds the activity.
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
  }
}
