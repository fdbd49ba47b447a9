package com.norlabex.rabbit.live.im;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Live-room chat over RongCloud: connect, join/quit one chat room, send messages as the current
 * user. Received and sent messages reach every registered Handler as what 0 (received) or
 * 1 (sent) with the io.rong Message in obj; failures as what -1 with the error code in arg1.
 */
public class ChatroomKit {

    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;

    private static final List<Handler> eventHandlers = new ArrayList<>();
    private static final Map<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViews = new HashMap<>();
    private static UserInfo currentUser;
    private static String currentRoomId;

    public static void addEventHandler(Handler handler) {
        if (handler != null && !eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlers.remove(handler);
    }

    private static void postToHandlers(int what, int arg1, Object obj) {
        for (Handler handler : new ArrayList<>(eventHandlers)) {
            Message m = Message.obtain(handler, what, arg1, 0, obj);
            handler.sendMessage(m);
        }
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            postToHandlers(MESSAGE_ARRIVED, 0, message);
            return false;
        });
        RongIMClient.connect(token, callback);
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        String roomId = currentRoomId;
        currentRoomId = null;
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /**
     * Sends the content to the joined chat room, signed with the current user.
     */
    public static void sendMessage(MessageContent content) {
        if (currentUser != null) {
            content.setUserInfo(currentUser);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(
                currentRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                postToHandlers(MESSAGE_SENT, 0, message);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                postToHandlers(MESSAGE_SEND_ERROR, errorCode == null ? 0 : errorCode.getValue(), message);
            }
        });
    }

    /**
     * The row view registered for a content type, or null when there is none.
     */
    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> contentClass) {
        return messageViews.get(contentClass);
    }
}
