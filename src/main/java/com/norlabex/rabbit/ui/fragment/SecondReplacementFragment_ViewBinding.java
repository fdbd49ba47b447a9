/*
 * Fills the view fields of SecondReplacementFragment from an inflated layout and later clears
 * them: the constructor looks up the list, the refresh layout and the empty-state container by id,
 * and unbind releases all three.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondReplacementFragment_ViewBinding implements Unbinder {
  private SecondReplacementFragment target;

  @UiThread
  public SecondReplacementFragment_ViewBinding(SecondReplacementFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_second_replacement_list,
        "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_second_replacement,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondReplacementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyRl = null;
  }
}
