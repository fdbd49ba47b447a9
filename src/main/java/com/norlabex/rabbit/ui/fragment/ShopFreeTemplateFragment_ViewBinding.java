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
 * Binds the refresh layout and list of ShopFreeTemplateFragment on construction; unbind clears
 * both.
 */
public class ShopFreeTemplateFragment_ViewBinding implements Unbinder {
  private ShopFreeTemplateFragment target;

  @UiThread
  public ShopFreeTemplateFragment_ViewBinding(ShopFreeTemplateFragment target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException if mallSRL or shopsListRlv is missing from source or is
    // not of the named class.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.shopsListRlv = Utils.findRequiredViewAsType(source, R.id.shopsListRlv, "field 'shopsListRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFreeTemplateFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's hold on the two views.
    target.mallSRL = null;
    target.shopsListRlv = null;
  }
}
