/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. SDK settings passed to initSDK.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public int logLevel;

    public void setLogLevel(int logLevel) {
        // The level is only stored here and nothing in this stub reads it, while the IM SDK
        // applies it to its own logging.
        this.logLevel = logLevel;
    }
}
