/*
 * Shows a bottom popup in which the host acts on one audience member. setUserInfo supplies the
 * member's id and name and the room id before the popup is shown; isAudience hides the admin row.
 * Set-admin, mute and block call setRoomRoleRequest with types 1, 2 and 3. Set-admin and mute post
 * a chatroom TextMessage only after the server answers 200, while block sends its message first
 * and then makes the request. The message extras match the strings HostLivingFragment uses to
 * filter or react to chat.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.im.ChatroomKit;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.lxj.xpopup.core.BottomPopupView;

import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 主播管理弹窗
 */
public class HostManagePpw extends BottomPopupView {

    /**
     * Kept for the error toast.
     */
    private Context context;

    private int mUserId;
    private String mUserName;
    private int mRoomId;
    /**
     * When true, onCreate hides the set-admin row. It must be set before the popup is created.
     */
    private boolean isAudience = false;

    public HostManagePpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Call before showing; onCreate handlers and setRoomRoleRequest read these values.
     */
    public HostManagePpw setUserInfo(int userId, String userName, int roomId) {
        mUserId = userId;
        mUserName = userName;
        mRoomId = roomId;
        return this;
    }

    public HostManagePpw isAudience(boolean isAudience) {
        this.isAudience = isAudience;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_host_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (isAudience) {
            findViewById(R.id.ll_manage_set_admin).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_manage_set_admin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRoomRoleRequest(1);
            }
        });

        findViewById(R.id.tv_manage_set_shielding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member's id is paired with the session user's name, and the extra is set to
                // the id. Making this the ChatroomKit current user attaches that info to the
                // message sent next.
                UserInfo userInfo = new UserInfo(String.valueOf(mUserId),
                        Session.getSession().getUserInfo().getName(), Uri.parse(""));
                userInfo.setExtra(String.valueOf(mUserId));
                ChatroomKit.setCurrentUser(userInfo);
                Log.i("TAG", "onNext: *** " + mUserId + "  **  " + mUserName + " ** " + Session.getSession().getUserInfo().getName());
                // For example, name "Ann" gives "将Ann移除房间". Its "拉黑" extra makes
                // HostLivingFragment refresh the audience without listing the message.
                TextMessage mTextMessage = TextMessage.obtain(String.valueOf("将" + mUserName + "移除房间"));
                mTextMessage.setExtra("拉黑");
                ChatroomKit.sendMessage(mTextMessage);

                // The popup closes and the block request follows. The chat notice has already gone
                // out whatever the server answers.
                dismiss();
                setRoomRoleRequest(3);

            }
        });

        findViewById(R.id.tv_manage_set_no_speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRoomRoleRequest(2);
            }
        });

        findViewById(R.id.tv_manage_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Posts id = room and user_id = member to the endpoint chosen by type: 1 sets admin, 2 mutes,
     * 3 blocks.
     */
    public void setRoomRoleRequest(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mRoomId);
        map.put("user_id", mUserId);

        Observable<BaseResponse<String>> mObservable = null;
        switch (type) {
            case 1:
                //设置管理员
                mObservable = ApiClient.getApi().addRoomAdminData(map);
                break;
            case 2:
                //设置禁言
                mObservable = ApiClient.getApi().addGagUserData(map);
                break;
            case 3:
                //拉黑
                mObservable = ApiClient.getApi().addBlockUserData(map);
                break;
        }
        mObservable.subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // On 200, types 1 and 2 announce the change in chat and close the popup. Type 3
                // does nothing more because it was handled before the request. Any other code
                // shows the server's message as a toast.
                if (response.getCode() == 200) {
                    switch (type) {
                        case 1:
                            UserInfo userInfo = new UserInfo(String.valueOf(mUserId),
                                    Session.getSession().getUserInfo().getName(), Uri.parse(""));
                            userInfo.setExtra(String.valueOf(mUserId));
                            ChatroomKit.setCurrentUser(userInfo);

                            // For example, name "Ann" gives "Ann被设置为管理员". HostLivingFragment drops
                            // this extra from its chat list.
                            TextMessage mTextMessage = TextMessage.obtain(String.valueOf(mUserName + "被设置为管理员"));
                            mTextMessage.setExtra("设置管理员");
                            ChatroomKit.sendMessage(mTextMessage);

                            dismiss();
                            break;
                        case 2:
                            UserInfo userInfo1 = new UserInfo(String.valueOf(mUserId),
                                    Session.getSession().getUserInfo().getName(), Uri.parse(""));
                            userInfo1.setExtra(String.valueOf(mUserId));
                            ChatroomKit.setCurrentUser(userInfo1);
                            // The "禁言" extra is also filtered out of the host's chat list.
                            TextMessage mTextMessage2 = TextMessage.obtain(String.valueOf("将" + mUserName + "禁言"));
                            mTextMessage2.setExtra("禁言");
                            ChatroomKit.sendMessage(mTextMessage2);
                            dismiss();
                            break;
                    }
                } else {
                    ShowMessage.showToast(context, response.getMsg(), 1);
                }
            }
        });
    }
}
