/*
 * Binds the avatars of online users into list rows. Tapping any avatar opens an AudienceAndShopPpw
 * in audience mode (type 1) for the same room, passing on this adapter's room id and its two
 * flags.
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

public class AudienceAvatarAdapter extends CommonAdapter<OnlineUserListBean.UsersBean> {


    private int mRoomId;
    private boolean isAudience;
    private boolean isShowBtn;

    /**
     * The room id and both flags are held only so each tap can hand them to the popup it opens.
     */
    public AudienceAvatarAdapter(Context context, int layoutId, List<OnlineUserListBean.UsersBean> datas, int roomId, boolean isAudience, boolean isShowBtn) {
        super(context, layoutId, datas);
        mRoomId = roomId;
        this.isAudience = isAudience;
        this.isShowBtn = isShowBtn;
    }

    @Override
    protected void convert(ViewHolder holder, OnlineUserListBean.UsersBean usersBean, int position) {
        // Loads the user's avatar into the row's image view through ShowImageUtils, with
        // default_image_middle also passed in.
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, usersBean.getUser_list().getAvatar(), (ImageView) holder.getView(R.id.civ_audience_avatar));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudienceAndShopPpw audienceAndShopPpw = new AudienceAndShopPpw(mContext);
                // The flags and type are set before show, because the popup reads them when it is
                // created.
                audienceAndShopPpw.setIsAudienceAndIsShowBtn(isAudience,isShowBtn).setTitleAndType("在线观众",1,mRoomId, Integer.valueOf(usersBean.getId()));
                new XPopup.Builder(mContext)
                        .asCustom(audienceAndShopPpw)
                        .show();
            }
        });

    }
}
