/*
 * Connects ManagerDetailActitivity's annotated fields to the views in its layout and routes clicks
 * on four of them to its onClick. The constructor looks up every view by id and keeps each
 * clickable one in its own field. unbind later clears the activity's fields and detaches those
 * four listeners. It can be unbound only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class ManagerDetailActitivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses a null here to detect a second call.
   */
  private ManagerDetailActitivity target;

  /**
   * Back button, kept so unbind can remove its click listener.
   */
  private View view2131297148;

  /**
   * Empty like icon, kept so unbind can remove its click listener.
   */
  private View view2131297211;

  /**
   * Filled like icon, kept so unbind can remove its click listener.
   */
  private View view2131297204;

  /**
   * Cooperate text, kept so unbind can remove its click listener.
   */
  private View view2131298743;

  @UiThread
  public ManagerDetailActitivity_ViewBinding(ManagerDetailActitivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailActitivity_ViewBinding(final ManagerDetailActitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'Backimage' and method 'onClick'");
    target.Backimage = Utils.castView(view, R.id.image_back, "field 'Backimage'", ImageView.class);
    view2131297148 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks and passes the rest to the
    // activity's onClick, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unprise, "field 'img_unprise' and method 'onClick'");
    target.img_unprise = Utils.castView(view, R.id.img_unprise, "field 'img_unprise'", ImageView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prise, "field 'img_prise' and method 'onClick'");
    target.img_prise = Utils.castView(view, R.id.img_prise, "field 'img_prise'", ImageView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prisenum = Utils.findRequiredViewAsType(source, R.id.prisenum, "field 'prisenum'", TextView.class);
    target.HearimageManager = Utils.findRequiredViewAsType(source, R.id.image_manager_hear, "field 'HearimageManager'", ImageView.class);
    target.NametvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'NametvManager'", TextView.class);
    target.Yearstv = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'Yearstv'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.Dutytv = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'Dutytv'", TextView.class);
    target.Manyitv = Utils.findRequiredViewAsType(source, R.id.tv_manyi, "field 'Manyitv'", TextView.class);
    target.Servicertv = Utils.findRequiredViewAsType(source, R.id.tv_servicer, "field 'Servicertv'", TextView.class);
    target.Prisenumtv = Utils.findRequiredViewAsType(source, R.id.tv_prisenum, "field 'Prisenumtv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hezuo, "field 'hezuoTv' and method 'onClick'");
    target.hezuoTv = Utils.castView(view, R.id.tv_hezuo, "field 'hezuoTv'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerDetailActitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the exception above and does not touch the views again.
    this.target = null;

    target.mRecyclerView = null;
    target.Backimage = null;
    target.img_unprise = null;
    target.img_prise = null;
    target.prisenum = null;
    target.HearimageManager = null;
    target.NametvManager = null;
    target.Yearstv = null;
    target.relative = null;
    target.Dutytv = null;
    target.Manyitv = null;
    target.Servicertv = null;
    target.Prisenumtv = null;
    target.descTv = null;
    target.flow = null;
    target.line = null;
    target.hezuoTv = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
  }
}
