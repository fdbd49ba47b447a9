/*
 * Connects an AudienceFragment's view fields and its click handling to the views under a given
 * root view, and later detaches them. The constructor looks up each required id in source, casts
 * the view to the field's declared type and assigns it onto the target. Eight clickable views also
 * get a debouncing listener that forwards the clicked view to target.onClickVie, and each is kept
 * in a private field so unbind can reach it. unbind may run only once after construction: it nulls
 * the target's fields, removes every listener and drops the held views, and a second call throws
 * IllegalStateException.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.im.panel.InputPanel;
import com.norlabex.rabbit.views.like.HeartLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudienceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which also serves as the "already
   * unbound" marker.
   */
  private AudienceFragment target;

  /**
   * These eight views are held only so unbind can clear their listeners: four of them are also
   * fragment fields, while the host layout, shop, share and like views exist here only as click
   * targets.
   */
  private View mSendMessageTvView;

  private View mAdminIvView;

  private View mFollowBtnView;

  private View mSoftKeyBoradBlankView;

  private View mHostLayoutView;

  private View mShopView;

  private View mShareView;

  private View mLikeView;

  @UiThread
  public AudienceFragment_ViewBinding(final AudienceFragment target, View source) {
    this.target = target;

    View view;
    target.mAvatarRv = Utils.findRequiredViewAsType(source, R.id.rv_living_audience_avatar, "field 'mAvatarRv'", RecyclerView.class);
    target.mMessageLv = Utils.findRequiredViewAsType(source, R.id.lv_living_message, "field 'mMessageLv'", ListView.class);
    target.mRoomRl = Utils.findRequiredViewAsType(source, R.id.rl_audience_room, "field 'mRoomRl'", RelativeLayout.class);
    target.mAudienceTool = Utils.findRequiredViewAsType(source, R.id.ll_audience_tool, "field 'mAudienceTool'", LinearLayout.class);
    target.mLvingUserNum = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'mLvingUserNum'", TextView.class);
    target.mInputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mInputPanel'", InputPanel.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.hl_audience_heart, "field 'mHeartLayout'", HeartLayout.class);
    // Looked up and cast in two steps because the same view is needed both as a typed field and as
    // the holder of a listener.
    view = Utils.findRequiredView(source, R.id.tv_audience_sendmessage, "field 'mSendMessageTv' and method 'onClickVie'");
    target.mSendMessageTv = Utils.castView(view, R.id.tv_audience_sendmessage, "field 'mSendMessageTv'", TextView.class);
    mSendMessageTvView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClickVie has to tell the eight sources apart by its id.
        target.onClickVie(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audience_manage, "field 'mAdiminIv' and method 'onClickVie'");
    target.mAdiminIv = Utils.castView(view, R.id.iv_audience_manage, "field 'mAdiminIv'", ImageView.class);
    mAdminIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    target.mHostAvatar = Utils.findRequiredViewAsType(source, R.id.civ_living_avatar, "field 'mHostAvatar'", CircleImageView.class);
    target.mHostName = Utils.findRequiredViewAsType(source, R.id.tv_living_name, "field 'mHostName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audience_follow, "field 'mFollowBtn' and method 'onClickVie'");
    target.mFollowBtn = Utils.castView(view, R.id.iv_audience_follow, "field 'mFollowBtn'", ImageView.class);
    mFollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_softkeybroad_blank, "field 'mSoftKeyBoradBlank' and method 'onClickVie'");
    target.mSoftKeyBoradBlank = Utils.castView(view, R.id.tv_softkeybroad_blank, "field 'mSoftKeyBoradBlank'", TextView.class);
    mSoftKeyBoradBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    // Bound only for clicks; the fragment has no field for this view or for the shop, share and
    // like views below.
    view = Utils.findRequiredView(source, R.id.cl_living_host, "method 'onClickVie'");
    mHostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audience_shop, "method 'onClickVie'");
    mShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audience_share, "method 'onClickVie'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audience_like, "method 'onClickVie'");
    mLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVie(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the remaining lines can still reach the
    // fragment.
    AudienceFragment target = this.target;
    // Calling unbind twice fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.mAvatarRv = null;
    target.mMessageLv = null;
    target.mRoomRl = null;
    target.mAudienceTool = null;
    target.mLvingUserNum = null;
    target.mInputPanel = null;
    target.mHeartLayout = null;
    target.mSendMessageTv = null;
    target.mAdiminIv = null;
    target.mHostAvatar = null;
    target.mHostName = null;
    target.mFollowBtn = null;
    target.mSoftKeyBoradBlank = null;

    // Each anonymous listener captures target, so it has to be removed; otherwise the views would
    // keep the fragment reachable.
    mSendMessageTvView.setOnClickListener(null);
    mSendMessageTvView = null;
    mAdminIvView.setOnClickListener(null);
    mAdminIvView = null;
    mFollowBtnView.setOnClickListener(null);
    mFollowBtnView = null;
    mSoftKeyBoradBlankView.setOnClickListener(null);
    mSoftKeyBoradBlankView = null;
    mHostLayoutView.setOnClickListener(null);
    mHostLayoutView = null;
    mShopView.setOnClickListener(null);
    mShopView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mLikeView.setOnClickListener(null);
    mLikeView = null;
  }
}
