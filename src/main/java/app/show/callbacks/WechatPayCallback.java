/*
 * Handles the pay endpoint's reply for all three channels, chosen by the activity's
 * selectedPayment. Channel 2 registers a WeChat API on the shared WeChatController and sends a pay
 * request built from the returned parameters. Channel 1 runs a PayRunnable on a new thread with
 * the returned signed order string. Channel 3 posts a pay-result event at once. Loading is hidden
 * whenever a reply arrives.
 */
package app.show.callbacks;

import com.product.show.MyApp;
import com.product.show.ui.activity.CheckoutActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import call.Call;
import callback.ResponseCallback;
import app.push.Controllers;
import app.push.PayController;
import app.push.PayRunnable;
import app.push.WeChatController;
import app.market.WxPayParams;
import response.ApiResponse;
import app.pay.AppHelper;
import app.pay.StringUtils;
import event.EventCenter;

public class WechatPayCallback extends ResponseCallback {
    public final CheckoutActivity activity;

    public WechatPayCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            // Loading is hidden and the failure toast shown only when an exception is passed.
            activity.hideLoading();
            exception.printStackTrace();
            AppHelper.showStyledToastGlobal("支付失败");
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<WxPayParams> response = (ApiResponse<WxPayParams>) result;
        activity.hideLoading();
        // A non-zero code hides loading but shows no message.
        if (response.getCode() == 0) {
            int payment = activity.selectedPayment;
            // 打开微信
            if (payment == 2) {
                // The created API is stored in the controller's api field, which the send below
                // reads.
                WeChatController weChatController = Controllers.getInstance().getWeChatController();
                (weChatController.api = WXAPIFactory.createWXAPI(MyApp.appContext, "YOUR_WECHAT_APP_ID", true)).registerApp("YOUR_WECHAT_APP_ID");

                WeChatController payController = Controllers.getInstance().getWeChatController();
                WxPayParams params = response.getData();
                // Each PayReq field is copied unchanged from the server's WxPayParams.
                PayReq req = new PayReq();
                req.appId = params.getAppId();
                req.partnerId = params.getPartnerId();
                req.prepayId = params.getPrepayId();
                req.timeStamp = params.getTimeStamp();
                req.nonceStr = params.getNonceStr();
                req.packageValue = params.getPackageValue();
                req.sign = params.getSign();
                payController.api.sendReq(req);

            } else if (payment == 1) {
                // PayController is created on first use and reused afterwards.
                if (PayController.instance == null) {
                    synchronized (PayController.class) {
                        PayController.instance = new PayController();
                    }
                }
                PayController payController = PayController.instance;
                CheckoutActivity checkoutActivity = this.activity;
                // For this channel the signed order string arrives in the reply's sign field. An
                // empty one starts nothing.
                String orderInfo = response.getData().getSign();
                if (!StringUtils.isEmpty(orderInfo)) {
                    PayRunnable payRunnable = new PayRunnable(payController, checkoutActivity, orderInfo);
                    // The payment runs on its own thread rather than on the thread running this
                    // callback.
                    new Thread(payRunnable).start();
                }
            } else if (payment == 3) {
                // The wallet is settled by the server with the request, so the order is paid.
                EventCenter.getInstance().postEvent(EventCenter.EVENT_PAY_RESULT, 0);
            }
        }
    }
}
