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
 * Binds serviceRlv, refreshLayout and emptyRl for the fragment; refreshLayout is read from the
 * view with id R.id.mallSRL, so the field name and the id do not match.
 */
public class ProviderServiceFragment_ViewBinding implements Unbinder {
  private ProviderServiceFragment target;

  @UiThread
  public ProviderServiceFragment_ViewBinding(ProviderServiceFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes this constructor throw, and the message names the field.
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderServiceFragment target = this.target;
    // Repeat calls throw here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
  }
}
