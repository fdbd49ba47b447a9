/*
 * Binds IdentifyActivity's three text views by id and sends clicks on backIV and nextTV to its
 * onClick. The constructor fails on any missing view, and unbind reverses the binding once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  private IdentifyActivity target;

  private View backIvClickView;
  private View nextTvClickView;

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    // The decor view is the search root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the string names the field in that
    // error.
    target.titileTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titileTv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nextTV has only a click handler and no field, so only the view is kept, for unbind to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onClick'");
    nextTvClickView = view;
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
    IdentifyActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileTv = null;
    target.tv_name = null;
    target.tv_id_number = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    nextTvClickView.setOnClickListener(null);
    nextTvClickView = null;
  }
}
