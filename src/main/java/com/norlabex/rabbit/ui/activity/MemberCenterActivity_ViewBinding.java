/*
 * Connects MemberCenterActivity to its layout: it looks up each view under a root view by id,
 * checks its type, and stores it in the matching activity field. Two of these views, the title
 * back icon and the open button, are also click sources; both send clicks to the activity's single
 * onViewClick. Construct the binding once the content view exists, then call unbind once. unbind
 * nulls every field it set and removes both listeners, and a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.LevelProgressView;
import com.jianke.ui.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  /**
   * Raw references to the two clickable views, kept only so unbind can detach their listeners.
   */
  private View titleBackView;

  private View openBtnView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is absent or has the
    // wrong type, so binding stops at the first missing view.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tl_member_center_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_member_center_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Finds the view once, then castView checks its type for the field. The description names both
    // the field and the method, so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_member_center_title_back, "field 'mTitleBackIv' and method 'onViewClick'");
    target.mTitleBackIv = Utils.castView(view, R.id.iv_member_center_title_back, "field 'mTitleBackIv'", ImageView.class);
    // Saved before the listener is attached so unbind can reach the same view later.
    titleBackView = view;
    // The back icon and the open button share onViewClick, so that method has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_member_center_title_name, "field 'mTitleNameTv'", TextView.class);
    target.mMemberMessageRl = Utils.findRequiredViewAsType(source, R.id.rl_member_center_message_view, "field 'mMemberMessageRl'", RelativeLayout.class);
    target.mProgressLevel = Utils.findRequiredViewAsType(source, R.id.progress_member_center_level, "field 'mProgressLevel'", LevelProgressView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_member_center_view, "field 'mBannerView'", BannerViewPager.class);
    target.mMemberRightIndicator = Utils.findRequiredViewAsType(source, R.id.mi_member_center_right, "field 'mMemberRightIndicator'", MagicIndicator.class);
    target.mMemberRightVp = Utils.findRequiredViewAsType(source, R.id.vp_member_center_right, "field 'mMemberRightVp'", QMUIViewPager.class);
    target.mMemberOpenSign = Utils.findRequiredViewAsType(source, R.id.tv_member_center_open_sign, "field 'mMemberOpenSign'", TextView.class);
    target.mMemberAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_center_avatar, "field 'mMemberAvatar'", CircleImageView.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_center_name, "field 'mMemberName'", TextView.class);
    target.mMemberPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_member_center_prompt_content, "field 'mMemberPromptContent'", TextView.class);
    target.mMemberSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_center_save_money, "field 'mMemberSaveMoney'", TextView.class);
    target.mMemberSaveText = Utils.findRequiredViewAsType(source, R.id.tv_member_center_save_text, "field 'mMemberSaveText'", TextView.class);
    target.mMemberGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_member_center_growth_value, "field 'mMemberGrowthValue'", TextView.class);
    // Same pattern as the back icon: one view serves as both the mMemberOpenBtn field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_member_open_btn, "field 'mMemberOpenBtn' and method 'onViewClick'");
    target.mMemberOpenBtn = Utils.castView(view, R.id.tv_member_open_btn, "field 'mMemberOpenBtn'", TextView.class);
    openBtnView = view;
    // Debounced like the back icon, so rapid repeated taps are filtered before they reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mMemberLevelSignRl = Utils.findRequiredViewAsType(source, R.id.rl_member_center_level_sign, "field 'mMemberLevelSignRl'", RelativeLayout.class);
    target.mMemberLevelSignName = Utils.findRequiredViewAsType(source, R.id.tv_member_center_level_name, "field 'mMemberLevelSignName'", TextView.class);
    target.mMemberLevelSignBg = Utils.findRequiredViewAsType(source, R.id.iv_member_center_level_bg, "field 'mMemberLevelSignBg'", ImageView.class);
    target.mMemberCurrentGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_member_center_current_growth_value, "field 'mMemberCurrentGrowthValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it no longer needs
    // them.
    target.mToolbar = null;
    target.mTitleBar = null;
    target.appBarLayout = null;
    target.mTitleBackIv = null;
    target.mTitleNameTv = null;
    target.mMemberMessageRl = null;
    target.mProgressLevel = null;
    target.mBannerView = null;
    target.mMemberRightIndicator = null;
    target.mMemberRightVp = null;
    target.mMemberOpenSign = null;
    target.mMemberAvatar = null;
    target.mMemberName = null;
    target.mMemberPromptContent = null;
    target.mMemberSaveMoney = null;
    target.mMemberSaveText = null;
    target.mMemberGrowthValue = null;
    target.mMemberOpenBtn = null;
    target.mMemberLevelSignRl = null;
    target.mMemberLevelSignName = null;
    target.mMemberLevelSignBg = null;
    target.mMemberCurrentGrowthValue = null;

    // Both listeners are removed because each anonymous listener holds the activity as target;
    // without this, the views would keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
  }
}
