// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds videoSRL and videoListRlv of SingleVideoDetailFragment from source and releases them in
 * unbind.
 */
public class SingleVideoDetailFragment_ViewBinding implements Unbinder {
  private SingleVideoDetailFragment target;

  @UiThread
  public SingleVideoDetailFragment_ViewBinding(SingleVideoDetailFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a SmartRefreshLayout makes this throw
    // IllegalStateException naming videoSRL.
    target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
    // videoListRlv must be a RecyclerView under the same source.
    target.videoListRlv = Utils.findRequiredViewAsType(source, R.id.videoListRlv, "field 'videoListRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleVideoDetailFragment target = this.target;
    // Guards against a double unbind: target is nulled just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSRL = null;
    target.videoListRlv = null;
  }
}
