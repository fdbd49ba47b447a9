/*
 * Binds TaskDetailActivity's annotated view fields by looking up each id under a root view, and
 * routes clicks on the message image and the back button to the activity's onClick. The
 * constructor fills the fields and installs both listeners. unbind undoes both steps and may run
 * only once, because a second call finds the target already cleared and throws. The two View
 * fields keep the clickable views so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Message-image view, kept so unbind can detach its click listener.
   */
  private View view2131297196;

  private View view2131296413;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or its view is
    // not of the given type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nametask = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'Nametask'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.Createtime = Utils.findRequiredViewAsType(source, R.id.time_create, "field 'Createtime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.Endtime = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'Endtime'", TextView.class);
    // The message image is both a bound field and a click source, so it is found once as a plain
    // View, then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'Msgimg' and method 'onClick'");
    target.Msgimg = Utils.castView(view, R.id.img_msg, "field 'Msgimg'", ImageView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", FlowLayout.class);
    target.time_finish = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_finish'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.recycleimage = Utils.findRequiredViewAsType(source, R.id.recycleimage, "field 'recycleimage'", RecyclerView.class);
    target.recyclecopy = Utils.findRequiredViewAsType(source, R.id.recyclecopy, "field 'recyclecopy'", FlowLayout.class);
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycleComment, "field 'recycleComment'", RecyclerView.class);
    // The back button only gets a listener; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    TaskDetailActivity target = this.target;
    // Clearing the target just below makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.Nametask = null;
    target.name = null;
    target.Createtime = null;
    target.content = null;
    target.Endtime = null;
    target.Msgimg = null;
    target.recycle = null;
    target.time_finish = null;
    target.status = null;
    target.recycleimage = null;
    target.recyclecopy = null;
    target.recycleComment = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
