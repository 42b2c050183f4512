/*
 * Receives the outcome of push registration and chains the next two steps. On success, the push
 * token is handed to PushController.setOfflinePushToken. Only once IM accepts the token is the
 * controller's account bound to the push service through upsertAccounts. Every failure along the
 * way is only logged, so nothing reports back to the code that started registration.
 */
package app.push;

import com.product.show.MyApp;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.Arrays;

import logging.Logger2;

public class PushRegisterCallback implements XGIOperateCallback {
    public final PushController pushController;

    public PushRegisterCallback(PushController pushController) {
        this.pushController = pushController;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Logger2.error("ProductShow", "TIM Tpnstpush register success token: " + data);
        // The registration result must be a String; anything else fails this cast.
        String token = (String) data;
        pushController.setOfflinePushToken(token, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger2.debug("ProductShow", "TIM TpnssetOfflinePushToken success");
                // The bound account is the controller's account (the IM user id), not the push
                // token received here.
                String account = pushController.account;
                XGIOperateCallback xgCallback = new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Logger2.error("ProductShow", "TIM TpnsupsertAccounts success");
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Logger2.error("ProductShow", "TIM TpnsupsertAccounts failed");
                    }
                };
                // The account goes in with the UNKNOWN account type, as a one-element list.
                XGPushManager.AccountInfo info = new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), account);
                // CallbackWrapper only forwards to the logging callback above, so the upsert
                // result is logged and goes nowhere else.
                XGPushManager.upsertAccounts(MyApp.context, Arrays.asList(info), new CallbackWrapper(pushController, xgCallback));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Logger2.debug("ProductShow", "TIM TpnssetOfflinePushToken err code = " + errCode);
            }
        });
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Logger2.error("ProductShow", "TIM Tpnstpush register failed errCode: " + errCode + ", errMsg: " + msg);
    }
}
