/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Holds the SDK state on this device: init, the logged-in user and the SDK listeners.
 * Messages are not yet exchanged with any server; a client of the stand-in backend comes later.
 * Every callback is delivered on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    public volatile Context context;
    public volatile int sdkAppID;
    public volatile V2TIMSDKConfig config;
    private volatile String loginUser;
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

    /**
     * Records userID as the logged-in user. Fails with 6013 before initSDK and 6017 for an empty
     * user id.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        final int error = sdkAppID == 0 ? ERR_SDK_NOT_INITIALIZED : TextUtils.isEmpty(userID) ? ERR_INVALID_PARAMETERS : 0;
        if (error == 0) {
            loginUser = userID;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (error == 0) callback.onSuccess();
                else callback.onError(error, error == ERR_SDK_NOT_INITIALIZED ? "sdk not init" : "invalid userID");
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Profiles carry only the user id until the backend client exists. */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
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
