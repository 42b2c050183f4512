/*
 * Maps a server reply to a boolean result. Code 0 reports true and shows a long toast, and any
 * other code reports false. A non-null transport error reports false, shows a styled toast and
 * prints the stack trace.
 */
package app.push;

import app.pay.AppHelper;
import callback.ResultCallback;
import call.Call;
import net.callback.ResponseCallback;
import net.response.ApiResponse;

public class UserCallbackAdapter extends ResponseCallback {
    public final ResultCallback callback;

    public UserCallbackAdapter(PushController pushController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // net.callback.ResponseCallback
    public void onError(Call call, Exception exc) {
        // A null exception produces no callback and no toast.
        if (exc != null) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(-1, new Boolean[]{false});
            }
            AppHelper.showStyledToastGlobal("");
            exc.printStackTrace();
        }
    }

    @Override // net.callback.ResponseCallback
    public void onSuccess(Object obj) {
        if (((ApiResponse) obj).getCode() == 0) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(0, new Boolean[]{true});
            }
            AppHelper.showLongToastGlobal("");
        } else if (this.callback != null) {
            this.callback.onResult(-1, new Boolean[]{false});
        }
    }
}
