/*
 * Links a ZhaoShangFragment's fields to views found by id under a source view, and sends taps on
 * five of them to the fragment's onClick. The constructor looks each id up and casts it to the
 * field's type, and it throws if an id is absent or of another type. The five clickable views are
 * also kept in this object so that unbind can take their listeners off. unbind clears both sets of
 * references, and a second call throws.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhaoShangFragment_ViewBinding implements Unbinder {
  private ZhaoShangFragment target;

  /**
   * Held only so unbind can detach this view's listener. The fragment's own field for it is
   * cleared separately.
   */
  private View txtLocationClickView;

  private View txtPriceClickView;

  private View txtJiamengTypeClickView;

  private View vHintSelectorClickView;

  private View popClickView;

  /**
   * source must already contain every id used below, because each lookup is required and fails
   * with an exception rather than returning null.
   */
  @UiThread
  public ZhaoShangFragment_ViewBinding(final ZhaoShangFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the message thrown when the id is missing or the
    // view has another type.
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    // For clickable views the lookup and the cast are split: the cast result goes to the field,
    // while the raw view gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'onClick'");
    target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", TextView.class);
    txtLocationClickView = view;
    // All five listeners call the same target.onClick with the tapped view, so onClick has to tell
    // the sources apart by that view. The debouncing base drops repeat clicks that arrive before
    // it re-enables itself on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_price, "field 'txt_price' and method 'onClick'");
    target.txt_price = Utils.castView(view, R.id.txt_price, "field 'txt_price'", TextView.class);
    txtPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_size = Utils.findRequiredViewAsType(source, R.id.img_size, "field 'img_size'", ImageView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_jiameng_type, "field 'txt_jiameng_type' and method 'onClick'");
    target.txt_jiameng_type = Utils.castView(view, R.id.txt_jiameng_type, "field 'txt_jiameng_type'", TextView.class);
    txtJiamengTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_jiameng_type_id = Utils.findRequiredViewAsType(source, R.id.txt_jiameng_type_id, "field 'txt_jiameng_type_id'", TextView.class);
    target.txt_price_id = Utils.findRequiredViewAsType(source, R.id.txt_price_id, "field 'txt_price_id'", TextView.class);
    target.fl_select = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'fl_select'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_hint_selector, "field 'v_hint_selector' and method 'onClick'");
    // No cast here because the field is a plain View, so the found view is stored as is.
    target.v_hint_selector = view;
    vHintSelectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_select_contents = Utils.findRequiredViewAsType(source, R.id.lv_select_contents, "field 'lv_select_contents'", ListView.class);
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'onClick'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", LinearLayout.class);
    popClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A second call
    // therefore fails at the null check with IllegalStateException instead of running the clearing
    // again.
    ZhaoShangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its hold on these views, and any later read of
    // them through the fragment sees null.
    target.requirementCateRlv = null;
    target.emptyRl = null;
    target.hotSRl = null;
    target.txt_location = null;
    target.txt_price = null;
    target.img_size = null;
    target.img_type = null;
    target.txt_jiameng_type = null;
    target.txt_jiameng_type_id = null;
    target.txt_price_id = null;
    target.fl_select = null;
    target.v_hint_selector = null;
    target.lv_select_contents = null;
    target.pop = null;
    target.jiage = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable. These fields are all set in the constructor, so none is null here on the
    // first call.
    txtLocationClickView.setOnClickListener(null);
    txtLocationClickView = null;
    txtPriceClickView.setOnClickListener(null);
    txtPriceClickView = null;
    txtJiamengTypeClickView.setOnClickListener(null);
    txtJiamengTypeClickView = null;
    vHintSelectorClickView.setOnClickListener(null);
    vHintSelectorClickView = null;
    popClickView.setOnClickListener(null);
    popClickView = null;
  }
}
