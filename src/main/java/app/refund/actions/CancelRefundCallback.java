/*
 * Receives the reply to a refund cancellation sent by CancelRefundRequest and reaches the refund
 * screen through that request's activity field. Code 0 shows a short notice and reloads the refund
 * detail so the screen shows the new state, and other codes show a failure toast.
 */
package app.refund.actions;

import app.pay.AppHelper;
import call.Call;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

public class CancelRefundCallback extends ResponseCallback {

    public final CancelRefundRequest parent;

    public CancelRefundCallback(CancelRefundRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
            AppHelper.showStyledToastGlobal("取消退款失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        int code = ((ApiResponse) response).getCode();

        if (code == 0) {
            AppHelper.showShortToastGlobal("取消退款已提交");
            parent.activity.loadRefundDetail();
        } else {
            AppHelper.showStyledToastGlobal("取消退款失败");
        }
    }
}
