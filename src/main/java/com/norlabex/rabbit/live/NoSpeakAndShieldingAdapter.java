/*
 * Lists the users on one room management list and removes a user when that row's remove button is
 * tapped. The type passed in picks the removal endpoint (1 removeGagUser, 2 removeShieldingUser, 3
 * removeRoomAdmin) and the chat-room notice sent afterwards. A removal posts the room id and user
 * id. On response code 200 it sends a chat text message for types 1 and 3, none for type 2, then
 * drops that user's row from the adapter's data list. Other codes show the server message, and
 * network errors show the exception text; in both cases the list is unchanged.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.im.ChatroomKit;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class NoSpeakAndShieldingAdapter extends CommonAdapter<ManageListBean> {
    /**
     * Fixed at construction; it selects the removal request and the notice for the whole adapter.
     */
    private int mType;
    private int mRoomId;
    public NoSpeakAndShieldingAdapter(Context context, int layoutId, List<ManageListBean> datas, int type, int roomId) {
        super(context, layoutId, datas);
        this.mType = type;
        this.mRoomId = roomId;
    }

    @Override
    protected void convert(ViewHolder holder, ManageListBean bean, int position) {
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getAvatar(),
                (ImageView) holder.getView(R.id.civ_list_avatar));
        holder.setText(R.id.tv_list_user_name,bean.getName());

        // The remove tap sends this row's user id and name.
        holder.setOnClickListener(R.id.tv_list_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListRemoveRequest(bean.getId(),position,bean.getName());
            }
        });
    }

    /**
     * The row is found again by user id after the response rather than through position, since
     * earlier removals can shift indices between the tap and the reply.
     */
    private void setListRemoveRequest(final int userId, final int position, final String name){
        Map<String,Object> params = new HashMap<>();
        // Key id carries the room, and user_id carries the user being removed.
        params.put("id",mRoomId);
        params.put("user_id", userId);

        Observable<BaseResponse<String>> observable = null;
        switch (mType){
            case 1:
                observable = ApiClient.getApi().removeGagUser(params);
                break;
            case 2:
                observable = ApiClient.getApi().removeShieldingUser(params);
                break;
            case 3:
                observable = ApiClient.getApi().removeRoomAdmin(params);
                break;
        }

        observable.subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Long toast showing the exception's toString.
                ShowMessage.showToast(mContext,e.toString(),1);
            }

            @Override
            public void onNext(BaseResponse<String> userBeanBaseResponse) {
                if(userBeanBaseResponse.getCode() == 200){
                    switch (mType){
                        case 1:
                            // Builds a sender identity from the removed user's id and the
                            // logged-in user's name, with the id also stored in extra and an empty
                            // avatar Uri. It makes this the chat room's current user before
                            // sending the notice.
                            UserInfo info1 = new UserInfo(String.valueOf(userId), Session.getSession().getUserInfo().getName(),Uri.parse(""));
                            info1.setExtra(String.valueOf(userId));
                            ChatroomKit.setCurrentUser(info1);
                            // The message text names the user, and the extra tag labels the kind
                            // of notice.
                            TextMessage mContent = TextMessage.obtain(String.valueOf("将"+name+"禁言解除"));
                            mContent.setExtra("解除禁言");
                            ChatroomKit.sendMessage(mContent);
                            break;
                        case 3:
                            // Same pattern for type 3, with the admin-removal text and tag.
                            UserInfo info3 = new UserInfo(String.valueOf(userId), Session.getSession().getUserInfo().getName(),Uri.parse(""));
                            info3.setExtra(String.valueOf(userId));
                            ChatroomKit.setCurrentUser(info3);
                            TextMessage mContent3 = TextMessage.obtain(String.valueOf(name + "被取消管理员权限"));
                            mContent3.setExtra("移除管理员");
                            ChatroomKit.sendMessage(mContent3);
                            break;
                    }

                    // Looks the user up by id: removing id 42 from rows [7, 42, 9] finds index 1.
                    // If the user is already gone, index stays -1 and nothing changes.
                    int index = -1;
                    for (int i = 0; i < getDatas().size(); i++) {
                        if (getDatas().get(i).getId() == userId) { index = i; break; }
                    }
                    if (index >= 0) {
                        getDatas().remove(index);
                        // notifyItemRemoved animates the gap, and notifyDataSetChanged rebinds
                        // every row so each click listener's captured position matches the list
                        // again.
                        notifyItemRemoved(index);
                        notifyDataSetChanged();
                    }
                }else{
                    // Non-200 codes show the server message and leave the row in place.
                    ShowMessage.showToast(mContext,userBeanBaseResponse.getMsg());
                }
            }
        });
    }
}
