/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls; uploads go over plain HTTP to the stand-in backend. Receives bytes sent so far and the total.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
