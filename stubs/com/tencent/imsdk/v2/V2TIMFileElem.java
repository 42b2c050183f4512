/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. File element.
 */
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    private final String uuid;
    private final String fileName;
    private final String path;

    public V2TIMFileElem(String uuid, String fileName, String path) {
        this.uuid = uuid;
        this.fileName = fileName;
        this.path = path;
    }

    public String getUUID() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    /** The local file, for files this device sent. */
    public String getPath() {
        return path;
    }
}
