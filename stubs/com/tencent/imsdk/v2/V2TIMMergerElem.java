/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Forwarded-chat element.
 */
package com.tencent.imsdk.v2;

public class V2TIMMergerElem extends V2TIMElem {
    private final String title;

    public V2TIMMergerElem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
