/*
 * Connects HostLivingFragment to its inflated layout. The constructor looks up six views by id and
 * writes them into the fragment's fields. It also routes clicks on five more views to the
 * fragment's onClick through debouncing listeners. unbind reverses all of this and may run only
 * once per binding.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HostLivingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it first so a repeated call is
     * detected.
     */
    private HostLivingFragment target;

    /**
     * The click views are kept so unbind can detach their listeners.
     */
    private View clLivingHostView;
    private View ivLivingManageView;
    private View ivLivingShopView;
    private View ivLivingBeautyView;
    private View ivLivingFlipView;

    @UiThread
    public HostLivingFragment_ViewBinding(HostLivingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type. The quoted text
        // names the field in that error.
        target.mAvatarRv = Utils.findRequiredViewAsType(source, R.id.rv_living_audience_avatar, "field 'mAvatarRv'", RecyclerView.class);
        target.mChatroomLv = Utils.findRequiredViewAsType(source, R.id.lv_living_chatroom, "field 'mChatroomLv'", ListView.class);
        target.mHostAvatar = Utils.findRequiredViewAsType(source, R.id.civ_living_avatar, "field 'mHostAvatar'", CircleImageView.class);
        target.mHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_living_name, "field 'mHostName'", TextView.class);
        target.mLvingUserNum = Utils.findRequiredViewAsType(source, R.id.tv_living_num, "field 'mLvingUserNum'", TextView.class);
        target.mLvingLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_host_living_like_num, "field 'mLvingLikeNum'", TextView.class);
        View cl_living_host = Utils.findRequiredView(source, R.id.cl_living_host, "method 'onClick'");
        clLivingHostView = cl_living_host;
        // Each listener captures the fragment and forwards to onClick. Debouncing stops a quick
        // double tap from opening two popups.
        cl_living_host.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View iv_living_manage = Utils.findRequiredView(source, R.id.iv_living_manage, "method 'onClick'");
        ivLivingManageView = iv_living_manage;
        iv_living_manage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View iv_living_shop = Utils.findRequiredView(source, R.id.iv_living_shop, "method 'onClick'");
        ivLivingShopView = iv_living_shop;
        iv_living_shop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View iv_living_beauty = Utils.findRequiredView(source, R.id.iv_living_beauty, "method 'onClick'");
        ivLivingBeautyView = iv_living_beauty;
        iv_living_beauty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View iv_living_flip = Utils.findRequiredView(source, R.id.iv_living_flip, "method 'onClick'");
        ivLivingFlipView = iv_living_flip;
        iv_living_flip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HostLivingFragment target = this.target;
        // A second unbind throws IllegalStateException instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled, so fragment code running later must null-check views, as
        // handleMessage does for the like counter.
        target.mAvatarRv = null;
        target.mChatroomLv = null;
        target.mHostAvatar = null;
        target.mHostName = null;
        target.mLvingUserNum = null;
        target.mLvingLikeNum = null;

        // Detaching each listener drops the view's path back to the fragment through the captured
        // target.
        clLivingHostView.setOnClickListener(null);
        clLivingHostView = null;
        ivLivingManageView.setOnClickListener(null);
        ivLivingManageView = null;
        ivLivingShopView.setOnClickListener(null);
        ivLivingShopView = null;
        ivLivingBeautyView.setOnClickListener(null);
        ivLivingBeautyView = null;
        ivLivingFlipView.setOnClickListener(null);
        ivLivingFlipView = null;
    }
}
