/*
 * Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport): only records what it
 * is given; no crash data goes anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static volatile Context context;
    public static volatile String appId;
    public static volatile boolean debug;
    public static volatile boolean initialized;

    /**
     * Sets no crash handler, unlike Bugly, whose initCrashReport catches uncaught exceptions from
     * then on.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.context = context;
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.initialized = true;
    }
}
