/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. The device token handed to IM for offline push.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    public final long businessID;
    public final String token;
    public final boolean isTPNSToken;

    public V2TIMOfflinePushConfig(long businessID, String token, boolean isTPNSToken) {
        this.businessID = businessID;
        this.token = token;
        this.isTPNSToken = isTPNSToken;
    }
}
