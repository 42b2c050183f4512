/*
 * Handles the reply to a posted negotiation message for the given activity. Every reply hides the
 * loading indicator. Code 0 then closes the activity and shows a long success toast, and other
 * codes leave the screen open.
 */
package app.refund.actions;

import app.pay.AppHelper;
import com.product.show.ui.product_and_order_management.refund.NegotiationMessageActivity;
import call.Call;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

/**
 * 留言
 */

public class NegotiationMessageCallback extends ResponseCallback {

    public final NegotiationMessageActivity activity;

    public NegotiationMessageCallback(NegotiationMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        // A null exception leaves the loading indicator showing.
        if (e != null) {
            e.printStackTrace();
            activity.hideLoading();
        }
    }

    @Override
    public void onResponse(Object response) {
        response = (ApiResponse) response;
        activity.hideLoading();

        if (((ApiResponse)response).getCode() == 0) {

            activity.finish();
            AppHelper.showLongToastGlobal("提交成功");
        }
    }
}
