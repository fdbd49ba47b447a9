// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MadeServiceActivity's views to its fields and routes clicks on nine views to its single
 * onClick, which tells the views apart by id. Nineteen fields are filled here, and each of the
 * nine click views is kept in a field of its own so that unbind can detach its listener.
 */
public class MadeServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where a null value means the bindings were
   * already cleared.
   */
  private MadeServiceActivity target;

  /**
   * Each of the nine View fields below holds one view that was given a click listener; the
   * assignments in the constructor show which view each one holds.
   */
  private View view2131493124;

  private View view2131493045;

  private View view2131493242;

  private View view2131493192;

  private View view2131493246;

  private View view2131493037;

  private View view2131493248;

  private View view2131493249;

  private View view2131493250;

  @UiThread
  public MadeServiceActivity_ViewBinding(MadeServiceActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MadeServiceActivity_ViewBinding(final MadeServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.GoodsRlv = Utils.findRequiredViewAsType(source, R.id.GoodsRlv, "field 'GoodsRlv'", RecyclerView.class);
    target.madeRlv = Utils.findRequiredViewAsType(source, R.id.madeRlv, "field 'madeRlv'", RecyclerView.class);
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    // Views that are both a field and a click target are found once as plain Views, then cast to
    // the field's type, so a wrong widget type in the layout fails at the cast.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    view2131493124 = view;
    // Every listener forwards to the same target.onClick, and the debouncing listener ignores
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    // The phone EditText is both a bound field and a click target, which lets onClick unlock it
    // when it is tapped.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'Phoneedit' and method 'onClick'");
    target.Phoneedit = Utils.castView(view, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'Phoneupdate' and method 'onClick'");
    target.Phoneupdate = Utils.castView(view, R.id.update_phone, "field 'Phoneupdate'", TextView.class);
    view2131493242 = view;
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
    view2131493192 = view;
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
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount_null = Utils.findRequiredViewAsType(source, R.id.discount_null, "field 'discount_null'", ImageView.class);
    // wantTv, nothingTv and moreRl have no fields in the activity; they are found only to attach
    // listeners, and the views are kept here just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.wantTv, "method 'onClick'");
    view2131493248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nothingTv, "method 'onClick'");
    view2131493249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreRl, "method 'onClick'");
    view2131493250 = view;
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
    MadeServiceActivity target = this.target;
    // A second unbind throws instead of doing nothing, because this.target is nulled on the next
    // line after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views; after this any use of
    // them in the activity throws a NullPointerException.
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

    // Each stored click view loses its listener and is then released, so no listener that captured
    // the activity stays attached to the views.
    view2131493124.setOnClickListener(null);
    view2131493124 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493242.setOnClickListener(null);
    view2131493242 = null;
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493249.setOnClickListener(null);
    view2131493249 = null;
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
  }
}
