/*
 * Handles the reply to a request it is passed to, such as the one CancelCallback sends. A reply
 * with code 0 shows a short toast and reloads the refund detail; any other code, or a non-null
 * error, shows a styled toast.
 */
package com.product.show.ui.product_and_order_management.refund;

import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;
import app.pay.AppHelper;

public class ApplyRefundCallback extends ResponseCallback {
    /**
     * Its owner.activity is the RefundControlActivity that is reloaded on success.
     */
    public final CancelRefundClickListener.CancelCallback callback;

    public ApplyRefundCallback(CancelRefundClickListener.CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse.getCode() == 0) {
            AppHelper.showShortToastGlobal("\u7533\u8bf7\u4ef2\u88c1\u5df2\u63d0\u4ea4");
            this.callback.owner.activity.loadRefundDetail();
            return;
        }
        AppHelper.showStyledToastGlobal("");
    }

    @Override
    public void onError(Call call, Exception e) {
        // A null exception is ignored, with no log and no toast.
        if (e != null) {
            e.printStackTrace();
            AppHelper.showStyledToastGlobal("");
        }
    }
}
