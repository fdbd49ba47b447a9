/*
 * Connects a GroupBuyActivity to the views of its layout through ButterKnife. The constructor
 * finds each view by id and assigns it to the activity's fields. It sends clicks on backIV1,
 * customerBtn, singleRl and groupRl to the activity's single onClick method. Those four views are
 * also kept in this object, so unbind can detach their listeners after it nulls the activity's
 * fields. The layout must be set before construction, and a second unbind throws
 * IllegalStateException.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses that null to reject a repeat call.
   */
  private GroupBuyActivity target;

  /**
   * The four private View fields exist so unbind can reach the views whose click listeners it must
   * remove.
   */
  private View backIv1View;

  private View customerBtnView;

  private View singleRlView;

  private View groupRlView;

  /**
   * Searches from the window's decor view, so the activity's layout has to be set before this
   * runs.
   */
  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes ButterKnife's Utils throw
   * IllegalStateException with the quoted description. Fields bound before the failure stay
   * assigned.
   */
  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // backIV gets only a field; the click listener is attached to backIV1 instead.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backIV1, "field 'backIV1' and method 'onClick'");
    target.backIV1 = Utils.castView(view, R.id.backIV1, "field 'backIV1'", ImageView.class);
    backIv1View = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which has to tell the views apart by the View
        // passed in.
        target.onClick(v);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.bannerVp, "field 'bannerVp'", ViewPager.class);
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.personNum, "field 'personNum'", TextView.class);
    target.successNum = Utils.findRequiredViewAsType(source, R.id.successNum, "field 'successNum'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.customerBtn, "field 'customerBtn' and method 'onClick'");
    target.customerBtn = Utils.castView(view, R.id.customerBtn, "field 'customerBtn'", TextView.class);
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sinlgBuy = Utils.findRequiredViewAsType(source, R.id.sinlgBuy, "field 'sinlgBuy'", TextView.class);
    target.groupBuy = Utils.findRequiredViewAsType(source, R.id.groupBuy, "field 'groupBuy'", TextView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
    target.recycle_group = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'recycle_group'", RecyclerView.class);
    target.groupPersonRl = Utils.findRequiredViewAsType(source, R.id.groupPersonRl, "field 'groupPersonRl'", LinearLayout.class);
    // statusBar and lineView are bound as plain Views, so their widget class is not checked.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    // singleRl and groupRl have click bindings only, with no activity field. This object's fields
    // are the only references kept for them.
    view = Utils.findRequiredView(source, R.id.singleRl, "method 'onClick'");
    singleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupRl, "method 'onClick'");
    groupRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all the activity's view fields; activity code that reads them afterwards will see
    // null.
    target.titlebarLl = null;
    target.backIV = null;
    target.backIV1 = null;
    target.titleTV = null;
    target.nextIV = null;
    target.bannerVp = null;
    target.pagerIndexTv = null;
    target.moneyTv = null;
    target.costTv = null;
    target.personNum = null;
    target.successNum = null;
    target.descTv = null;
    target.titleTv = null;
    target.webview = null;
    target.customerBtn = null;
    target.sinlgBuy = null;
    target.groupBuy = null;
    target.img_video = null;
    target.scroll = null;
    target.img_picture = null;
    target.recycle_group = null;
    target.groupPersonRl = null;
    target.statusBar = null;
    target.lineView = null;

    // Clearing each listener also ends that anonymous listener's reference to the activity, which
    // it captured from the constructor.
    backIv1View.setOnClickListener(null);
    backIv1View = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    singleRlView.setOnClickListener(null);
    singleRlView = null;
    groupRlView.setOnClickListener(null);
    groupRlView = null;
  }
}
