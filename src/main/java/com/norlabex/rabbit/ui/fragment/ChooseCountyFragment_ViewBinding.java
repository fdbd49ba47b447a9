/*
 * Connects ChooseCountyFragment to its inflated layout. The constructor looks up the list and the
 * three tab views, stores them in the fragment's fields and sends clicks on each tab to the
 * fragment's onClick. unbind undoes all of this and may be called only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ChooseCountyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ChooseCountyFragment target;

  /**
   * The tab views are kept here so that unbind can detach their click listeners after clearing the
   * fragment's fields.
   */
  private View provinceView;
  private View cityView;
  private View countyView;

  @UiThread
  public ChooseCountyFragment_ViewBinding(final ChooseCountyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if the id is missing from the layout, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_county, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_province, "field 'mProvinceTv' and method 'onClick'");
    target.mProvinceTv = Utils.castView(view, R.id.tv_choose_province, "field 'mProvinceTv'", TextView.class);
    provinceView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession before passing one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'mCityTv' and method 'onClick'");
    target.mCityTv = Utils.castView(view, R.id.tv_choose_city, "field 'mCityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_county, "field 'mCountyTv' and method 'onClick'");
    target.mCountyTv = Utils.castView(view, R.id.tv_choose_county, "field 'mCountyTv'", TextView.class);
    countyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCountyFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProvinceTv = null;
    target.mCityTv = null;
    target.mCountyTv = null;

    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    countyView.setOnClickListener(null);
    countyView = null;
  }
}
