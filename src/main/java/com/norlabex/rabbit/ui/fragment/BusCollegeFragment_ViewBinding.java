/*
 * Fills BusCollegeFragment's five view fields from a root view and sends clicks on moreTv,
 * classMoreTv and courseMoreTv to target.onClick through debouncing listeners. unbind may run only
 * once: it nulls the fields, removes those listeners and drops the held views, and a second call
 * throws.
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

public class BusCollegeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BusCollegeFragment target;

  private View mMoreTvView;

  private View mClassMoreTvView;

  private View mCourseMoreTvView;

  @UiThread
  public BusCollegeFragment_ViewBinding(final BusCollegeFragment target, View source) {
    this.target = target;

    View view;
    // moreTv is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onClick'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    mMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kwonledgeRlv = Utils.findRequiredViewAsType(source, R.id.kwonledgeRlv, "field 'kwonledgeRlv'", RecyclerView.class);
    target.classRlv = Utils.findRequiredViewAsType(source, R.id.classRlv, "field 'classRlv'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.courseRlv = Utils.findRequiredViewAsType(source, R.id.courseRlv, "field 'courseRlv'", RecyclerView.class);
    // classMoreTv and courseMoreTv have no field; they are held only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.classMoreTv, "method 'onClick'");
    mClassMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseMoreTv, "method 'onClick'");
    mCourseMoreTvView = view;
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
    BusCollegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTv = null;
    target.kwonledgeRlv = null;
    target.classRlv = null;
    target.recycleType = null;
    target.courseRlv = null;

    // The listeners capture the fragment, so they are removed before the views are dropped.
    mMoreTvView.setOnClickListener(null);
    mMoreTvView = null;
    mClassMoreTvView.setOnClickListener(null);
    mClassMoreTvView = null;
    mCourseMoreTvView.setOnClickListener(null);
    mCourseMoreTvView = null;
  }
}
