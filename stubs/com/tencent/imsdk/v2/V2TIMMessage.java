/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. One message; only the element of its kind is set, the other getters return null.
 * A message from the IM service also has its id, sender, the peer of its conversation and its time.
 */
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public String msgID;
    /** The sender's user id; null for a message built here and not yet sent. */
    public String sender;
    /** The other user of the one-to-one conversation. */
    public String userID;
    /** Seconds. */
    public long timestamp;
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

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Sent by the logged-in user (a message not sent yet counts as the user's own). */
    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The IM service's form of a message: {msg_id, sender, receiver, elem, content, time}. */
    static V2TIMMessage fromJson(JsonObject json) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = json.get("msg_id").getAsString();
        message.sender = json.get("sender").getAsString();
        String receiver = json.get("receiver").getAsString();
        message.userID = message.isSelf() ? receiver : message.sender;
        message.timestamp = json.get("time").getAsLong();
        String content = json.get("content").getAsString();
        if ("custom".equals(json.get("elem").getAsString())) {
            message.customElem = new V2TIMCustomElem(content.getBytes(StandardCharsets.UTF_8), "", null);
        } else {
            message.textElem = new V2TIMTextElem(content);
        }
        return message;
    }
}
