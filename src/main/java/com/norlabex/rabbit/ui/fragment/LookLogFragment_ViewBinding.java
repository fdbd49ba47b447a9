/*
 * Binds the views of a LookLogFragment layout to the fragment's fields and routes clicks on six
 * views to the fragment's onClick, and unbind later undoes all of it. The constructor looks up
 * each view by resource id inside the given source view, casts it to the field's type and stores
 * it on the target. unbind must run after the constructor and only once: it clears the fragment's
 * fields and detaches every listener this binder set.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookLogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null; a second unbind call uses that null to detect that the bindings
   * were already cleared.
   */
  private LookLogFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The last two have no
   * matching field on the fragment, so these references are the only handle on them.
   */
  private View imgTop1View;
  private View imgBotpull1View;
  private View imgTop2View;
  private View imgBotpull2View;
  private View lineFinishRlView;
  private View lineTypeRlView;

  @UiThread
  public LookLogFragment_ViewBinding(final LookLogFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from source or
    // the view has another type. A layout change therefore fails at bind time instead of leaving a
    // null field for later.
    target.time_status = Utils.findRequiredViewAsType(source, R.id.time_status, "field 'time_status'", TextView.class);
    target.finish_status = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finish_status'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.recycle_visit = Utils.findRequiredViewAsType(source, R.id.recycle_visit, "field 'recycle_visit'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener belong to the same instance.
    view = Utils.findRequiredView(source, R.id.img_top1, "field 'img_top1' and method 'onClick'");
    target.img_top1 = Utils.castView(view, R.id.img_top1, "field 'img_top1'", ImageView.class);
    imgTop1View = view;
    // Every listener forwards the clicked view to the one onClick, which must tell the views apart
    // by the view it receives. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_botpull1, "field 'img_botpull1' and method 'onClick'");
    target.img_botpull1 = Utils.castView(view, R.id.img_botpull1, "field 'img_botpull1'", ImageView.class);
    imgBotpull1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top2, "field 'img_top2' and method 'onClick'");
    target.img_top2 = Utils.castView(view, R.id.img_top2, "field 'img_top2'", ImageView.class);
    imgTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_botpull2, "field 'img_botpull2' and method 'onClick'");
    target.img_botpull2 = Utils.castView(view, R.id.img_botpull2, "field 'img_botpull2'", ImageView.class);
    imgBotpull2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // Only a click target: the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.lineFinishRl, "method 'onClick'");
    lineFinishRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineTypeRl, "method 'onClick'");
    lineTypeRlView = view;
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
    LookLogFragment target = this.target;
    // A null target left by an earlier call makes a second call throw here. Without this check it
    // would fail later on the listener references, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_status = null;
    target.finish_status = null;
    target.mRecyclerView = null;
    target.recycle_visit = null;
    target.img_top1 = null;
    target.img_botpull1 = null;
    target.img_top2 = null;
    target.img_botpull2 = null;
    target.line = null;
    target.refreshLayout = null;
    target.emptyRl = null;

    // Listeners are detached because each anonymous listener references the fragment, so the views
    // would otherwise keep it reachable.
    imgTop1View.setOnClickListener(null);
    imgTop1View = null;
    imgBotpull1View.setOnClickListener(null);
    imgBotpull1View = null;
    imgTop2View.setOnClickListener(null);
    imgTop2View = null;
    imgBotpull2View.setOnClickListener(null);
    imgBotpull2View = null;
    lineFinishRlView.setOnClickListener(null);
    lineFinishRlView = null;
    lineTypeRlView.setOnClickListener(null);
    lineTypeRlView = null;
  }
}
