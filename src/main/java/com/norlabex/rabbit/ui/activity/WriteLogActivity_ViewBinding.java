/*
 * Connects the views of a WriteLogActivity's layout to that activity's fields and routes clicks on
 * three of them to its onClick method, using Butter Knife's helpers. The constructor looks up each
 * view by id under a root view, casts it to the field's type and stores it on the activity. unbind
 * undoes this once: it clears those fields and detaches the three click listeners. Bind must
 * therefore happen before the fields are used, and unbind at most once afterwards.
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

public class WriteLogActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null after unbind, which marks the
   * binding as spent.
   */
  private WriteLogActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View backIVView;

  private View addImgView;

  private View btnSummitView;

  @UiThread
  public WriteLogActivity_ViewBinding(WriteLogActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteLogActivity_ViewBinding(final WriteLogActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not of the given type, and the
    // quoted text names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // Finding and casting are split here because the raw view is also needed to attach a listener
    // and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // All three listeners call the same target.onClick, so the activity must tell the clicks apart
    // by the clicked view, such as its id. Rapid repeated taps are filtered by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.Workfinishedit = Utils.findRequiredViewAsType(source, R.id.edit_workfinish, "field 'Workfinishedit'", EditText.class);
    target.UnfinisheditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_unfinish, "field 'UnfinisheditWork'", EditText.class);
    target.TalkeditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_talk, "field 'TalkeditWork'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'tv_address'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'Addimg' and method 'onClick'");
    target.Addimg = Utils.castView(view, R.id.img_add, "field 'Addimg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    // The view with this id must be an ImageView, or a subclass of it, or the cast fails while
    // binding.
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", ImageView.class);
    btnSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteLogActivity target = this.target;
    // A second unbind call throws here instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.Workfinishedit = null;
    target.UnfinisheditWork = null;
    target.TalkeditWork = null;
    target.Addedit = null;
    target.tv_address = null;
    target.headerRlv = null;
    target.Addimg = null;
    target.btn_summit = null;

    // The anonymous listeners capture the activity, so removing them lets views that live on stop
    // keeping it reachable.
    backIVView.setOnClickListener(null);
    backIVView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
  }
}
