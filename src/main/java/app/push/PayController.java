/*
 * Turns Alipay payment results into EVENT_PAY_RESULT broadcasts. PayRunnable sends the SDK's
 * result map to payHandler as a what=1 message. The handler picks out resultStatus and result,
 * then posts 0, PAY_CANCELLED or PAY_FAILED for the three statuses it recognises.
 */
package app.push;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

import app.compat.BaseController;
import event.EventCenter;
import log.Logger2;

public class PayController extends BaseController {
    public static volatile PayController instance = null;
    /** EVENT_PAY_RESULT codes: 0 paid, PAY_CANCELLED (Alipay 6001), PAY_FAILED (Alipay 4000). */
    public static final int PAY_CANCELLED = 1;
    public static final int PAY_FAILED = 2;
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            String resultStatus;
            String result;
            // Messages with any other what code are ignored.
            if (message.what == 1) {
                Map map = (Map) message.obj;
                if (map != null) {
                    resultStatus = null;
                    result = null;
                    for (String key : (Set<String>) map.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = (String) map.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            result = (String) map.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            map.get(key);
                        }
                    }
                } else {
                    resultStatus = null;
                    result = null;
                }
                // Any other status, a missing resultStatus or a null map posts no event, so
                // listeners hear nothing for those outcomes.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Logger2.debug("AliyPayController", result);
                    Logger2.debug("AliyPayController", resultStatus);
                    EventCenter.getInstance().postEvent(EventCenter.EVENT_PAY_RESULT, 0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    EventCenter.getInstance().postEvent(EventCenter.EVENT_PAY_RESULT, PAY_CANCELLED);
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    EventCenter.getInstance().postEvent(EventCenter.EVENT_PAY_RESULT, PAY_FAILED);
                }
            }
        }
    };

    public PayController() {
        super(10);
    }
}
