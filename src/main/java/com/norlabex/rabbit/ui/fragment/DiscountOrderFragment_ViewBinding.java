// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven DiscountOrderFragment fields: a refresh layout, a list, an empty view and four other
 * views, and clears all seven in unbind.
 */
public class DiscountOrderFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, then set to null.
   */
  private DiscountOrderFragment target;

  /**
   * UI-thread only; the source view must contain every id looked up below.
   */
  @UiThread
  public DiscountOrderFragment_ViewBinding(DiscountOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
    // The emptyRl field is read from the id emptyRls, not emptyRl, so the layout must keep that id
    // for binding to succeed.
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRls, "field 'emptyRl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The tag field is a TextView bound by id; it is unrelated to View's own setTag/getTag.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.gaga = Utils.findRequiredViewAsType(source, R.id.gaga, "field 'gaga'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountOrderFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view after
    // unbinding.
    target.refreshLayout = null;
    target.financingRlv = null;
    target.emptyRl = null;
    target.rl = null;
    target.tag = null;
    target.tv_name = null;
    target.gaga = null;
  }
}
