/*
 * Binds the views of the HostDetailsActivity layout into the activity's fields and sends clicks on
 * five views to the activity's onClick. The constructor looks up each view by id under the given
 * root, casts it to the declared type and stores it on the target. For each clickable view it also
 * keeps its own reference, so unbind can later detach that view's listener. unbind reverses the
 * binding by nulling the activity's fields and removing the listeners, and it may run only once
 * per instance.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HostDetailsActivity target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept only so
   * unbind can clear its click listener.
   */
  private View view2131297328;

  private View view2131297329;

  private View view2131298160;

  private View view2131297544;

  private View view2131297545;

  @UiThread
  public HostDetailsActivity_ViewBinding(HostDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostDetailsActivity_ViewBinding(final HostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both the mTitleBack field and the click
    // listener; the description string only feeds the exception message thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_host_details_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = Utils.castView(view, R.id.iv_host_details_back, "field 'mTitleBack'", ImageView.class);
    view2131297328 = view;
    // All five listeners forward to the same target.onClick, so the activity must tell the sources
    // apart by the view it receives; the debouncing base class drops repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these lookups throws if the id is missing or the view is not of the given class, so
    // the layout must contain every one of these views.
    target.titlebarRL = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebarRL'", ConstraintLayout.class);
    target.mAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_host_details_avatar_bg, "field 'mAvatarBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_host_details_title_name, "field 'mTitleName'", TextView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.cl_host_details_head, "field 'mHeadLayout'", ConstraintLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_host_details_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_host_details_content, "field 'mContentVp'", ViewPager.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_host_details_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_details_name, "field 'mHostName'", TextView.class);
    target.mSerial = Utils.findRequiredViewAsType(source, R.id.tv_host_details_serial, "field 'mSerial'", TextView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.tv_host_details_signature, "field 'mSignature'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.tv_host_details_fans_num, "field 'mFansNum'", TextView.class);
    target.mFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_host_details_follow_num, "field 'mFollowNum'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_host_details_like_num, "field 'mLikeNum'", TextView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.ll_host_details_like, "field 'mLikeLayout'", LinearLayout.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_host_details_goods_num, "field 'mGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_host_details_follow, "field 'mFollowBtn' and method 'onClick'");
    target.mFollowBtn = Utils.castView(view, R.id.iv_host_details_follow, "field 'mFollowBtn'", ImageView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the two below are bound only for clicks and are not stored on the activity, so
    // they need no field to clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_host_recommend_goods, "method 'onClick'");
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_host_details_fans, "method 'onClick'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_host_details_follow, "method 'onClick'");
    view2131297545 = view;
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
    HostDetailsActivity target = this.target;
    // A second call fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds its old views after unbinding.
    target.mTitleBack = null;
    target.titlebarRL = null;
    target.mAvatarBg = null;
    target.appBarLayout = null;
    target.mTitleName = null;
    target.mHeadLayout = null;
    target.mIndicator = null;
    target.mContentVp = null;
    target.mAvatar = null;
    target.mHostName = null;
    target.mSerial = null;
    target.mSignature = null;
    target.mFansNum = null;
    target.mFollowNum = null;
    target.mLikeNum = null;
    target.mLikeLayout = null;
    target.mGoodsNum = null;
    target.mFollowBtn = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives unbinding would otherwise keep the activity reachable.
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
  }
}
