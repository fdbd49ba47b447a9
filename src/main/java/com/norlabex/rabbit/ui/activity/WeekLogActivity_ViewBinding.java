/*
 * Wires the week-log screen's views into the fields of a WeekLogActivity and forwards taps on its
 * back, add-image and submit views to that activity's onClick. The constructor looks up each view
 * by id under a root view, casts it to the field's type and stores it, failing fast if a view is
 * absent or has the wrong class. The three clickable views are also kept here so that unbind can
 * detach their listeners, and unbind then clears every field it set.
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

public class WeekLogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private WeekLogActivity target;

  /**
   * Back view kept only so unbind can remove its listener; view7f0801ff and view7f080338 do the
   * same for the add-image and submit views.
   */
  private View view7f080100;

  private View view7f0801ff;

  private View view7f080338;

  @UiThread
  public WeekLogActivity_ViewBinding(WeekLogActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekLogActivity_ViewBinding(final WeekLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is of another class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view7f080100 = view;
    // The debouncing listener drops rapid repeat taps; all three clickable views call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.Workfinishedit = Utils.findRequiredViewAsType(source, R.id.edit_workfinish, "field 'Workfinishedit'", EditText.class);
    target.UnfinisheditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_unfinish, "field 'UnfinisheditWork'", EditText.class);
    target.TalkeditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_talk, "field 'TalkeditWork'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.Addressimg = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'Addressimg'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'Addimg' and method 'onClick'");
    target.Addimg = Utils.castView(view, R.id.img_add, "field 'Addimg'", ImageView.class);
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", ImageView.class);
    view7f080338 = view;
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
    WeekLogActivity target = this.target;
    // A repeat call fails here instead of reaching the listener fields that were already nulled.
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
    target.Addimg = null;
    target.btn_summit = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
  }
}
