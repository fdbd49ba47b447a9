/*
 * Binds the views of NewMainFragment's layout into the fragment's fields and routes clicks on the
 * address text to the fragment's onClick. The constructor looks up each view by id under the given
 * root and checks its type, so it must run before the fragment touches any of these fields. unbind
 * undoes the work by nulling every field and detaching the one click listener. It may run only
 * once per binding; a second call throws.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound fragment and the single clickable view so that unbind can undo exactly what the
 * constructor set up.
 */
public class NewMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled as the first step of unbind; a null value is how unbind
   * detects that it was already called.
   */
  private NewMainFragment target;

  /**
   * Keeps the address view that received a listener so unbind can detach it without looking it up
   * again.
   */
  private View view2131298861;

  /**
   * Must run on the UI thread; source is the root of the inflated layout, and every id below must
   * exist under it.
   */
  @UiThread
  public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted field name goes into that message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCardBanner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'mCardBanner'", CardView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_new_mian, "field 'mBanner'", MZBannerView.class);
    target.mSecondaryEntranceRv = Utils.findRequiredViewAsType(source, R.id.rv_secondary_entrance, "field 'mSecondaryEntranceRv'", RecyclerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_new_main_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_new_main_title, "field 'mTitleBar'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once and then cast, and the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_new_main_address, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = Utils.castView(view, R.id.tv_new_main_address, "field 'mAddressTv'", TextView.class);
    // Stored before the listener is attached so unbind has the exact view to clear.
    view2131298861 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment's onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.mAddressBg = Utils.findRequiredViewAsType(source, R.id.tv_new_main_address_bg, "field 'mAddressBg'", TextView.class);
    target.mAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_new_main_address, "field 'mAddressArrow'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_new_main, "field 'mIndicator'", MagicIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentViewPager'", QMUIViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The four fixed cells (left/right, top/bottom) each bind a title, description, cover image
    // and click text, 16 fields in all.
    target.mFixedLeftTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_top_title, "field 'mFixedLeftTopTitle'", TextView.class);
    target.mFixedLeftTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_top_desc, "field 'mFixedLeftTopDesc'", TextView.class);
    target.mFixedLeftTopCover = Utils.findRequiredViewAsType(source, R.id.iv_left_top_cover, "field 'mFixedLeftTopCover'", ImageView.class);
    target.mFixedLeftTopClick = Utils.findRequiredViewAsType(source, R.id.tv_left_top_click, "field 'mFixedLeftTopClick'", TextView.class);
    target.mFixedRightTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_top_title, "field 'mFixedRightTopTitle'", TextView.class);
    target.mFixedRightTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_top_desc, "field 'mFixedRightTopDesc'", TextView.class);
    target.mFixedRightTopCover = Utils.findRequiredViewAsType(source, R.id.iv_right_top_cover, "field 'mFixedRightTopCover'", ImageView.class);
    target.mFixedRightTopClick = Utils.findRequiredViewAsType(source, R.id.tv_right_top_click, "field 'mFixedRightTopClick'", TextView.class);
    target.mFixedLeftBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_title, "field 'mFixedLeftBottomTitle'", TextView.class);
    target.mFixedLeftBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_desc, "field 'mFixedLeftBottomDesc'", TextView.class);
    target.mFixedLeftBottomCover = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom_cover, "field 'mFixedLeftBottomCover'", ImageView.class);
    target.mFixedLeftBottomClick = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_click, "field 'mFixedLeftBottomClick'", TextView.class);
    target.mFixedRightBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_title, "field 'mFixedRightBottomTitle'", TextView.class);
    target.mFixedRightBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_desc, "field 'mFixedRightBottomDesc'", TextView.class);
    target.mFixedRightBottomCover = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom_cover, "field 'mFixedRightBottomCover'", ImageView.class);
    target.mFixedRightBottomClick = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_click, "field 'mFixedRightBottomClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.mCardBanner = null;
    target.mBanner = null;
    target.mSecondaryEntranceRv = null;
    target.mMarketingRecyclerView = null;
    target.mTitleBar = null;
    target.mAddressTv = null;
    target.mAddressBg = null;
    target.mAddressArrow = null;
    target.mIndicator = null;
    target.mContentViewPager = null;
    target.mRefreshLayout = null;
    target.mFixedLeftTopTitle = null;
    target.mFixedLeftTopDesc = null;
    target.mFixedLeftTopCover = null;
    target.mFixedLeftTopClick = null;
    target.mFixedRightTopTitle = null;
    target.mFixedRightTopDesc = null;
    target.mFixedRightTopCover = null;
    target.mFixedRightTopClick = null;
    target.mFixedLeftBottomTitle = null;
    target.mFixedLeftBottomDesc = null;
    target.mFixedLeftBottomCover = null;
    target.mFixedLeftBottomClick = null;
    target.mFixedRightBottomTitle = null;
    target.mFixedRightBottomDesc = null;
    target.mFixedRightBottomCover = null;
    target.mFixedRightBottomClick = null;

    // The listener is detached first; it captures the fragment, so leaving it on the view would
    // keep the fragment reachable after unbind.
    view2131298861.setOnClickListener(null);
    view2131298861 = null;
  }
}
