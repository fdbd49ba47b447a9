/*
 * Binds the account screen's three text views into a MyAccountActivity and routes clicks on the
 * balance, points and ticket rows and the back icon to its onClick, using Butter Knife's helpers.
 * The four clickable views have no fields in the activity; this class keeps them itself so that
 * unbind() can remove their listeners. unbind() may run once; it clears the text-view fields, then
 * detaches all four listeners.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept only for unbind(); the activity has no field for this row.
   */
  private View rlYueView;

  private View rlJifenView;

  private View rlTicketView;

  private View backIVView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or not a TextView.
    target.mYueTv = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueTv'", TextView.class);
    target.mJifenTv = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mJifenTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTv'", TextView.class);
    // Bound for its click only, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.rl_yue, "method 'onClick'");
    rlYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onClick'");
    rlJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onClick'");
    rlTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All four listeners call the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    MyAccountActivity target = this.target;
    // Prevents a second unbind() from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYueTv = null;
    target.mJifenTv = null;
    target.mTitleTv = null;

    // Each listener is removed so the views stop holding the activity.
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    rlJifenView.setOnClickListener(null);
    rlJifenView = null;
    rlTicketView.setOnClickListener(null);
    rlTicketView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
