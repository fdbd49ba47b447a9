/*
 * Attaches the shop detail screen's views to fields of ShopDetailActivity and sends clicks from
 * six views to its single onClick(View) method. The two-argument constructor finds each view by id
 * under the source, checks its type and stores it. The one-argument constructor uses the window's
 * decor view as source. unbind() clears every field the constructor set, detaches each listener,
 * and works only once for each binding object.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which makes any later unbind call throw.
   */
  private ShopDetailActivity target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners. backIv, btn_wen
   * and btn_msg have no activity field, so these references are the only handle on them.
   */
  private View shareViewId;

  private View shouViewId;

  private View shouedViewId;

  private View backIvView;

  private View btnWenView;

  private View btnMsgView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the whole window as root, so the activity's content view must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another class, with the quoted
    // field name in the message.
    target.Nametv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Nametv'", TextView.class);
    target.Pricetv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'Pricetv'", TextView.class);
    target.Sizetv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'Sizetv'", TextView.class);
    target.Moneytv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'Moneytv'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.Moneytype = Utils.findRequiredViewAsType(source, R.id.type_money, "field 'Moneytype'", TextView.class);
    target.Zufangtype = Utils.findRequiredViewAsType(source, R.id.type_zufang, "field 'Zufangtype'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_img = Utils.findRequiredViewAsType(source, R.id.tv_address_img, "field 'tv_address_img'", ImageView.class);
    // shareIv is both stored on the activity and wired for clicks. The activity hides it when a
    // shop has no share data.
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareViewId = view;
    // The debouncing listener ignores a click arriving right after another one, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The collect and collected icons both route to onClick, which picks the collect or cancel
    // request by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.shouIv, "field 'shouIv' and method 'onClick'");
    target.shouIv = Utils.castView(view, R.id.shouIv, "field 'shouIv'", ImageView.class);
    shouViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouedIv, "field 'shouedIv' and method 'onClick'");
    target.shouedIv = Utils.castView(view, R.id.shouedIv, "field 'shouedIv'", ImageView.class);
    shouedViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The back, consult and message buttons are bound for their clicks only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wen, "method 'onClick'");
    btnWenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled, so the activity stops referencing views that
    // are being destroyed.
    target.Nametv = null;
    target.Pricetv = null;
    target.Sizetv = null;
    target.Moneytv = null;
    target.type = null;
    target.Moneytype = null;
    target.Zufangtype = null;
    target.descTv = null;
    target.tv_address = null;
    target.tv_address_img = null;
    target.shareIv = null;
    target.viewpager = null;
    target.shouIv = null;
    target.shouedIv = null;
    target.name = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // teardown.
    shareViewId.setOnClickListener(null);
    shareViewId = null;
    shouViewId.setOnClickListener(null);
    shouViewId = null;
    shouedViewId.setOnClickListener(null);
    shouedViewId = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnWenView.setOnClickListener(null);
    btnWenView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
  }
}
