/*
 * Connects the CookingActivity layout to the activity: it looks up views by id, stores them in the
 * activity's fields, and sends clicks on nine views to the activity's single onClick method. The
 * constructor finds each view once through Utils, checking its type, and keeps each clickable view
 * in its own field. unbind then clears the activity's fields and removes those listeners. A
 * binding can be unbound only once; a second unbind call throws.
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

public class CookingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private CookingActivity target;

  /**
   * Each of the nine View fields holds a clickable view so unbind can remove its listener; wantTv,
   * nothingTv and moreRl are kept only here and have no field on the activity.
   */
  private View publishBtnView;

  private View phoneEditView;

  private View updatePhoneView;

  private View publishRlView;

  private View getDiscountRlView;

  private View backIVView;

  private View wantTvView;

  private View nothingTvView;

  private View moreRlView;

  /**
   * Searches the whole activity window by using its decor view as the root, so the content view
   * must already be set or the required lookups fail.
   */
  @UiThread
  public CookingActivity_ViewBinding(CookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to Utils name the field or method involved, and appear in the
   * error raised when an id is missing or has the wrong view type.
   */
  @UiThread
  public CookingActivity_ViewBinding(final CookingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.GoodsRlv = Utils.findRequiredViewAsType(source, R.id.GoodsRlv, "field 'GoodsRlv'", RecyclerView.class);
    target.madeRlv = Utils.findRequiredViewAsType(source, R.id.madeRlv, "field 'madeRlv'", RecyclerView.class);
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    // A clickable view is looked up once, cast into the activity field, kept locally for unbind,
    // and only then given a listener, so field and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    // All nine listeners forward to target.onClick, which has to tell the views apart by id;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field is bound with no click handler, unlike the phone field below.
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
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
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.priseTv, "field 'priseTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", TextView.class);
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
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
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
    // From here on, views are bound only for clicks, so the error text names just the method.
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

  /**
   * Releases every reference the binding created; callers must not touch the bound fields after
   * this.
   */
  @Override
  @CallSuper
  public void unbind() {
    CookingActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field that the constructor filled, so the activity no longer points at
    // views from this layout.
    target.titleTV = null;
    target.text1 = null;
    target.GoodsRlv = null;
    target.madeRlv = null;
    target.serviceRlv = null;
    target.publishBtn = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.Phoneupdate = null;
    target.priseTv = null;
    target.descTv = null;
    target.types = null;
    target.publishRl = null;
    target.scroll = null;
    target.lineRl = null;
    target.relaRls = null;
    target.getDiscountRl = null;
    target.backIV = null;
    target.discount_null = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // listener captures target.
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    phoneEditView.setOnClickListener(null);
    phoneEditView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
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
