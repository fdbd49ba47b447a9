// Stand-in for the Easemob help-desk ChatClient: no server here; accounts live in memory for this run. register
// succeeds once per user name (then error 203, "user already exists"), login succeeds for a registered user with
// its password, and isLoggedInBefore() is false until such a login. Callbacks come at once on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int INVALID_PASSWORD = 202;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> accounts = new HashMap<>();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String userName, String password, Callback callback) {
        if (accounts.containsKey(userName)) {
            if (callback != null) {
                callback.onError(USER_ALREADY_EXIST, "user already exist");
            }
            return;
        }
        accounts.put(userName, password);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void login(String userName, String password, Callback callback) {
        String stored = accounts.get(userName);
        if (stored == null) {
            if (callback != null) {
                callback.onError(USER_NOT_FOUND, "user not found");
            }
            return;
        }
        if (!stored.equals(password)) {
            if (callback != null) {
                callback.onError(INVALID_PASSWORD, "invalid password");
            }
            return;
        }
        currentUser = userName;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }
}
