/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Builds messages to be sent.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /** duration in seconds. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage();
        message.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return message;
    }
}
