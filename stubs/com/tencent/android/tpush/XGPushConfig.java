/*
 * Stand-in for Tencent TPNS push (com.tencent.android.tpush, not published on Maven Central): only
 * the members the app calls. Push settings; they are recorded and read by nobody
 * else, since no vendor channel exists here.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    public static volatile boolean debug;
    public static volatile boolean otherPush;
    /** Vendor channel keys by name ("miPushAppId", "oppoPushAppKey", ...). */
    public static final Map<String, String> vendorKeys = new HashMap<>();

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        vendorKeys.put("miPushAppId", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        vendorKeys.put("miPushAppKey", appKey);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        vendorKeys.put("oppoPushAppId", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        vendorKeys.put("oppoPushAppKey", appKey);
    }
}
