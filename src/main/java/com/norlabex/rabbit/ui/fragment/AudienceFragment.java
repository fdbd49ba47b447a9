/*
 * Runs the viewer side of a live room. It loads the host's profile and follow state over the API,
 * joins the room's chat, and turns taps into follow, like, share, shop and management popups. Chat
 * events reach handleMessage through the Handler that initViews registers with ChatroomKit. Plain
 * text is added to the chat list, while text whose extra names an admin, mute or block action
 * changes this viewer's controls when the id it carries matches the session user. setRoomId must
 * run before initViews, and leaving through onBackAction or onDestroy quits the room and
 * unregisters the handler.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.AudienceAndShopPpw;
import com.norlabex.rabbit.live.AudienceAvatarAdapter;
import com.norlabex.rabbit.live.HostDetailsActivity;
import com.norlabex.rabbit.live.HostMessagePpw;
import com.norlabex.rabbit.live.LiveRoomDataBean;
import com.norlabex.rabbit.live.LivingChatroomAdapter;
import com.norlabex.rabbit.live.LivingManagePpw;
import com.norlabex.rabbit.live.LivingUserInfo;
import com.norlabex.rabbit.live.OnlineUserListBean;
import com.norlabex.rabbit.live.PromptPpw;
import com.norlabex.rabbit.live.ShareDataBean;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.live.im.ChatroomKit;
import com.norlabex.rabbit.live.im.ChatroomSyncUserInfo;
import com.norlabex.rabbit.live.im.panel.InputPanel;
import com.norlabex.rabbit.model.EbLivingManageBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SoftKeyBroadManager;
import com.norlabex.rabbit.views.SharePpw;
import com.norlabex.rabbit.views.like.HeartLayout;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Implementing Handler.Callback lets the handler field pass chat events from ChatroomKit to
 * handleMessage, on the thread that created the handler.
 */
public class AudienceFragment extends BaseFragment implements Handler.Callback {
    @BindView(R.id.civ_living_avatar)
    CircleImageView mHostAvatar;
    @BindView(R.id.tv_living_name)
    TextView mHostName;
    @BindView(R.id.rv_living_audience_avatar)
    RecyclerView mAvatarRv;
    @BindView(R.id.tv_living_num)
    TextView mLvingUserNum;
    @BindView(R.id.lv_living_message)
    ListView mMessageLv;
    @BindView(R.id.rl_audience_room)
    RelativeLayout mRoomRl;
    @BindView(R.id.tv_audience_sendmessage)
    TextView mSendMessageTv;
    @BindView(R.id.input_panel)
    InputPanel mInputPanel;
    @BindView(R.id.ll_audience_tool)
    LinearLayout mAudienceTool;
    @BindView(R.id.hl_audience_heart)
    HeartLayout mHeartLayout;
    @BindView(R.id.iv_audience_follow)
    ImageView mFollowBtn;
    @BindView(R.id.tv_softkeybroad_blank)
    TextView mSoftKeyBoradBlank;
    @BindView(R.id.iv_audience_manage)
    ImageView mAdiminIv;

    /**
     * A value of 1 means the viewer follows the host and any other value means not; every path
     * that sets it also swaps the follow button icon to match.
     */
    private int followState;
    private AudienceAvatarAdapter mOnlineUseradapter;
    private int mRoomId;
    /**
     * Starts as the value given to setRoomId and is replaced by the host id that getLiveRoomData
     * returns, so later follow and shop requests use the server's host id.
     */
    private int mUserId;
    /**
     * A value of 1 shows the manage button when the views are set up; it is only read in
     * initViews.
     */
    private int isAdmin;
    /**
     * Registered with ChatroomKit in initViews and removed when the room is quit.
     */
    protected Handler handler = new Handler(this);
    /**
     * The share button does nothing while this is null.
     */
    private ShareDataBean mShareData;
    /**
     * Records whether the emoji board is showing, so that a keyboard close caused by switching to
     * it does not hide the input panel.
     */
    private boolean isOpenEmojiBoard;
    private LivingChatroomAdapter mChatroomAdapter;
    /**
     * Target user id parsed from the most recent management message.
     */
    private int mExtraId;
    /**
     * Time of the latest like tap. The delayed check in checkAfter compares against it to tell
     * whether another tap came later.
     */
    long currentTime = 0;
    /**
     * Likes counted since the last batch was sent; reset to 0 after each send.
     */
    int clickCount = 0;
    private Random random = new Random();
    /**
     * Set and cleared by mute and unmute messages aimed at this user; while it is true the input
     * panel cannot be opened.
     */
    private boolean isGagUser = false;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets keep-screen-on on the activity window;
        // requireNonNull throws if the fragment has no activity yet.
        Objects.requireNonNull(getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.fragment_audience;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The handler is registered before the room is joined, so the viewer's own enter notice
        // and all later events are caught.
        ChatroomKit.addEventHandler(handler);
        // This check must come before initRecyclerView, which reads the manage button's visibility
        // to configure the avatar adapter.
        if (isAdmin == 1) {
            mAdiminIv.setVisibility(View.VISIBLE);
        }
        getLiveRoomData();
        HostDetailsActivity.setOnHostDetailsFollowListener(this::getFollowStatus);
        initRecyclerView();
        // Chat starts only for logged-in users, because sending reads the session's user info.
        if (mSesson.isLogin()) {
            initChatroom();
        }
        initPanel();
    }

    /**
     * Must be called before initViews, because the room id, user id and admin flag are read there
     * and by the requests it starts.
     */
    public void setRoomId(int roomId, int userId, int isAdmin) {
        mRoomId = roomId;
        mUserId = userId;
        this.isAdmin = isAdmin;
    }


    /**
     * Fetches the room by live_id and shows the host avatar and name. It then stores the host id
     * in mUserId before asking for the follow state, so that request uses the id the server
     * reported. Errors are dropped, which leaves the header blank.
     */
    private void getLiveRoomData() {
        Map<String, Object> map = new HashMap<>();
        map.put("live_id", mRoomId);
        ApiClient.getApi().getLiveRoomData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<LiveRoomDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LiveRoomDataBean liveRoomDataBean) {
                        ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle,
                                liveRoomDataBean.getUserInfo().getAvatar(), mHostAvatar);
                        mUserId = liveRoomDataBean.getUserInfo().getId();
                        mHostName.setText(liveRoomDataBean.getUserInfo().getName());
                        getFollowStatus();
                    }
                });
    }

    /**
     * Asks the server whether the viewer follows the host in this room. An is_follow of 1 gives
     * the followed icon and any other value gives the not-followed one. The host details screen
     * also calls this, so the icon catches up after a change made there.
     */
    private void getFollowStatus() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("live_id", mRoomId);
        requestParams.put("user_id", mUserId);
        ApiClient.getApi()
                .getLivingUserInfoData(requestParams)
                .map(ApiClient::map)
                .subscribe(new Subscriber<LivingUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LivingUserInfo livingUserInfo) {
                        followState = livingUserInfo.getIs_follow();
                        if (followState == 1) {
                            mFollowBtn.setImageResource(R.mipmap.ic_audience_follow_btn);
                        } else {
                            mFollowBtn.setImageResource(R.mipmap.ic_audience_no_follow_btn);
                        }
                    }
                });
    }

    /**
     * Sends a follow request for mUserId. On code 200 the local state and icon are flipped rather
     * than read again: for example, followState 1 becomes 0 with the not-followed icon. Any other
     * code shows the server message, and a failed call shows the exception text.
     */
    private void setFollowUserRequest() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("user_id", mUserId);
        ApiClient.getApi()
                .followUser(requestParams)
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mActivity, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            if (followState == 1) {
                                mFollowBtn.setImageResource(R.mipmap.ic_audience_no_follow_btn);
                                followState = 0;
                            } else {
                                mFollowBtn.setImageResource(R.mipmap.ic_audience_follow_btn);
                                followState = 1;
                            }
                        } else {
                            ShowMessage.showToast(mActivity, baseResponse.getMsg());
                        }
                    }
                });
    }

    private void initPanel() {
        // The panel is given type 1, and onSendClick only sends to the chat when the type it
        // reports is 1. On every send the toolbar comes back and the panel hides.
        mInputPanel.setType(1);
        mInputPanel.setPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String message, int type) {
                mAudienceTool.setVisibility(View.VISIBLE);
                mInputPanel.setVisibility(View.GONE);
                if (type == 1) {
                    sendMessage(message);
                }
            }

            @Override
            public void onOpenEmojiBoard(boolean isOpen) {
                isOpenEmojiBoard = isOpen;
            }
        });

        // Watches the room layout for the keyboard. Opening the keyboard clears the emoji flag.
        // Closing it hides the input panel unless the emoji board took the keyboard's place, so
        // switching to emojis keeps the panel up.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(mRoomRl);
        softKeyBroadManager
                .addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        isOpenEmojiBoard = false;
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        if (!isOpenEmojiBoard){
                            setHiddenInputPanel();
                        }
                    }
                });
    }

    /**
     * Sets up the horizontal row of online viewers' avatars. The adapter starts with no data and
     * getOnlineUserData fills it. Its management flag is read from the manage button's visibility
     * at this moment, so it reflects isAdmin as applied in initViews.
     */
    private void initRecyclerView() {
        mAvatarRv.setLayoutManager(
                new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mAvatarRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Overlap the avatars after the first one
                if (parent.getChildLayoutPosition(view) != 0) {
                    // Offsets are in pixels, so this negative left inset pulls each later avatar
                    // 30 px over the one before it.
                    outRect.left = -30;
                }
            }

        });
        mOnlineUseradapter = new AudienceAvatarAdapter(mActivity, R.layout.item_audience_avatar,
                null, mRoomId, true,(mAdiminIv.getVisibility()==View.VISIBLE));
        mAvatarRv.setAdapter(mOnlineUseradapter);
        // Tapping the row reloads the viewer list from the server.
        mAvatarRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnlineUserData();
            }
        });
    }

    @OnClick({R.id.cl_living_host, R.id.tv_audience_sendmessage, R.id.iv_audience_share,
            R.id.iv_audience_like, R.id.iv_audience_shop,R.id.tv_softkeybroad_blank,
            R.id.iv_audience_follow,R.id.iv_audience_manage})
    public void onClickVie(View v) {
        // One handler serves every toolbar tap and dispatches on the view id.
        switch (v.getId()) {
            case R.id.cl_living_host:
                // Opens the host card without a manage button. When the follow state changes
                // inside the card, the same state drives the icon here.
                new XPopup.Builder(mActivity)
                        .asCustom(new HostMessagePpw(mActivity)
                                .isShowManageBtn(false)
                                .isAudience(true)
                                .setLivingRoomIdAndUserId(mRoomId, mUserId)
                                .setOnFollowStateListener(new HostMessagePpw.OnFollowStateListener() {
                                    @Override
                                    public void onFollowState(int state) {
                                        followState = state;
                                        if (followState == 1) {
                                            mFollowBtn.setImageResource(R.mipmap.ic_audience_follow_btn);
                                        } else {
                                            mFollowBtn.setImageResource(R.mipmap.ic_audience_no_follow_btn);
                                        }
                                    }
                                }))
                        .show();
                break;
            case R.id.tv_audience_sendmessage:
                // Typing requires login, and a muted user gets a toast instead of the panel. The
                // blank view shown behind the panel lets a tap outside close it.
                if (!mSesson.isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                if (!isGagUser) {
                    mAudienceTool.setVisibility(View.GONE);
                    mInputPanel.setVisibility(View.VISIBLE);
                    mSoftKeyBoradBlank.setVisibility(View.VISIBLE);
                    mInputPanel.setSoftKeyBoardHeight(getActivity());
                } else {
                    ShowMessage.showToast(mActivity, "您已被禁言", 1);
                }
                break;
            case R.id.iv_audience_follow:
                setFollowUserRequest();
                break;
            case R.id.iv_audience_like:
                if (!mSesson.isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Each tap floats one heart with a random colour, and each channel ranges from 0
                // to 254 because that is what nextInt(255) returns. The work is posted to the
                // heart view.
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255),
                                random.nextInt(255));
                        mHeartLayout.addHeart(color);
                    }
                });
                // Taps are batched: each one adds to the count and restarts the quiet period that
                // checkAfter waits out.
                clickCount++;
                currentTime = System.currentTimeMillis();
                checkAfter(currentTime);
                break;
            case R.id.iv_audience_manage:
                new XPopup.Builder(mActivity)
                        .asCustom(new LivingManagePpw(mActivity).setRoomId(mRoomId, 2))
                        .show();
                break;
            case R.id.tv_softkeybroad_blank:
                setHiddenInputPanel();
                break;
            case R.id.iv_audience_shop:
                new XPopup.Builder(mActivity)
                        .asCustom(new AudienceAndShopPpw(mActivity).setTitleAndType("",
                                2, mRoomId, mUserId))
                        .show();
                break;
            case R.id.iv_audience_share:
                // Nothing is shown until share data is present.
                if (mShareData == null) {
                    return;
                }
                new XPopup.Builder(mActivity)
                        .asCustom(new SharePpw(mActivity)
                                .setShareData(mShareData.getUrl(), mShareData.getTitle(),
                                        mShareData.getDesc()))
                        .show();
                break;
            default:
                // Ids outside the listed cases fall back to the back handling, which may quit the
                // chat room.
                onBackAction();
                break;
        }
    }
    /**
     * Restores the toolbar and hides the keyboard, the input panel and the blank tap area
     * together. It runs when the blank view is tapped and when the keyboard closes while the emoji
     * board is not open.
     */
    public void setHiddenInputPanel(){
        mAudienceTool.setVisibility(View.VISIBLE);
        CommonUtils.hideInputMethod(mActivity, mInputPanel);
        mInputPanel.setVisibility(View.GONE);
        mSoftKeyBoradBlank.setVisibility(View.GONE);
    }
    

    // Sends the accumulated like count once no further click arrived within 500 ms
    public void checkAfter(long lastTime) {
        // Each tap posts its own check 500 ms later, carrying that tap's timestamp. With taps at
        // 0, 200 and 400 ms, the checks at 500 and 700 ms see currentTime 400 and do nothing. The
        // check at 900 ms matches, sends a message counting 3 likes with the count also in the
        // user extra, and resets clickCount to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastTime == currentTime) {
                    UserInfo userInfo = new UserInfo(
                            String.valueOf(mSesson.getUserInfo().getUid()),
                            mSesson.getUserInfo().getName(),
                            Uri.parse(""));
                    userInfo.setExtra(String.valueOf(clickCount));
                    ChatroomKit.setCurrentUser(userInfo);
                    TextMessage textMessage = TextMessage.obtain("给主播点了" + clickCount + "个赞");
                    // The like extra matches none of the management commands in handleMessage, so
                    // the message lands in the chat list.
                    textMessage.setExtra("点赞");
                    ChatroomKit.sendMessage(textMessage);
                    clickCount = 0;
                }
            }
        }, 500);

    }

    /**
     * Builds the chat list. A tap on any message opens that sender's card, with a manage button
     * when this viewer is an admin; the sender id is parsed with Integer.valueOf, so it must be
     * numeric. After connecting, the viewer joins the room named by the room id and announces
     * itself with an enter notice.
     */
    private void initChatroom() {
        mChatroomAdapter = new LivingChatroomAdapter(getContext(), mRoomId);
        mMessageLv.setAdapter(mChatroomAdapter);
        mMessageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = (Message) mChatroomAdapter.getItem(position);
                new XPopup.Builder(mActivity)
                        .asCustom(new HostMessagePpw(mActivity)
                                .isAudience(true)
                                .isShowManageBtn(mAdiminIv.getVisibility() == View.VISIBLE)
                                .setLivingRoomIdAndUserId(mRoomId,
                                        Integer.valueOf(message.getContent().getUserInfo().getUserId()))
                        )
                        .show();
            }
        });
        ChatroomKit.connect("", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.i("TAG", "onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("TAG", "加入聊天室成功: *** " + mRoomId);
                ChatroomKit.joinChatRoom(String.valueOf(mRoomId), -1,
                        new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i("TAG", "加入聊天室成功");
                                sendMessage("进入直播间");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.i("TAG", "加入聊天室失败");
                            }
                        });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("TAG", "connect error code = " + errorCode);
            }
        });

    }

    /**
     * Makes the session user ChatroomKit's current user before each send, so the text carries the
     * viewer's id and name. The session must hold user info, which is why callers only reach this
     * when logged in.
     */
    public void sendMessage(String content) {
        UserInfo userInfo = new UserInfo(
                String.valueOf(mSesson.getUserInfo().getUid()),
                mSesson.getUserInfo().getName(),
                Uri.parse(""));
        ChatroomKit.setCurrentUser(userInfo);
        TextMessage textMessage = TextMessage.obtain(content);
        ChatroomKit.sendMessage(textMessage);
    }


    /**
     * Returns true when back was consumed, first by the panel itself and then by hiding a visible
     * input panel. Otherwise it leaves the chat room and returns false so the caller can go on
     * closing the screen.
     */
    public boolean onBackAction() {
        if (mInputPanel.onBackAction()) {
            return true;
        }
        if (mInputPanel.getVisibility() == View.VISIBLE) {
            mInputPanel.setVisibility(View.GONE);
            mAudienceTool.setVisibility(View.VISIBLE);
            CommonUtils.hideInputMethod(mActivity, mInputPanel);
            return true;
        }
        quitChatRoom();
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting here as well covers exits that do not pass through onBackAction.
        quitChatRoom();
    }

    /**
     * The handler is removed whether the quit succeeds or fails, so no further chat events reach
     * this fragment. The leave notice is sent only after a successful quit, and only for logged-in
     * users.
     */
    public void quitChatRoom() {
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatroomKit.removeEventHandler(handler);
                if (mSesson.isLogin()) {
                    sendMessage("退出直播间");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatroomKit.removeEventHandler(handler);
            }
        });
    }


    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Arrived and sent messages are handled alike, so the viewer's own messages also appear in
        // the list. Only chat room conversations are used and sync user info content is skipped;
        // all other content is handled as a TextMessage.
        switch (msg.what) {
            case ChatroomKit.MESSAGE_ARRIVED:
            case ChatroomKit.MESSAGE_SENT:
                final MessageContent content = ((io.rong.imlib.model.Message) msg.obj).getContent();
                ((io.rong.imlib.model.Message) msg.obj).getSenderUserId();
                if (((io.rong.imlib.model.Message) msg.obj).getConversationType() ==
                        Conversation.ConversationType.CHATROOM) {
                    io.rong.imlib.model.Message info = (io.rong.imlib.model.Message) msg.obj;
                    if (!(content instanceof ChatroomSyncUserInfo)) {
                        TextMessage textMessage = (TextMessage) content;
                        // Leave notices only refresh the audience list
                        if (!"退出直播间".equals(textMessage.getContent())) {
                            // An enter notice refreshes the viewer list. It carries no management
                            // extra, so the else branch below also adds it to the chat list.
                            if ("进入直播间".equals(textMessage.getContent())) {
                                getOnlineUserData();
                            }
                            // Management commands name their target in the sender's user info
                            // extra, which is parsed as an int and compared with the session uid
                            // so that only the target reacts. For example, a set-admin message
                            // with extra 42 shows the prompt and the manage button only to the
                            // user whose uid is 42. Each change to the target is also posted on
                            // EventBus.
                            if ("设置管理员".equals(textMessage.getExtra())) {
                                mExtraId = Integer.valueOf(textMessage.getUserInfo().getExtra());
                                if (mExtraId == mSesson.getUserInfo().getUid()) {
                                    new XPopup.Builder(getContext())
                                            .asCustom(new PromptPpw(mActivity)
                                                    .setPromptTitle("系统通知")
                                                    .setPromptContent("主播已把你设置为直播间管理员你可以对观众进行管理")
                                                    .setPromptType(2)
                                                    .setOnPromptPpwClickListener(new PromptPpw.OnPromptPpwClickListener() {
                                                        @Override
                                                        public void onConfirm() {

                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    }))
                                            .show();
                                    mAdiminIv.setVisibility(View.VISIBLE);
                                    EbLivingManageBean ebLivingManageBean = new
                                            EbLivingManageBean();
                                    EventBus.getDefault().post(ebLivingManageBean);
                                }
                            } else if ("移除管理员".equals(textMessage.getExtra())) {
                                mExtraId = Integer.valueOf(textMessage.getUserInfo().getExtra());
                                if (mExtraId == mSesson.getUserInfo().getUid()) {
                                    mAdiminIv.setVisibility(View.GONE);
                                    EbLivingManageBean ebLivingManageBean = new
                                            EbLivingManageBean();
                                    EventBus.getDefault().post(ebLivingManageBean);
                                }
                            } else if ("禁言".equals(textMessage.getExtra())) {
                                mExtraId = Integer.valueOf(textMessage.getUserInfo().getExtra());
                                if (mExtraId == mSesson.getUserInfo().getUid()) {
                                    isGagUser = true;
                                    EbLivingManageBean ebLivingManageBean = new
                                            EbLivingManageBean();
                                    EventBus.getDefault().post(ebLivingManageBean);
                                }
                            } else if ("解除禁言".equals(textMessage.getExtra())) {
                                mExtraId = Integer.valueOf(textMessage.getUserInfo().getExtra());
                                if (mExtraId == mSesson.getUserInfo().getUid()) {
                                    isGagUser = false;
                                    EbLivingManageBean ebLivingManageBean = new
                                            EbLivingManageBean();
                                    EventBus.getDefault().post(ebLivingManageBean);
                                }
                            } else if ("拉黑".equals(textMessage.getExtra())) {
                                // A block refreshes the viewer list for everyone; the blocked user
                                // posts an event with shielding set and the activity is closed.
                                getOnlineUserData();
                                mExtraId = Integer.valueOf(textMessage.getUserInfo().getExtra());
                                if (mExtraId == mSesson.getUserInfo().getUid()) {
                                    EbLivingManageBean ebLivingManageBean = new
                                            EbLivingManageBean();
                                    ebLivingManageBean.setShielding(true);
                                    EventBus.getDefault().post(ebLivingManageBean);
                                    Objects.requireNonNull(getActivity()).finish();
                                }
                            } else {
                                // Any text without a matching command extra, including likes and
                                // chat lines, is appended and the list is redrawn.
                                mChatroomAdapter.addMessage(info);
                                mChatroomAdapter.notifyDataSetChanged();
                            }
                        } else {
                            getOnlineUserData();
                        }
                    }
                }
                break;
            case ChatroomKit.MESSAGE_SEND_ERROR:
                // Send failures are only logged.
                Log.i("TAG",
                        "handleMessage Error: " + msg.arg1 + ", " + msg.obj);
                break;
            default:
                break;
        }
        // Returning false lets the Handler run its own handleMessage too; the plain Handler's
        // version does nothing.
        return false;
    }


    /**
     * Loads the room's online viewers by id, shows the total followed by a people-watching label,
     * and replaces the avatar list. A failed call leaves the previous values in place.
     */
    private void getOnlineUserData() {
        Map<String, Object> onlineRequestParams = new HashMap<>();
        onlineRequestParams.put("id", mRoomId);
        ApiClient.getApi()
                .getOnlineUserData(onlineRequestParams)
                .map(ApiClient::map)
                .subscribe(new Subscriber<OnlineUserListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OnlineUserListBean onlineUserListBean) {
                        mLvingUserNum.setText(String.valueOf(onlineUserListBean.getTotal() + "人观看"));
                        mOnlineUseradapter.setDatas(onlineUserListBean.getUsers());
                    }
                });
    }

}
