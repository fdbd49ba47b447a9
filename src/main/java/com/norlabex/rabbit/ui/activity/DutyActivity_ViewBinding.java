/*
 * Connects DutyActivity's fields to views in its layout and sends clicks on four views to the
 * activity's single onClick handler. The constructor finds each view by resource id under a source
 * view and assigns it to a field on the target. For each clickable view it also keeps the view
 * privately, so that unbind can detach its listener later. unbind may run only once: it drops the
 * target, nulls every field it set and removes the four listeners.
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
import com.norlabex.rabbit.views.FlowLayout;

public class DutyActivity_ViewBinding implements Unbinder {
  private DutyActivity target;

  /**
   * These four views are held only so unbind can remove their listeners. img_addlook has no field
   * on the target, so addLookView is the binding's only reference to it.
   */
  private View backIVView;
  private View addImgView;
  private View btnSummitView;
  private View addLookView;

  @UiThread
  public DutyActivity_ViewBinding(DutyActivity target) {
    // With the window's decor view as the root, each id may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyActivity_ViewBinding(final DutyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, when the id is absent or the
    // view has another type, so binding stops at the first missing view.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // This view feeds both a field and a click listener; the description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // Every clickable view forwards to the same target.onClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.recycle_look = Utils.findRequiredViewAsType(source, R.id.recycle_look, "field 'recycle_look'", FlowLayout.class);
    target.edit_thing = Utils.findRequiredViewAsType(source, R.id.edit_thing, "field 'edit_thing'", EditText.class);
    target.edit_result = Utils.findRequiredViewAsType(source, R.id.edit_result, "field 'edit_result'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.Addressimg = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'Addressimg'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'Addimg' and method 'onClick'");
    target.Addimg = Utils.castView(view, R.id.img_add, "field 'Addimg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", TextView.class);
    btnSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_addlook is bound for its click only, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.img_addlook, "method 'onClick'");
    addLookView = view;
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
    DutyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.recycle_look = null;
    target.edit_thing = null;
    target.edit_result = null;
    target.Addedit = null;
    target.Addressimg = null;
    target.headerRlv = null;
    target.Addimg = null;
    target.btn_summit = null;

    // Listeners are detached through the views kept in this class, because the target's own fields
    // were already nulled above.
    backIVView.setOnClickListener(null);
    backIVView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
    addLookView.setOnClickListener(null);
    addLookView = null;
  }
}
