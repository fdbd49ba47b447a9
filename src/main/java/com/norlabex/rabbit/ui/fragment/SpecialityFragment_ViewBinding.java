/*
 * Connects SpecialityFragment's bound fields and click handler to views in its inflated layout.
 * The constructor looks up each required view by id, assigns the fields and attaches debouncing
 * listeners that forward to onClick, and unbind undoes this. The three clickable views are kept in
 * fields so their listeners can be removed later, and unbind can succeed only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecialityFragment_ViewBinding implements Unbinder {
  private SpecialityFragment target;

  private View addressView;

  private View allCategoriesView;

  private View messageView;

  @UiThread
  public SpecialityFragment_ViewBinding(final SpecialityFragment target, View source) {
    this.target = target;

    View view;
    // The address view is both a bound field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_new_main_address, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = Utils.castView(view, R.id.tv_new_main_address, "field 'mAddressTv'", TextView.class);
    addressView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.mSpecialityLabel = Utils.findRequiredViewAsType(source, R.id.mi_speciality_label, "field 'mSpecialityLabel'", MagicIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentViewPager'", QMUIViewPager.class);
    target.mSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mSearchTitleLayout'", RelativeLayout.class);
    target.mBgOtherHalf = Utils.findRequiredViewAsType(source, R.id.iv_speciality_bg_other_half, "field 'mBgOtherHalf'", ImageView.class);
    // This view is looked up only for its click listener and is not assigned to any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_feature_all_categories, "method 'onClick'");
    allCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feature_message, "method 'onClick'");
    messageView = view;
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
    SpecialityFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressTv = null;
    target.mSpecialityLabel = null;
    target.mContentViewPager = null;
    target.mSearchTitleLayout = null;
    target.mBgOtherHalf = null;

    // Listeners are removed so the views no longer reference the fragment through the captured
    // target.
    addressView.setOnClickListener(null);
    addressView = null;
    allCategoriesView.setOnClickListener(null);
    allCategoriesView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
