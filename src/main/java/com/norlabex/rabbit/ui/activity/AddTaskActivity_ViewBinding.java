/*
 * Binds fourteen views from AddTaskActivity's layout into that activity's fields and routes clicks
 * on seven views to its onClick; unbind reverses both. Five of the clickable views are also
 * activity fields. The other two, img_add and img_addlook, get only a listener and are reachable
 * only through this object. Every listener calls the same target.onClick, which must branch on the
 * clicked view. The constructor must run before unbind, and unbind runs only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, and a null here means unbind has already
   * run.
   */
  private AddTaskActivity target;

  /**
   * The title text, kept so unbind can detach its listener.
   */
  private View view2131298573;

  private View view2131296413;

  private View view2131298086;

  private View view2131298549;

  /**
   * The submit button, kept for its listener.
   */
  private View view2131296529;

  /**
   * One of the two listener-only views, with no matching activity field.
   */
  private View view2131297175;

  /**
   * The second listener-only view.
   */
  private View view2131297176;

  /**
   * Uses the window decor view as the root, so the activity's layout must be set before this runs.
   */
  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required lookup throws IllegalStateException, naming the field in its description, when
   * the id is missing or has the wrong class. A failure partway through leaves the earlier fields
   * and listeners in place.
   */
  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is fetched once as a View and then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.titleTV, "field 'titleTV' and method 'onClick'");
    target.titleTV = Utils.castView(view, R.id.titleTV, "field 'titleTV'", TextView.class);
    view2131298573 = view;
    // The debounced listener drops taps that arrive before its shared flag is re-enabled on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.recycle_look = Utils.findRequiredViewAsType(source, R.id.recycle_look, "field 'recycle_look'", FlowLayout.class);
    // The field mRelativeLayout is filled from the id rela; the names differ.
    view = Utils.findRequiredView(source, R.id.rela, "field 'mRelativeLayout' and method 'onClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rela, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edit_thing = Utils.findRequiredViewAsType(source, R.id.edit_thing, "field 'edit_thing'", EditText.class);
    // tv_message must be a RadioButton in the layout or this lookup throws.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.time_call, "field 'time_call' and method 'onClick'");
    target.time_call = Utils.castView(view, R.id.time_call, "field 'time_call'", RelativeLayout.class);
    view2131298549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", RadioButton.class);
    target.text_time_call = Utils.findRequiredViewAsType(source, R.id.text_time_call, "field 'text_time_call'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    // Addressimg is filled from img_address and typed TextView.
    target.Addressimg = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'Addressimg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addlook, "method 'onClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target first so that a repeated call throws at the check instead of clearing the
    // fields again.
    AddTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields on the activity are set to null; code that reads them after unbind
    // gets a NullPointerException.
    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.recycle_look = null;
    target.mRelativeLayout = null;
    target.edit_thing = null;
    target.tv_message = null;
    target.time_call = null;
    target.tv_app = null;
    target.text_time_call = null;
    target.time = null;
    target.headerRlv = null;
    target.Addressimg = null;
    target.btn_summit = null;

    // Each of the seven kept views drops its listener, which holds the activity, before the
    // reference to that view is released.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131298549.setOnClickListener(null);
    view2131298549 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
