/*
 * Stand-in for Tencent TPNS push (com.tencent.android.tpush, not published on Maven Central): only
 * the members the app calls. Result of a push operation.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
