/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not published on Maven Central).
 * Alipay is billing, so nothing is ever paid here: payV2 answers "6001" (用户中途取消) unless a test
 * has set nextResultStatus for the next call.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The resultStatus the next payV2 answers; it is used once, then reset to "6001". Only tests set
     * it (e.g. "9000" for paid).
     */
    public static volatile String nextResultStatus = "6001";
    /** The order string of the last payV2 call. */
    public static volatile String lastOrderInfo;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Blocks like the real call, so run it off the main thread. Returns resultStatus, result and
     * memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored and no payment screen opens; Alipay's PayTask shows a
        // loading indicator when it is true and hands the payment to Alipay.
        lastOrderInfo = orderInfo;
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
