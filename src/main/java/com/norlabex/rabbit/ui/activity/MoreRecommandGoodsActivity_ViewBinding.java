/*
 * Binds the recommended-goods screen's list, back icon, title, refresh layout and empty view into
 * a MoreRecommandGoodsActivity with Butter Knife's helpers. The back icon's clicks go to the
 * activity's onClick. unbind() may run once; it clears every field it set and removes the one
 * listener it added.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreRecommandGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() so a repeat call is detected.
   */
  private MoreRecommandGoodsActivity target;

  /**
   * Kept so unbind() can detach the listener from the back icon.
   */
  private View backIVView;

  @UiThread
  public MoreRecommandGoodsActivity_ViewBinding(MoreRecommandGoodsActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreRecommandGoodsActivity_ViewBinding(final MoreRecommandGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    // One lookup serves both the backIV field and the click listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if its id is absent or of another type, naming the field in the
    // message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRecommandGoodsActivity target = this.target;
    // A second unbind() throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListRlv = null;
    target.backIV = null;
    target.titleTV = null;
    target.mallSRL = null;
    target.emptyRl = null;

    // Detaching the listener stops the view holding the activity through the anonymous listener.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
