/*
 * Reacts to the result of an IM login for one user. A failure clears the owning session's
 * logged-in flag. Success sets the flag, makes the user id the push controller's account,
 * configures the Tencent push SDK and its vendor channels, then starts push registration with a
 * callback bound to that controller.
 */
package app.im;

import android.content.Context;

import logging.Logger2;
import app.push.PushController;
import app.push.PushRegisterCallback;

import com.product.show.MyApp;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * IM 登录监听。
 */
public class ImLoginCallback implements V2TIMCallback {
    /**
     * Session whose loggedIn flag is written here and whose controllers supply the push
     * controller.
     */
    public final ImSession owner;
    public final String userId;

    public ImLoginCallback(ImSession owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.log( "ProductShow","TIM Login"+code + "  " +desc);
        owner.loggedIn = false;
    }

    @Override
    public void onSuccess() {
        owner.loggedIn = true;
        Logger2.log( "ProductShow","TIM Login Success");
        PushController pushController = owner.controllers.getPushController();
        // The IM user id becomes the push account before registration begins.
        pushController.account = userId;
        Context context = MyApp.context;
        XGPushConfig.enableDebug(context, true);
        // Vendor channel ids and keys are set on the context before registerPush is called.
        XGPushConfig.setMiPushAppId(context,"YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(context,"YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setOppoPushAppId(context,"YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(context,"YOUR_OPPO_PUSH_APP_KEY");
        XGPushConfig.enableOtherPush(context, true);
        XGPushManager.registerPush(context, new PushRegisterCallback(pushController));
    }
}
