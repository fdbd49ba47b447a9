// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of RecommandCateFragment1's layout to its fields on construction and clears
 * them again in unbind.
 */
public class RecommandCateFragment1_ViewBinding implements Unbinder {
  private RecommandCateFragment1 target;

  @UiThread
  public RecommandCateFragment1_ViewBinding(RecommandCateFragment1 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class; the quoted text names the field in that message.
    target.cateListView = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateListView'", RecyclerView.class);
    target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandCateFragment1 target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind call fail here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateListView = null;
    target.videoSRL = null;
    target.emptyRl = null;
  }
}
