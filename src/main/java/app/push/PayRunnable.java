/*
 * Runs an Alipay payment for orderInfo from the given activity and hands the raw result map to the
 * controller's payHandler.
 */
package app.push;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import log.Logger2;

public class PayRunnable implements Runnable {
    public final PayController controller;
    public final Activity activity;
    public final String orderInfo;

    public PayRunnable(PayController payController, Activity activity, String orderInfo) {
        this.controller = payController;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        // payV2 returns only when the payment flow ends, so this runnable needs a worker thread;
        // true asks the SDK to show its loading UI.
        Map<String, String> payV2 = new PayTask(this.activity).payV2(this.orderInfo, true);
        Logger2.info("", payV2.toString());
        Message message = new Message();
        // what=1 is the only code payHandler acts on.
        message.what = 1;
        message.obj = payV2;
        this.controller.payHandler.sendMessage(message);
    }
}
