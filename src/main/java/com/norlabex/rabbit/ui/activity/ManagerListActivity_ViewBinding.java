/*
 * Connects ManagerListActivity's three annotated fields to views in its layout and sends clicks on
 * the back view to its onClick. The activity has no field for the back view, so it is kept here
 * only so unbind can detach its listener. unbind clears the fields and that listener, and it
 * throws on a second call.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerListActivity_ViewBinding implements Unbinder {
  private ManagerListActivity target;

  private View view2131296413;

  @UiThread
  public ManagerListActivity_ViewBinding(ManagerListActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerListActivity_ViewBinding(final ManagerListActivity target, View source) {
    this.target = target;

    View view;
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // A missing back view makes this lookup throw, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerRlv = null;
    target.refreshLayout = null;
    target.titleTV = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
