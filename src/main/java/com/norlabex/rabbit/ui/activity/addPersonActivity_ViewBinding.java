/*
 * Binds the views of an add-person screen to fields of addPersonActivity and routes clicks on four
 * views to its onClick method. The constructor looks up each required view in the source view,
 * casts it to the field's type and stores it on the activity. The four clickable views get
 * debounced listeners, and this object keeps its own reference to each so unbind can detach them.
 * unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class addPersonActivity_ViewBinding implements Unbinder {
  private addPersonActivity target;

  private View view2131296885;

  private View view2131297201;

  private View view2131296529;

  private View view2131296413;

  @UiThread
  public addPersonActivity_ViewBinding(addPersonActivity target) {
    // The one-argument form searches the activity's whole window decor view, so every id below
    // must exist somewhere in that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public addPersonActivity_ViewBinding(final addPersonActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's Utils throws when a required id is absent or has a different type. The quoted
    // text names the field in that error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    target.Phoneedit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    target.Positionedit = Utils.findRequiredViewAsType(source, R.id.edit_position, "field 'Positionedit'", EditText.class);
    target.Busnessedit = Utils.findRequiredViewAsType(source, R.id.edit_busness, "field 'Busnessedit'", EditText.class);
    target.Botpullimg = Utils.findRequiredViewAsType(source, R.id.img_botpull, "field 'Botpullimg'", ImageView.class);
    // edit_type both fills a field and takes clicks, so it is found once as a plain View and then
    // cast. The same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_type, "field 'Typeedit' and method 'onClick'");
    target.Typeedit = Utils.castView(view, R.id.edit_type, "field 'Typeedit'", EditText.class);
    view2131296885 = view;
    // DebouncingOnClickListener folds rapid repeat taps into one, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone_book, "field 'BookimgPhone' and method 'onClick'");
    target.BookimgPhone = Utils.castView(view, R.id.img_phone_book, "field 'BookimgPhone'", ImageView.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    target.llzhiwei = Utils.findRequiredViewAsType(source, R.id.llzhiwei, "field 'llzhiwei'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    // btn_summit and backIV only carry the click handler. No activity field holds them, so the
    // fields here are the only references kept.
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    addPersonActivity target = this.target;
    // A second call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleTV = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.Positionedit = null;
    target.Busnessedit = null;
    target.Botpullimg = null;
    target.Typeedit = null;
    target.BookimgPhone = null;
    target.lineRl = null;
    target.llzhiwei = null;
    target.recyclerView = null;
    target.lv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the view tree no
    // longer reaches the activity through them.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
