/*
 * Wires a FurnitureActivity to its layout. The constructor looks up each required view in a source
 * view, stores it into the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick(View). Nine clicked views are also kept in this
 * object's own View fields so unbind can detach their listeners, including wantTv, nothingTv and
 * moreRl, which have no field on the activity. unbind undoes this work once: it drops the activity
 * reference, nulls every bound field and removes every listener. The constructor runs on the UI
 * thread after the layout is in place.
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

public class FurnitureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the bindings as cleared.
   */
  private FurnitureActivity target;

  /**
   * Keeps the publishBtn view so unbind can remove its click listener; each view-prefixed field
   * below does the same for one clicked view.
   */
  private View view2131297964;

  private View view2131296880;

  private View view2131299136;

  private View view2131297966;

  private View view2131297025;

  private View view2131296413;

  private View view2131299206;

  private View view2131297763;

  private View view2131297711;

  @UiThread
  public FurnitureActivity_ViewBinding(FurnitureActivity target) {
    // Searches from the window's decor view, so every view in the activity's content is reachable;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FurnitureActivity_ViewBinding(final FurnitureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout that drops one of these views fails at bind
    // time instead of leaving a null field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.GoodsRlv = Utils.findRequiredViewAsType(source, R.id.GoodsRlv, "field 'GoodsRlv'", RecyclerView.class);
    target.madeRlv = Utils.findRequiredViewAsType(source, R.id.madeRlv, "field 'madeRlv'", RecyclerView.class);
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    // Views that are both fields and click targets are fetched untyped first, cast separately,
    // then kept in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    view2131297964 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. Because every listener here calls the same onClick, the clicked view passed in is
    // its only way to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    // Phoneedit is an EditText but also gets a click listener, so taps on the phone field reach
    // onClick too.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit' and method 'onClick'");
    target.Phoneedit = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'Phoneupdate' and method 'onClick'");
    target.Phoneupdate = Utils.castView(view, R.id.update_phone, "field 'Phoneupdate'", TextView.class);
    view2131299136 = view;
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
    view2131297966 = view;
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
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount_null = Utils.findRequiredViewAsType(source, R.id.discount_null, "field 'discount_null'", ImageView.class);
    // wantTv, nothingTv and moreRl are bound for clicks only: no activity field receives them, and
    // the view fields here are the only references used to unhook them.
    view = Utils.findRequiredView(source, R.id.wantTv, "method 'onClick'");
    view2131299206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nothingTv, "method 'onClick'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreRl, "method 'onClick'");
    view2131297711 = view;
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
    FurnitureActivity target = this.target;
    // A second unbind call throws because the target was cleared on the first; nulling this.target
    // before the field clearing keeps that guard in force even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null, and the activity no
    // longer holds the views.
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

    // Listeners are removed through the retained views, since three of them have no activity field
    // to reach them by.
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131299136.setOnClickListener(null);
    view2131299136 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131299206.setOnClickListener(null);
    view2131299206 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
  }
}
