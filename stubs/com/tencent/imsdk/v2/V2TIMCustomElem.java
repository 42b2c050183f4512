/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Custom (app-defined) element.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;
    private final String description;
    private final byte[] extension;

    public V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }
}
