/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. One message; only the element of its kind is set, the other getters return null.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public V2TIMTextElem textElem;
    public V2TIMCustomElem customElem;
    public V2TIMImageElem imageElem;
    public V2TIMSoundElem soundElem;
    public V2TIMVideoElem videoElem;
    public V2TIMFileElem fileElem;
    public V2TIMLocationElem locationElem;
    public V2TIMFaceElem faceElem;
    public V2TIMMergerElem mergerElem;
    private String cloudCustomData;

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMFileElem getFileElem() {
        return fileElem;
    }

    public V2TIMLocationElem getLocationElem() {
        return locationElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    /** Replaces the message's cloud custom data (JSON text). */
    public void setCloudCustomData(String data) {
        this.cloudCustomData = data;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }
}
