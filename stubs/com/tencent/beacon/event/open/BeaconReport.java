// Stand-in for the Tencent Beacon analytics SDK's BeaconReport (com.tencent.beacon:beacon-android-release),
// which is not served by a public registry. It records what it is given and reports nothing anywhere.
package com.tencent.beacon.event.open;

import android.content.Context;

/**
 * Entry point of the analytics SDK. Only one instance exists.
 */
public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    public boolean logAble;
    public boolean collectProcessInfo = true;
    public boolean started;
    public Context context;
    public String appKey;
    public BeaconConfig config;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public void setCollectProcessInfo(boolean collect) {
        this.collectProcessInfo = collect;
    }

    /**
     * Records the start. A second call is ignored, as the SDK starts only once.
     */
    public synchronized void start(Context context, String appKey, BeaconConfig config) {
        if (started) {
            return;
        }
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
        this.config = config;
        this.started = true;
    }
}
