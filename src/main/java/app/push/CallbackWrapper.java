/*
 * Forwards push-operation success and failure results unchanged to the wrapped callback, and does
 * nothing when that callback is null; PushRegisterCallback wraps its account-binding logger with
 * it.
 */
package app.push;

import com.tencent.android.tpush.XGIOperateCallback;

public class CallbackWrapper implements XGIOperateCallback {
    public final XGIOperateCallback callback;

    public CallbackWrapper(PushController pushController, XGIOperateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        if (callback != null) {
            callback.onSuccess(data, flag);
        }
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        if (callback != null) {
            callback.onFail(data, errCode, msg);
        }
    }
}
