/*
 * Runs the host's side of a live room. It keeps the screen on and registers a Handler with
 * ChatroomKit so chat events arrive in handleMessage. It then loads the room header and online
 * audience through ApiClient, sets up the avatar strip and chat list, and connects to IM before
 * joining the chatroom named by the room id. Incoming chatroom text messages are filtered by their
 * content and extra: they refresh the online list, add to the like counter, or are appended to the
 * chat list. Buttons open XPopup dialogs or post EbLivingBean events. setLiveRoomId must run
 * before initViews, because every request and adapter reads mRoomId there.
 */
package com.norlabex.rabbit.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.im.ChatroomKit;
import com.norlabex.rabbit.live.im.ChatroomSyncUserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.Log;
import com.lxj.xpopup.XPopup;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;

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

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 主播直播
 */
public class HostLivingFragment extends BaseFragment implements Handler.Callback {
    /**
     * Chat message list; handleMessage appends to its adapter.
     */
    @BindView(R.id.lv_living_chatroom)
    ListView mChatroomLv;
    /**
     * Horizontal strip of audience avatars, drawn overlapping by the decoration set in
     * initRecyclerView.
     */
    @BindView(R.id.rv_living_audience_avatar)
    RecyclerView mAvatarRv;
    @BindView(R.id.civ_living_avatar)
    CircleImageView mHostAvatar;
    @BindView(R.id.tv_host_living_name)
    TextView mHostName;
    /**
     * Shows the online total as "N人观看".
     */
    @BindView(R.id.tv_living_num)
    TextView mLvingUserNum;
    /**
     * Shows mClickNum. It becomes null once the binding is cleared, which is why handleMessage
     * checks it.
     */
    @BindView(R.id.tv_host_living_like_num)
    TextView mLvingLikeNum;

    /**
     * Set only by setLiveRoomId. Used as live_id, as the chatroom id, and as an argument to every
     * popup and adapter.
     */
    private int mRoomId;
    /**
     * Host user id parsed from the room data. It stays 0 until getLiveRoomData's onNext runs, so
     * popups opened earlier receive 0.
     */
    private int mUserId;

    private AudienceAvatarAdapter mOnlineUseradapter;

    /**
     * Supplied by setLiveRoomId; stopped when the host confirms closing in the manage popup.
     */
    private MediaStreamingManager streamingManager;
    private LivingChatroomAdapter mChatroomAdapter;

    /**
     * Uses this fragment as its callback, so messages ChatroomKit sends to it land in
     * handleMessage on the looper of the thread that built the fragment.
     */
    protected Handler handler = new Handler(this);
    /**
     * Running like total for this fragment instance. It starts at 0 and only grows by the amounts
     * carried in like messages.
     */
    private int mClickNum = 0;

    @Override
    public int getLayoutId() {
        // Adds FLAG_KEEP_SCREEN_ON to the host activity's window. requireNonNull throws
        // NullPointerException if the fragment has no activity at this point.
        Objects.requireNonNull(getActivity()).getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.fragment_host_living;
    }

    @Override
    public void initViews(View v, @Nullable Bundle savedInstanceState) {
        // Registered before the chatroom connects, so no message is missed; removed again in
        // onDestroyView.
        ChatroomKit.addEventHandler(handler);

        // Must run before getOnlineUserData, because that request's onNext writes into
        // mOnlineUseradapter, which is created here.
        initRecyclerView();

        getLiveRoomData();
        getOnlineUserData();

        initChatroom();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in initViews, so no message reaches the unbound views.
        ChatroomKit.removeEventHandler(handler);
        super.onDestroyView();
    }

    //设置房间Id
    public void setLiveRoomId(int roomId, MediaStreamingManager streamingManager) {
        mRoomId = roomId;
        this.streamingManager = streamingManager;
    }

    /**
     * Fetches the room header for live_id = mRoomId and fills the host avatar and name. onError is
     * empty, so on failure the header keeps its layout defaults and mUserId stays 0.
     */
    private void getLiveRoomData() {
        Map<String, Object> map = new HashMap<>();
        map.put("live_id", mRoomId);
        ApiClient.getApi().getLiveRoomData(map)
                .map(data -> ApiClient.map(data))
                .subscribe(new Subscriber<LiveRoomDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LiveRoomDataBean liveRoomDataBean) {
                        ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle, liveRoomDataBean.getUserInfo().getAvatar(), mHostAvatar);
                        // The id arrives as a string and is parsed to an int. Integer.valueOf
                        // throws for non-numeric text.
                        mUserId = Integer.valueOf(liveRoomDataBean.getUserInfo().getId());
                        mHostName.setText(liveRoomDataBean.getUserInfo().getName());
                    }
                });
    }

    /**
     * Reloads the audience list and count. Besides initViews, it is called on a strip click and on
     * enter, leave and block chat messages.
     */
    private void getOnlineUserData() {
        Map<String, Object> map = new HashMap<>();
        map.put("live_id", mRoomId);
        ApiClient.getApi().getOnlineUserData(map)
                .map(data -> ApiClient.map(data))
                .subscribe(new Subscriber<OnlineUserListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OnlineUserListBean onlineUserListBean) {
                        // For example, a total of 12 shows "12人观看".
                        mLvingUserNum.setText(String.valueOf(onlineUserListBean.getTotal() + "人观看"));
                        mOnlineUseradapter.setDatas(onlineUserListBean.getUsers());
                    }
                });
    }

    private void initRecyclerView() {
        mAvatarRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAvatarRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first is pulled 30 px left, so avatars overlap. Three 100
                // px avatars span 0–100, 70–170 and 140–240.
                if (parent.getChildLayoutPosition(view) != 0)
                    outRect.left = -30;
            }
        });

        // Starts with null data, which setDatas later replaces. It reads mRoomId, so the room id
        // must already be set.
        mOnlineUseradapter = new AudienceAvatarAdapter(mActivity, R.layout.item_audience_avatar, null, mRoomId, false,
                true);
        mAvatarRv.setAdapter(mOnlineUseradapter);
        // A click on the strip re-requests the online list.
        mAvatarRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnlineUserData();
            }
        });
    }

    /**
     * Binds the chat list and its item clicks, then connects to IM with the session's chat token.
     * It joins chatroom mRoomId only after connect succeeds; every failure is only logged.
     */
    private void initChatroom() {
        mChatroomAdapter = new LivingChatroomAdapter(getContext(), mRoomId);
        mChatroomLv.setAdapter(mChatroomAdapter);
        mChatroomLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = (Message) mChatroomAdapter.getItem(position);
                // Messages without content or sender info open nothing.
                UserInfo senderInfo = message.getContent() == null ? null : message.getContent().getUserInfo();
                if (senderInfo == null || senderInfo.getUserId() == null) {
                    return;
                }
                int senderId;
                // Sender ids are strings. A non-numeric id is skipped instead of opening a popup
                // with a bad id.
                try {
                    senderId = Integer.parseInt(senderInfo.getUserId());
                } catch (NumberFormatException e) {
                    return;
                }
                // Opens the message popup for the tapped sender in room mRoomId.
                new XPopup.Builder(mActivity)
                        .asCustom(new HostMessagePpw(mActivity).setLivingRoomIdAndUserId(mRoomId, senderId))
                        .show();
            }
        });

        ChatroomKit.connect(mSesson.getUserInfo().getChat_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.i("TAG", "onTokenIncorrect");

            }

            @Override
            public void onSuccess(String s) {
                // The room id is converted to a string because chatroom ids are strings.
                ChatroomKit.joinChatRoom(String.valueOf(mRoomId), 0, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("TAG", "加入聊天室成功");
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
     * Single click handler for five views. HostLivingFragment_ViewBinding wires it up through
     * debouncing listeners.
     */
    @OnClick({R.id.cl_living_host, R.id.iv_living_manage, R.id.iv_living_shop, R.id.iv_living_beauty, R.id.iv_living_flip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_living_host:
                // Host's own profile popup, with the manage button hidden and the host id as the
                // user.
                new XPopup.Builder(mActivity)
                        .asCustom(new HostMessagePpw(mActivity).isShowManageBtn(false).setLivingRoomIdAndUserId(mRoomId, mUserId))
                        .show();
                break;
            case R.id.iv_living_manage:
                new XPopup.Builder(mActivity)
                        .asCustom(new LivingManagePpw(mActivity).setRoomId(mRoomId, 1)
                                .setOnLivingManagePpwClickListener(new LivingManagePpw.OnLivingManagePpwClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        //关闭推流
                                        streamingManager.stopStreaming();
                                        //退出界面
                                        Objects.requireNonNull(getActivity()).finish();
                                        //通知服务器关闭直播
                                        closeLiveRequest();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }))
                        .show();
                break;
            case R.id.iv_living_shop:
                new XPopup.Builder(mActivity)
                        .asCustom(new AudienceAndShopPpw(mActivity).setTitleAndType("共" + mSesson.getUserInfo().getGoods_total() + "件商品", 2, mRoomId, mUserId))
                        .show();
                break;
            case R.id.iv_living_beauty:
                // Type 2 asks for the beauty panel and type 3 (below) asks for a camera flip. Both
                // are posted on the default EventBus for whichever subscriber handles
                // EbLivingBean.
                EbLivingBean beautyEbLivingBean = new EbLivingBean();
                beautyEbLivingBean.setType(2);
                EventBus.getDefault().post(beautyEbLivingBean);
                break;
            case R.id.iv_living_flip:
                EbLivingBean flipEbLivingBean = new EbLivingBean();
                flipEbLivingBean.setType(3);
                EventBus.getDefault().post(flipEbLivingBean);
        }
    }

    /**
     * Sends the room id as a string under "id" to close the live on the server. Both outcomes are
     * left unhandled.
     */
    public void closeLiveRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(mRoomId));

        ApiClient.getApi().closeLive(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        response.getCode();
                    }
                });
    }

    /**
     * what -1 is an error report; 0 and 1 both carry a received rong Message in obj. It always
     * returns false, so Handler's own handleMessage also runs.
     */
    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case -1:
                Log.i("TAG", "handleMessage Error: " + msg.arg1 + ", " + msg.obj);
                break;
            case 0:
            case 1:
                MessageContent content = ((Message) msg.obj).getContent();

                // Only chatroom TextMessages pass. Those whose extra is set-admin, mute,
                // remove-admin or unmute are dropped and never shown.
                if (((Message) msg.obj).getConversationType() == Conversation.ConversationType.CHATROOM &&
                        !(content instanceof ChatroomSyncUserInfo) &&
                        content instanceof TextMessage &&
                        !"设置管理员".equals(((TextMessage) content).getExtra()) &&
                        !"禁言".equals(((TextMessage) content).getExtra()) &&
                        !"移除管理员".equals(((TextMessage) content).getExtra()) &&
                        !"解除禁言".equals(((TextMessage) content).getExtra())
                ) {
                    // Leave and block notices refresh the audience but are not listed.
                    if ("退出直播间".equals(((TextMessage) content).getContent()) ||
                            "拉黑".equals(((TextMessage) content).getExtra())
                    ) {
                        // 退出或被拉黑时只刷新在线用户，不显示在聊天列表
                        getOnlineUserData();
                    } else {
                        // Enter notices refresh the audience and are also listed.
                        if ("进入直播间".equals(((TextMessage) content).getContent())) {
                            getOnlineUserData();
                        } else if ("点赞".equals(((TextMessage) content).getExtra())) {
                            // The like count rides in the sender's UserInfo extra. For example,
                            // mClickNum 10 plus extra "3" shows 13.
                            Integer exTraClickNum = parseClickNum(((TextMessage) content).getUserInfo());
                            mClickNum = mClickNum + exTraClickNum;
                            if (mLvingLikeNum != null)
                                mLvingLikeNum.setText(String.valueOf(mClickNum));
                        }

                        // Every message reaching this point is shown, including enter and like
                        // notices.
                        mChatroomAdapter.addMessage(((Message) msg.obj));
                        mChatroomAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Parses the like count from the sender's extra. Null or non-numeric text gives 0. "5" gives
     * 5, and "-2" would lower the total by 2.
     */
    private int parseClickNum(UserInfo userInfo) {
        if (userInfo == null || userInfo.getExtra() == null) {
            return 0;
        }
        try {
            return Integer.parseInt(userInfo.getExtra());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
