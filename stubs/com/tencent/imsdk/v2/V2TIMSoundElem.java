/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Voice element.
 */
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private final String uuid;
    private final String path;
    private final String url;

    /**
     * @param path the local file (messages this device sent), url where it can be fetched.
     */
    public V2TIMSoundElem(String uuid, String path, String url) {
        this.uuid = uuid;
        this.path = path;
        this.url = url;
    }

    public String getUUID() {
        return uuid;
    }

    public String getPath() {
        return path;
    }

    /** Copies the voice file (its url, else the local file) to path. */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(url != null ? url : this.path, path, callback);
    }
}
