/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the TUIKit stand-in calls. A one-to-one conversation: the other user and the last message.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public String conversationID;
    public String userID;
    public String showName;
    public String faceUrl;
    public V2TIMMessage lastMessage;

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
