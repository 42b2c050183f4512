/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Keeps the offline-push token of the logged-in user.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    /** The last config accepted, or null. */
    public volatile V2TIMOfflinePushConfig config;

    /**
     * Needs a logged-in user (error 6014 otherwise); the result arrives on the main thread.
     */
    public void setOfflinePushConfig(final V2TIMOfflinePushConfig config, final V2TIMCallback callback) {
        final String user = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                V2TIMOfflinePushManager.this.config = config;
                if (callback != null) callback.onSuccess();
            }
        });
    }
}
