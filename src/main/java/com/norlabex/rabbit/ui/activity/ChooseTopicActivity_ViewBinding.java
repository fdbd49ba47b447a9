/*
 * Attaches ChooseTopicActivity's fields to views found by id under a root view and routes clicks
 * on nextTV and backIV to its OnClick method. unbind nulls those fields and detaches both click
 * listeners. It works only once: a second call finds target null and throws IllegalStateException.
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

public class ChooseTopicActivity_ViewBinding implements Unbinder {
  private ChooseTopicActivity target;

  /**
   * Kept so unbind can detach the nextTV listener.
   */
  private View view2131297752;

  private View view2131296413;

  @UiThread
  public ChooseTopicActivity_ViewBinding(ChooseTopicActivity target) {
    // Uses the window's decor view as the root that every id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTopicActivity_ViewBinding(final ChooseTopicActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'OnClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    view2131297752 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The requirementRlv id is bound to the field named contentRlv.
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.requirementRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTopicActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.nextTV = null;
    target.backIV = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
