/*
 * Binds each online-user entry to a list row that shows its avatar, name and description. Tapping
 * a row opens a host-message popup for that user. The room id and the audience and manage-button
 * flags are fixed at construction and passed unchanged into every popup.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class OnlineAudienceAdapter extends CommonAdapter<OnlineUserListBean.UsersBean> {

    private AudienceAndShopPpw ppw;
    private boolean isShowBtn;
    private boolean isAudience;
    private int mRoomId;

    public OnlineAudienceAdapter(Context context, int layoutId, List<OnlineUserListBean.UsersBean> datas, int roomId, boolean isAudience,boolean isShowBtn) {
        super(context, layoutId, datas);
        this.mRoomId = roomId;
        this.isAudience = isAudience;
        this.isShowBtn = isShowBtn;
    }

    public void setPpwObject(AudienceAndShopPpw ppw) {
        this.ppw = ppw;
    }

    @Override
    protected void convert(ViewHolder holder, final OnlineUserListBean.UsersBean usersBean, int position) {
        // Shows the default_image_middle placeholder when no avatar is loaded. getUser_list() must
        // be non-null for every item, or binding throws when it calls getAvatar on it.
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,usersBean.getUser_list().getAvatar(), (ImageView) holder.getView(R.id.civ_audience_avatar));
        holder.setText(R.id.tv_audience_name,usersBean.getUser_list().getName());
        holder.setText(R.id.tv_audience_desc,usersBean.getUser_list().getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap, carrying the room id and this row's user id
                // so the popup acts on the user whose row was tapped.
                new XPopup.Builder(mContext)
                        .asCustom(new HostMessagePpw(mContext).isAudience(isAudience).isShowManageBtn(isShowBtn).setLivingRoomIdAndUserId(mRoomId,usersBean.getId()))
                        .show();
            }
        });
    }
}
