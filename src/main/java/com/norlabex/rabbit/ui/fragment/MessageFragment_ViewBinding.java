/*
 * Wires a MessageFragment to its inflated layout. The constructor looks up each required child
 * view by id and stores it in the fragment's fields. It also attaches click handlers to eight row
 * views, and all of them forward to the fragment's single onClick(View). References to those eight
 * rows are kept here so that unbind() can detach their listeners later. unbind() clears the
 * fragment's fields and may run only once; after it, the binding holds no views.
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

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the binding as already
   * cleared.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind() can remove the listener from this row. The other seven view fields below
   * serve the same purpose for their rows.
   */
  private View viewStytemRl;

  private View viewChangeRl;

  private View viewJiedanRl;

  private View viewRelative;

  private View viewProjectRl;

  private View viewProviderRl;

  private View viewShopRl;

  private View viewTaskRl;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws if the id is absent from source, and the message names
    // the field. A layout missing any of these ids fails here rather than later with a null field.
    target.Systemdot = Utils.findRequiredView(source, R.id.dot_system, "field 'Systemdot'");
    target.Jiedandot = Utils.findRequiredView(source, R.id.dot_jiedan, "field 'Jiedandot'");
    target.Changedot = Utils.findRequiredView(source, R.id.dot_change, "field 'Changedot'");
    target.dot_shop = Utils.findRequiredView(source, R.id.dot_shop, "field 'dot_shop'");
    target.dot_project = Utils.findRequiredView(source, R.id.dot_project, "field 'dot_project'");
    target.dot_provider = Utils.findRequiredView(source, R.id.dot_provider, "field 'dot_provider'");
    target.dot_task = Utils.findRequiredView(source, R.id.dot_task, "field 'dot_task'");
    target.task_content = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'task_content'", TextView.class);
    target.task_time = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'task_time'", TextView.class);
    target.shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shop_content'", TextView.class);
    target.shop_time = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shop_time'", TextView.class);
    target.provider_content = Utils.findRequiredViewAsType(source, R.id.provider_content, "field 'provider_content'", TextView.class);
    target.provider_time = Utils.findRequiredViewAsType(source, R.id.provider_time, "field 'provider_time'", TextView.class);
    target.project_content = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'project_content'", TextView.class);
    target.project_time = Utils.findRequiredViewAsType(source, R.id.project_time, "field 'project_time'", TextView.class);
    // The fragment field named relative receives the moreIv ImageView. The view whose id is
    // relative is bound separately below, as a click target only.
    target.relative = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'relative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stytemRl, "method 'onClick'");
    viewStytemRl = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been handled, so rapid taps reach target.onClick once. Each row passes its own view
    // to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeRl, "method 'onClick'");
    viewChangeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiedanRl, "method 'onClick'");
    viewJiedanRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "method 'onClick'");
    viewRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectRl, "method 'onClick'");
    viewProjectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.providerRl, "method 'onClick'");
    viewProviderRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopRl, "method 'onClick'");
    viewShopRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskRl, "method 'onClick'");
    viewTaskRl = view;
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
    MessageFragment target = this.target;
    // A second call finds target null and throws. The field is cleared on the first call before
    // any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment itself may live on.
    target.Systemdot = null;
    target.Jiedandot = null;
    target.Changedot = null;
    target.dot_shop = null;
    target.dot_project = null;
    target.dot_provider = null;
    target.dot_task = null;
    target.task_content = null;
    target.task_time = null;
    target.shop_content = null;
    target.shop_time = null;
    target.provider_content = null;
    target.provider_time = null;
    target.project_content = null;
    target.project_time = null;
    target.relative = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment as target.
    viewStytemRl.setOnClickListener(null);
    viewStytemRl = null;
    viewChangeRl.setOnClickListener(null);
    viewChangeRl = null;
    viewJiedanRl.setOnClickListener(null);
    viewJiedanRl = null;
    viewRelative.setOnClickListener(null);
    viewRelative = null;
    viewProjectRl.setOnClickListener(null);
    viewProjectRl = null;
    viewProviderRl.setOnClickListener(null);
    viewProviderRl = null;
    viewShopRl.setOnClickListener(null);
    viewShopRl = null;
    viewTaskRl.setOnClickListener(null);
    viewTaskRl = null;
  }
}
