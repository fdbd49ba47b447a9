/*
 * Connects UsedShopDetailsActivity's annotated fields and its OnClick handler to real views. The
 * constructor looks up each required view under the given root and assigns it into the activity.
 * It then attaches debounced click listeners to the back arrow and the leave-message button, and
 * both forward to OnClick. unbind reverses all of this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UsedShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UsedShopDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners later.
   */
  private View view2131296413;

  private View view2131299048;

  @UiThread
  public UsedShopDetailsActivity_ViewBinding(UsedShopDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedShopDetailsActivity_ViewBinding(final UsedShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mImgsRv = Utils.findRequiredViewAsType(source, R.id.rv_used_shop_imgs, "field 'mImgsRv'", RecyclerView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_used_shop_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_used_shop_name, "field 'mName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_used_shop_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_used_shop_content, "field 'mGoodsContent'", TextView.class);
    target.mGoodsBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_used_shop_browse_num, "field 'mGoodsBrowseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    view2131296413 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used_shop_leave_btn, "method 'OnClick'");
    view2131299048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedShopDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mImgsRv = null;
    target.mAvatar = null;
    target.mName = null;
    target.mGoodsPrice = null;
    target.mGoodsContent = null;
    target.mGoodsBrowseNum = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131299048.setOnClickListener(null);
    view2131299048 = null;
  }
}
