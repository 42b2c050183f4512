// Stand-in for the Tencent Qimei device-identity SDK's QimeiSDK (com.tencent.qimei), which is not
// served by a public registry. It only records which identifiers it may collect.
package com.tencent.qimei.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per app key, as {@link #getInstance(String)} returns.
 */
public class QimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();

    public final String appKey;
    public final TerminalStrategy strategy = new TerminalStrategy();

    public QimeiSDK(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK(appKey);
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    public TerminalStrategy getStrategy() {
        return strategy;
    }

    /**
     * Which device identifiers the SDK may read. Every one is allowed until switched off.
     */
    public static class TerminalStrategy {
        public boolean oaid = true;
        public boolean imei = true;
        public boolean imsi = true;
        public boolean androidId = true;
        public boolean mac = true;
        public boolean processInfo = true;

        public TerminalStrategy enableOAID(boolean enable) {
            oaid = enable;
            return this;
        }

        public TerminalStrategy enableIMEI(boolean enable) {
            imei = enable;
            return this;
        }

        public TerminalStrategy enableIMSI(boolean enable) {
            imsi = enable;
            return this;
        }

        public TerminalStrategy enableAndroidId(boolean enable) {
            androidId = enable;
            return this;
        }

        public TerminalStrategy enableMAC(boolean enable) {
            mac = enable;
            return this;
        }

        public TerminalStrategy enableProcessInfo(boolean enable) {
            processInfo = enable;
            return this;
        }
    }
}
