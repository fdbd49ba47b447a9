/*
 * Connects PublishTieActivity's annotated view fields and its onClick method to the views of a
 * given root. The one-argument constructor uses the window's decor view as that root. Each of the
 * four clickable views gets a debouncing listener that forwards to onClick, and is kept in a field
 * so unbind can detach it. unbind nulls every bound field and listener and refuses to run twice.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class PublishTieActivity_ViewBinding implements Unbinder {
  private PublishTieActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, so unbind can remove
   * that listener.
   */
  private View view2131296351;

  private View view2131296413;

  private View view2131297964;

  private View view2131298600;

  @UiThread
  public PublishTieActivity_ViewBinding(PublishTieActivity target) {
    // Resolves every view from the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTieActivity_ViewBinding(final PublishTieActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the description names the
    // field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTv'", TextView.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'feedBackEt'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", FlowLayout.class);
    target.topiccc = Utils.findRequiredViewAsType(source, R.id.topiccc, "field 'topiccc'", TextView.class);
    // publishBtn is both a bound field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    view2131297964 = view;
    // The debouncing listener drops taps that come in too quickly one after another before
    // forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicRl, "method 'onClick'");
    view2131298600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressRl, "method 'onClick'");
    view2131296351 = view;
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
    PublishTieActivity target = this.target;
    // Clearing target first makes a second call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextTv = null;
    target.imageListRlv = null;
    target.feedBackEt = null;
    target.address = null;
    target.topic = null;
    target.topiccc = null;
    target.publishBtn = null;

    // Detaches each listener before dropping the reference, so the views no longer call into the
    // activity.
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131298600.setOnClickListener(null);
    view2131298600 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
