/*
 * Handles the server reply to a submitted refund application for the given activity. A reply code
 * of 0 shows a success toast and closes the activity, and any other code does nothing visible.
 */
package app.refund.actions;

import app.pay.AppHelper;
import com.product.show.ui.product_and_order_management.refund.ApplyRefundActivity;
import call.Call;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

/**
 * 提交申请退款
 */
public class ApplyRefundCallback extends ResponseCallback {


    public final ApplyRefundActivity activity;

    public ApplyRefundCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        // A null exception produces no toast.
        if (e != null) {
            e.printStackTrace();
            AppHelper.showStyledToastGlobal("申请错误");
        }
    }

    @Override
    public void onResponse(Object response) {
        int code = ((ApiResponse)response).getCode();
        if (code == 0) {
            AppHelper.showStyledToastGlobal("申请成功");

            activity.finish();
        }
    }
}
