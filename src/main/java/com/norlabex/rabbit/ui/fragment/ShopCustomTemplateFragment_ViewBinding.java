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
 * Binds the list and refresh layout of ShopCustomTemplateFragment and clears both fields on
 * unbind.
 */
public class ShopCustomTemplateFragment_ViewBinding implements Unbinder {
  private ShopCustomTemplateFragment target;

  /**
   * Annotated for the UI thread, where views may be touched.
   */
  @UiThread
  public ShopCustomTemplateFragment_ViewBinding(ShopCustomTemplateFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when its id is absent from source or the
    // view has the wrong type, with the quoted field name in the message.
    target.shopsListRlv = Utils.findRequiredViewAsType(source, R.id.shopsListRlv, "field 'shopsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCustomTemplateFragment target = this.target;
    // Repeat unbind calls throw here because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopsListRlv = null;
    target.mallSRL = null;
  }
}
