/*
 * Keeps the user's notification switches and links this device's push registration to the IM SDK.
 * The switches live in notifyConfig. The constructor loads them from the NotifyConfig preferences,
 * and saveNotifyConfig writes them back and sends them to the server. setOfflinePushToken reads
 * them and refuses to hand a push token to IM while notifyConfig.enabled is false.
 * PushRegisterCallback reads account when it binds the device to a push account after the token is
 * accepted.
 */
package app.push;

import android.content.Context;

import com.google.gson.Gson;
import com.product.show.MyApp;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import java.util.HashSet;

import app.compat.BaseController;
import app.http.HttpRequestBuilder;
import logging.Logger2;
import config.NotifyConfig;
import app.pay.StringUtils;
import callback.ResultCallback;
import client.HttpClient;

public class PushController extends BaseController {
    /**
     * Stays null until assigned; PushRegisterCallback binds whatever value it holds at that
     * moment.
     */
    public String account = null;

    public PushController() {
        super(10);
        // MyApp.context must already be set when this runs. A missing or empty entry gives a fresh
        // NotifyConfig with its default switches.
        String notifyData = MyApp.context.getSharedPreferences("NotifyConfig", Context.MODE_PRIVATE).getString("notifyData", "");
        if (StringUtils.isEmpty(notifyData)) {
            notifyConfig = new NotifyConfig();
        } else {
            notifyConfig = new Gson().fromJson(notifyData, NotifyConfig.class);
        }
    }

    public static volatile PushController instance;

    public NotifyConfig notifyConfig;

    /**
     * Fetches the user's switches from the server into notifyConfig; the callback gets (0, config)
     * or (-1, null).
     */
    public void fetchNotifyConfig(ResultCallback callback) {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.service.example/api/getNotifySwitch";
        request.build().enqueue(new ConfigFetchCallback(this, callback));
    }

    /**
     * Keeps notifyConfig in the preferences the constructor reads and sends its switches to the
     * server; the callback gets (0, true) or (-1, false).
     */
    public void saveNotifyConfig(ResultCallback callback) {
        // The local copy is written first, and apply() returns without waiting, so the saved
        // switches survive even when the request below fails.
        MyApp.context.getSharedPreferences("NotifyConfig", Context.MODE_PRIVATE).edit()
                .putString("notifyData", new Gson().toJson(notifyConfig)).apply();
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.service.example/api/saveNotifySwitch";
        // Each switch is sent as "1" for on and "0" for off.
        request.addParam("like_switch", notifyConfig.likeEnabled ? "1" : "0");
        request.addParam("comment_switch", notifyConfig.commentEnabled ? "1" : "0");
        request.addParam("follow_switch", notifyConfig.followEnabled ? "1" : "0");
        request.addParam("message_switch", notifyConfig.messageEnabled ? "1" : "0");
        request.addParam("system_switch", notifyConfig.systemEnabled ? "1" : "0");
        request.build().enqueue(new UserCallbackAdapter(this, callback));
    }

    public void removeAccounts() {
        XGIOperateCallback xgCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Logger2.info("PushController", "onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Logger2.error("PushController", "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };
        // Unbinds both the custom and the IMEI account types from this device; the outcome is only
        // logged.
        HashSet<Integer> accountTypeSet = new HashSet<>();
        accountTypeSet.add(XGPushManager.AccountType.CUSTOM.getValue());
        accountTypeSet.add(XGPushManager.AccountType.IMEI.getValue());
        XGPushManager.delAccounts(MyApp.context, accountTypeSet, xgCallback);
    }

    public void setOfflinePushToken(String pushToken, final V2TIMCallback callback) {
        // An empty token fails at once with code -1, on the caller's thread, without contacting
        // IM.
        if (StringUtils.isEmpty(pushToken)) {
            if (callback != null) {
                callback.onError(-1, "The push token error");
            }
            return;
        }
        // With notifications switched off, the token is never passed to IM, and the callback gets
        // code -2 instead.
        if (notifyConfig.enabled) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0L, pushToken, true);
            // The IM result is forwarded unchanged to the caller's callback, which may be null.
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    if (callback != null) {
                        callback.onError(code, desc);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(-2, "IM 通知已经关闭，不再注册推送");
            }
        }
    }
}
