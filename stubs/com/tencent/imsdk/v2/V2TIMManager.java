/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app and the TUIKit stand-in call. Holds the SDK state on this device (init, the
 * logged-in user, the SDK listeners) and is a client of the stand-in backend's IM service
 * (backend.ImApi): login, logout, messages and conversations are kept there.
 * Every callback is delivered on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import backend.StandInClient;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    public volatile Context context;
    public volatile int sdkAppID;
    public volatile V2TIMSDKConfig config;
    private volatile String loginUser;
    /** The IM service's session of the logged-in user. */
    volatile String imToken;
    /**
     * Listeners are only stored and nothing here ever calls them, whereas the IM SDK reports
     * connection, kick-off and sign-expiry events to them.
     */
    public final List<V2TIMSDKListener> listeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID == 0) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppID = sdkAppID;
        this.config = config;
        return true;
    }

    /** Forgets the app id, the logged-in user and the listeners. */
    public void unInitSDK() {
        sdkAppID = 0;
        loginUser = null;
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Logs userID in to the IM service with its user sign. Fails with 6013 before initSDK, 6017 for
     * an empty user id, and with the service's code for a wrong sign.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        final int error = sdkAppID == 0 ? ERR_SDK_NOT_INITIALIZED : TextUtils.isEmpty(userID) ? ERR_INVALID_PARAMETERS : 0;
        if (error != 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(error, error == ERR_SDK_NOT_INITIALIZED ? "sdk not init" : "invalid userID");
                }
            });
            return;
        }
        StandInClient.enqueue("imLogin", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                imToken = data.getAsJsonObject().get("im_token").getAsString();
                loginUser = userID;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        }, "user_id", userID, "user_sig", userSig);
    }

    /** Ends the IM session; the user counts as logged out at once. */
    public void logout(final V2TIMCallback callback) {
        String token = imToken;
        loginUser = null;
        imToken = null;
        call("imLogout", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        }, token);
    }

    /** Calls the IM service as the session imToken (the current one when null is not meant). */
    static void call(String name, StandInClient.Reply reply, String imToken, String... keyValues) {
        String[] all = new String[keyValues.length + 2];
        all[0] = "im_token";
        all[1] = imToken == null ? "" : imToken;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        StandInClient.enqueue(name, reply, all);
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Profiles carry only the user id (names and faces come with the conversations). */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        // No server lookup is made, unlike the IM SDK, which fetches nicknames and avatars for
        // these ids.
        final List<V2TIMUserFullInfo> infos = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                infos.add(new V2TIMUserFullInfo(id));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(infos);
            }
        });
    }
}
