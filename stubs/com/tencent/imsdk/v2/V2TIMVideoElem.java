/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Video element (only created by the app; nothing reads it yet).
 */
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    public final String videoPath;
    public final String type;
    public final int duration;
    public final String snapshotPath;

    public V2TIMVideoElem(String videoPath, String type, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.type = type;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }
}
