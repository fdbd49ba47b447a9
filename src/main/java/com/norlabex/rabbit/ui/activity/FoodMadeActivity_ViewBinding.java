/*
 * Wires a FoodMadeActivity to its layout. The constructor looks up each required view by resource
 * id and stores it in the activity's fields. It also attaches debounced click listeners, and every
 * one of them forwards to the activity's single onClick(View) method. Nine clickable views are
 * also kept in private fields so that unbind can later detach their listeners. Binding must happen
 * after the activity's content is set, because every lookup is required and fails when an id is
 * absent. unbind may run once only, after which the activity's view fields are null.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class FoodMadeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FoodMadeActivity target;

  /**
   * Kept only so unbind can clear their click listeners; wantTv, nothingTv and moreRl have no
   * matching activity field, so these are the only references to those three views.
   */
  private View publishBtnView;
  private View phoneEditView;
  private View phoneUpdateView;
  private View publishRlView;
  private View getDiscountRlView;
  private View backIVView;
  private View wantTvView;
  private View nothingTvView;
  private View moreRlView;

  @UiThread
  public FoodMadeActivity_ViewBinding(FoodMadeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodMadeActivity_ViewBinding(final FoodMadeActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.GoodsRlv = Utils.findRequiredViewAsType(source, R.id.GoodsRlv, "field 'GoodsRlv'", RecyclerView.class);
    target.madeRlv = Utils.findRequiredViewAsType(source, R.id.madeRlv, "field 'madeRlv'", RecyclerView.class);
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClick once; every listener here calls the same onClick, which must tell
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.priseTv, "field 'priseTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", TextView.class);
    // Field name and resource id differ here (Nameedit, edit_name); the string carries the field
    // name for the error message.
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    // The phone EditText also gets a click listener, so taps on it are routed to onClick as well.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit' and method 'onClick'");
    target.Phoneedit = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    phoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'Phoneupdate' and method 'onClick'");
    target.Phoneupdate = Utils.castView(view, R.id.update_phone, "field 'Phoneupdate'", TextView.class);
    phoneUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishRl, "field 'publishRl' and method 'onClick'");
    target.publishRl = Utils.castView(view, R.id.publishRl, "field 'publishRl'", RelativeLayout.class);
    publishRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.relaRls = Utils.findRequiredViewAsType(source, R.id.relaRls, "field 'relaRls'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.getDiscountRl, "field 'getDiscountRl' and method 'onClick'");
    target.getDiscountRl = Utils.castView(view, R.id.getDiscountRl, "field 'getDiscountRl'", RelativeLayout.class);
    getDiscountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount_null = Utils.findRequiredViewAsType(source, R.id.discount_null, "field 'discount_null'", ImageView.class);
    // These three views are looked up only for their click handler; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.wantTv, "method 'onClick'");
    wantTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nothingTv, "method 'onClick'");
    nothingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreRl, "method 'onClick'");
    moreRlView = view;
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
    // Copying to a local and nulling the field first makes a repeated unbind throw instead of
    // clearing twice.
    FoodMadeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view hierarchy be released even if the activity
    // object outlives it.
    target.titleTV = null;
    target.text1 = null;
    target.GoodsRlv = null;
    target.madeRlv = null;
    target.serviceRlv = null;
    target.publishBtn = null;
    target.priseTv = null;
    target.descTv = null;
    target.types = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.Phoneupdate = null;
    target.publishRl = null;
    target.scroll = null;
    target.relaRls = null;
    target.getDiscountRl = null;
    target.lineRl = null;
    target.backIV = null;
    target.discount_null = null;

    // Each anonymous listener holds the activity as target, so removing them drops the views'
    // references to the activity.
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    phoneEditView.setOnClickListener(null);
    phoneEditView = null;
    phoneUpdateView.setOnClickListener(null);
    phoneUpdateView = null;
    publishRlView.setOnClickListener(null);
    publishRlView = null;
    getDiscountRlView.setOnClickListener(null);
    getDiscountRlView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    wantTvView.setOnClickListener(null);
    wantTvView = null;
    nothingTvView.setOnClickListener(null);
    nothingTvView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
  }
}
