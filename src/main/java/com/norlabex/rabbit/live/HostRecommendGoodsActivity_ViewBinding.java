/*
 * Connects HostRecommendGoodsActivity's annotated view fields and its back-button click to views
 * found under a root view, and undoes this on unbind. The single-argument constructor uses the
 * activity window's decor view as that root. Every lookup is required, so a missing id or a view
 * of the wrong type throws while the binding is built. unbind clears the fields and the click
 * listener. A second call throws IllegalStateException, because the target is already null.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HostRecommendGoodsActivity_ViewBinding implements Unbinder {
  private HostRecommendGoodsActivity target;

  /**
   * Holds the back-button view so that unbind can detach its click listener.
   */
  private View view2131297380;

  @UiThread
  public HostRecommendGoodsActivity_ViewBinding(HostRecommendGoodsActivity target) {
    // Searches the whole window content, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostRecommendGoodsActivity_ViewBinding(final HostRecommendGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given class. The quoted text names
    // the field in the error message.
    target.titlebarRL = Utils.findRequiredViewAsType(source, R.id.cl_recommend_goods_titlebar, "field 'titlebarRL'", ConstraintLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_recommend_goods_avatar, "field 'mAvatar'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_goods_title_name, "field 'mTitleName'", TextView.class);
    target.mRecommendGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods_list, "field 'mRecommendGoodsRv'", RecyclerView.class);
    target.mRecommendGoodsSrl = Utils.findRequiredViewAsType(source, R.id.srl_recommend_goods, "field 'mRecommendGoodsSrl'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.nsv_host_recommend_empty, "field 'mEmptyLayout'", NestedScrollView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_goods_name, "field 'mUserName'", TextView.class);
    target.mRecommendGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_goods_num, "field 'mRecommendGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recommend_goods_back, "method 'onClick'");
    view2131297380 = view;
    // Uses ButterKnife's debouncing listener, which ignores a repeat click that arrives in quick
    // succession, then forwards the click to the activity's onClick.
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
    HostRecommendGoodsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.titlebarRL = null;
    target.mAvatar = null;
    target.appBarLayout = null;
    target.mTitleName = null;
    target.mRecommendGoodsRv = null;
    target.mRecommendGoodsSrl = null;
    target.mEmptyLayout = null;
    target.mUserName = null;
    target.mRecommendGoodsNum = null;

    // Detaches the listener so the back view no longer refers to the activity.
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
