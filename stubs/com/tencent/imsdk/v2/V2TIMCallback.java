/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Result of an IM operation that returns no value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
