/*
 * Holds back SDK and session start-up until the user allows privacy. The constructor starts them
 * at once when consent is already stored, and otherwise waits for EVENT_PRIVACY_CHANGED. Start-up
 * builds the context initializer, starts the IM session, obtains the push controller, then starts
 * crash reporting and Beacon.
 */
package app.push;

import android.util.Log;

import com.product.show.MyApp;
import com.tencent.bugly.crashreport.CrashReport;

import app.beacon.BeaconBootstrap;
import app.compat.BaseController;
import event.EventCenter;
import init.ContextInitializer;

/**
 * 隐私后初始化
 */
public class PrivacyAuthInitializer extends BaseController implements EventCenter.EventListener {
    public static volatile PrivacyAuthInitializer instance = null;

    public PrivacyAuthInitializer() {
        super(10);
        EventCenter.getInstance().addListener(this, EventCenter.EVENT_PRIVACY_CHANGED);
        if (getPrivacyController().privacyAllowed) {
            initAfterPrivacy();
        } else {
            Log.d("AfterPrivacyAuthInit", "isAllow :false");
        }
    }

    /** Starts the SDKs once: it stops listening, so no later consent change starts them again. */
    public final void initAfterPrivacy() {
        // The listener is removed before any start-up step runs, so a step that throws is not
        // retried on a later event.
        EventCenter.getInstance().removeListener(this, EventCenter.EVENT_PRIVACY_CHANGED);
        new ContextInitializer(MyApp.instance);
        Controllers.getInstance().getImSession().init();
        // Called for its effect; the returned controller is not kept.
        Controllers.getInstance().getPushController();
        Log.d("AfterPrivacyAuthInit", "isAllow :true");

        CrashReport.initCrashReport(MyApp.instance, "", false);
        BeaconBootstrap.init(MyApp.instance, "", false);
    }

    @Override // event.EventCenter.EventListener
    public void onEvent(int eventId, int extra, Object... args) {
        // An event that leaves consent off keeps the listener registered, so a later grant still
        // triggers start-up.
        if (eventId == EventCenter.EVENT_PRIVACY_CHANGED && getPrivacyController().privacyAllowed) {
            initAfterPrivacy();
        }
    }
}
