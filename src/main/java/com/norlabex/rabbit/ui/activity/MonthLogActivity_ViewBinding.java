/*
 * Binds the month-log screen's views and click handlers into a MonthLogActivity through Butter
 * Knife's helpers, and undoes that binding on request. The constructor looks up each view by id in
 * the source view, stores it in the activity's field, and puts a debounced click listener on the
 * back icon, the submit button and the add image. Each of these three clicks goes to the
 * activity's single onClick(View). unbind() must run at most once after construction: it clears
 * the activity's fields, then detaches the three listeners it kept.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MonthLogActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), so a second unbind() can detect it and throw.
   */
  private MonthLogActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View backIVView;

  private View summitView;

  private View addImgView;

  @UiThread
  public MonthLogActivity_ViewBinding(MonthLogActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthLogActivity_ViewBinding(final MonthLogActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing or has another type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debounced listener forwards each accepted click to target.onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.Workfinishedit = Utils.findRequiredViewAsType(source, R.id.edit_workfinish, "field 'Workfinishedit'", EditText.class);
    target.UnfinisheditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_unfinish, "field 'UnfinisheditWork'", EditText.class);
    target.TalkeditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_talk, "field 'TalkeditWork'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.Addressimg = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'Addressimg'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", ImageView.class);
    summitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add image is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    addImgView = view;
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
    MonthLogActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.Workfinishedit = null;
    target.UnfinisheditWork = null;
    target.TalkeditWork = null;
    target.Addedit = null;
    target.Addressimg = null;
    target.headerRlv = null;
    target.btn_summit = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // class.
    backIVView.setOnClickListener(null);
    backIVView = null;
    summitView.setOnClickListener(null);
    summitView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
