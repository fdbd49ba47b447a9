// Stand-in for RongCloud IMLib: a local loopback with no server. connect and joinChatRoom succeed locally, a sent
// message is reported sent (stamped with the local user id) but reaches no one else, and nothing arrives from
// others. Callbacks come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final String LOCAL_USER_ID = "local";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OnReceiveMessageListener receiveMessageListener;
    private static boolean connected;
    private String chatRoomId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        connected = true;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onSuccess(LOCAL_USER_ID);
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public String getCurrentUserId() {
        return connected ? LOCAL_USER_ID : null;
    }

    public void joinChatRoom(final String roomId, int defMessageCount, final OperationCallback callback) {
        // defMessageCount is ignored here; the library uses it to fetch that many recent room
        // messages on joining.
        MAIN.post(() -> {
            if (!connected) {
                if (callback != null) {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            chatRoomId = roomId;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(final String roomId, final OperationCallback callback) {
        MAIN.post(() -> {
            if (roomId != null && roomId.equals(chatRoomId)) {
                chatRoomId = null;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(getCurrentUserId());
        message.setSentTime(System.currentTimeMillis());
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            callback.onAttached(message);
            if (!connected) {
                callback.onError(message, ErrorCode.IPC_DISCONNECT);
            } else if (chatRoomId == null || !chatRoomId.equals(message.getTargetId())) {
                callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
            } else {
                callback.onSuccess(message);
            }
        });
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        IPC_DISCONNECT(-2),
        NOT_IN_CHATROOM(23406),
        RC_NET_UNAVAILABLE(30002);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
