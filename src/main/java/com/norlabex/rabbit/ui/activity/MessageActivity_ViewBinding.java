/*
 * Connects MessageActivity to its layout. The constructor finds seven unread-dot views, eight
 * content and time TextViews and one ImageView, and stores each in a field of the activity. It
 * also attaches a click listener to nine clickable rows and buttons, and every listener forwards
 * to the activity's single onClick method. unbind reverses all of this by nulling those fields and
 * detaching each listener, and it may run only once per binding.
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

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private MessageActivity target;

  /**
   * These nine references belong to the binding itself and are kept only so unbind can remove
   * their listeners later.
   */
  private View stytemRlView;
  private View changeRlView;
  private View jiedanRlView;
  private View relativeView;
  private View projectRlView;
  private View providerRlView;
  private View shopRlView;
  private View taskRlView;
  private View ivMessageBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error, so a missing or renamed id fails here at bind time rather than later as
    // a null field.
    target.Systemdot = Utils.findRequiredView(source, R.id.dot_system, "field 'Systemdot'");
    target.Jiedandot = Utils.findRequiredView(source, R.id.dot_jiedan, "field 'Jiedandot'");
    target.Changedot = Utils.findRequiredView(source, R.id.dot_change, "field 'Changedot'");
    target.dot_shop = Utils.findRequiredView(source, R.id.dot_shop, "field 'dot_shop'");
    target.dot_project = Utils.findRequiredView(source, R.id.dot_project, "field 'dot_project'");
    target.dot_provider = Utils.findRequiredView(source, R.id.dot_provider, "field 'dot_provider'");
    target.dot_task = Utils.findRequiredView(source, R.id.dot_task, "field 'dot_task'");
    // findRequiredViewAsType also checks the view's class and fails if the view is not a TextView.
    target.task_content = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'task_content'", TextView.class);
    target.task_time = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'task_time'", TextView.class);
    target.shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shop_content'", TextView.class);
    target.shop_time = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shop_time'", TextView.class);
    target.provider_content = Utils.findRequiredViewAsType(source, R.id.provider_content, "field 'provider_content'", TextView.class);
    target.provider_time = Utils.findRequiredViewAsType(source, R.id.provider_time, "field 'provider_time'", TextView.class);
    target.project_content = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'project_content'", TextView.class);
    target.project_time = Utils.findRequiredViewAsType(source, R.id.project_time, "field 'project_time'", TextView.class);
    // The activity field named relative receives the view with id moreIv; the view with id
    // relative is a different one that only gets a click listener below.
    target.relative = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'relative'", ImageView.class);
    // The same local variable is reused for each clickable view: it is stored in its own field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.stytemRl, "method 'onClick'");
    stytemRlView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one; that flag is shared by all such listeners, so a fast
    // double tap triggers only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which receives the clicked view and can
        // branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeRl, "method 'onClick'");
    changeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiedanRl, "method 'onClick'");
    jiedanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "method 'onClick'");
    relativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectRl, "method 'onClick'");
    projectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.providerRl, "method 'onClick'");
    providerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopRl, "method 'onClick'");
    shopRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskRl, "method 'onClick'");
    taskRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_back, "method 'onClick'");
    ivMessageBackView = view;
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
    MessageActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's fields stops it from referring to views after unbinding.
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

    // Removing each listener drops the anonymous listener that captured the activity, so a view
    // that outlives the activity no longer keeps it reachable.
    stytemRlView.setOnClickListener(null);
    stytemRlView = null;
    changeRlView.setOnClickListener(null);
    changeRlView = null;
    jiedanRlView.setOnClickListener(null);
    jiedanRlView = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
    projectRlView.setOnClickListener(null);
    projectRlView = null;
    providerRlView.setOnClickListener(null);
    providerRlView = null;
    shopRlView.setOnClickListener(null);
    shopRlView = null;
    taskRlView.setOnClickListener(null);
    taskRlView = null;
    ivMessageBackView.setOnClickListener(null);
    ivMessageBackView = null;
  }
}
