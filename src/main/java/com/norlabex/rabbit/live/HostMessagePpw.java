/*
 * A bottom-sheet popup that shows a live host's profile and lets the viewer follow or unfollow
 * them. Callers set the room id, the user id and the two flags through the chained setters before
 * the popup is created, because onCreate reads them once: first to show or hide the manage button,
 * then to build the profile request. followState holds the last known follow flag. The profile
 * response seeds it, and each successful follow request flips it between 0 and 1, swaps the two
 * follow indicators and reports the new value to the optional listener. The manage button closes
 * this popup and opens a manage popup for the same user and room.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 主播信息
 */
public class HostMessagePpw extends BottomPopupView {


    private TextView manageTv;
    /**
     * Defaults to showing the manage button. It is read only in initView, so it must be set before
     * the popup is created.
     */
    private boolean isShow = true;
    /**
     * Decides whether tapping the avatar opens the host details page, and whether the profile
     * response may hide the manage button.
     */
    private boolean isAudience = false;
    private Context context;
    private CircleImageView mUserAvatar;
    private TextView mUserName;
    private TextView mUserCode;
    private TextView mUserDesc;
    private TextView mFansNum;
    private TextView mFollowNum;
    private TextView mLikeNum;
    private ImageView mNoFollowState;
    private TextView mFollowState;
    /**
     * 1 means followed. Any other value is treated as not followed.
     */
    private int followState;
    /**
     * Both ids default to 0 if setLivingRoomIdAndUserId is never called, and 0 is then sent to the
     * server.
     */
    private int mUserId;
    private int mRoomId;
    private OnFollowStateListener listener;


    public HostMessagePpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Chainable. It must run before the popup is shown, because both ids are read in onCreate.
     */
    public HostMessagePpw setLivingRoomIdAndUserId(int room_id, int user_id) {
        this.mRoomId = room_id;
        this.mUserId = user_id;
        return this;
    }

    public HostMessagePpw isShowManageBtn(boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    public HostMessagePpw isAudience(boolean isAudience) {
        this.isAudience = isAudience;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_host_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be looked up before the profile request starts, because its callback
        // writes into them.
        initView();
        getLivingUserInfoData();
    }

    private void initView() {
        manageTv = findViewById(R.id.tv_host_message_manage);
        if (isShow) {
            manageTv.setVisibility(View.VISIBLE);
        } else {
            manageTv.setVisibility(View.GONE);
        }

        mUserAvatar = findViewById(R.id.civ_host_message_avatar);
        mUserName = findViewById(R.id.tv_host_message_name);
        mUserCode = findViewById(R.id.tv_host_message_num);
        mUserDesc = findViewById(R.id.tv_host_message_desc);
        mFansNum = findViewById(R.id.tv_host_message_fans);
        mFollowNum = findViewById(R.id.tv_host_message_follow_num);
        mLikeNum = findViewById(R.id.tv_host_message_like);
        mNoFollowState = findViewById(R.id.iv_host_message_no_follow);
        mFollowState = findViewById(R.id.tv_host_message_follow);

        mUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an audience viewer is sent to the host details page; otherwise a tap on the
                // avatar does nothing.
                if (isAudience) {
                    HostDetailsActivity.startHostDetailsActivity(context, mUserId);
                }
            }
        });

        findViewById(R.id.cl_host_message_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same request serves both follow and unfollow. The resulting state is decided
                // locally by flipping followState, not read from the response.
                setFollowUserRequest();
            }
        });

        manageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击管理
                dismiss();
                // The name is taken from the text currently on screen, so if the profile has not
                // arrived yet it passes whatever text the layout starts with.
                new XPopup.Builder(getContext())
                        .asCustom(new HostManagePpw(getContext())
                                .isAudience(isAudience)
                                .setUserInfo(mUserId, mUserName.getText().toString(), mRoomId)).show();
            }
        });
    }

    private void setFollowUserRequest() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("user_id", mUserId);
        ApiClient.getApi().followUser(parmas).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the exception text is shown and followState and the indicators stay
                // as they were.
                ShowMessage.showToast(context, e.toString());
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only code 200 counts as success. Any other code shows the server message and
                // leaves the state unchanged.
                if (baseResponse.getCode() == 200) {
                    //展示关注
                    if (followState == 1) {
                        mNoFollowState.setVisibility(View.VISIBLE);
                        mFollowState.setVisibility(View.GONE);
                        followState = 0;
                    } else {
                        mFollowState.setVisibility(View.VISIBLE);
                        mNoFollowState.setVisibility(View.GONE);
                        followState = 1;
                    }
                    // The listener is optional, and the view update above happens either way.
                    if (listener == null) {
                        return;
                    }
                    listener.onFollowState(followState);
                } else {
                    ShowMessage.showToast(context, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Chainable. The listener receives the new state only after a successful toggle.
     */
    public HostMessagePpw setOnFollowStateListener(OnFollowStateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 获取主播信息
     */
    private void getLivingUserInfoData() {
        Map<String, Object> map = new HashMap<>();
        // The room id is sent under the key live_id.
        map.put("live_id", mRoomId);
        map.put("user_id", mUserId);
        // ApiClient::map turns the raw response into a LivingUserInfo before onNext receives it.
        ApiClient.getApi().getLivingUserInfoData(map).map(ApiClient::map).subscribe(new Subscriber<LivingUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LivingUserInfo bean) {
                ShowImageUtils.showImageView(context, R.mipmap.default_image_middle, bean.getAvatar(), mUserAvatar);
                mUserName.setText(bean.getName());//设置名称
                mUserCode.setText(String.valueOf("潮号: " + bean.getCode()));//设置潮号
                mUserDesc.setText(bean.getDesc());
                mFansNum.setText(String.valueOf(bean.getFans()));
                mFollowNum.setText(String.valueOf(bean.getFollow()));
                mLikeNum.setText(String.valueOf(bean.getLive_like()));
                // Seeds followState so that the first tap on follow flips from the server's value.
                followState = bean.getIs_follow();
                if (followState == 1) {
                    //展示关注
                    mFollowState.setVisibility(View.VISIBLE);
                    mNoFollowState.setVisibility(View.GONE);
                } else {
                    mNoFollowState.setVisibility(View.VISIBLE);
                    mFollowState.setVisibility(View.GONE);
                }

                //观众隐藏管理员
                if (isAudience && bean.getIs_admin() == 1) {
                    manageTv.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Receives the state after a toggle: 1 when followed, 0 when not.
     */
    public interface OnFollowStateListener {
        void onFollowState(int fansState);
    }
}
