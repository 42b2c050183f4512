/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app and the TUIKit stand-in call. Builds messages, sends them through the stand-in
 * backend's IM service (text and custom elements) and reads a conversation's history there.
 */
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.StandInClient;

public class V2TIMMessageManager {
    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    /** Sends to the user receiver; the callback gets the message as the service stored it. */
    public void sendMessage(V2TIMMessage message, String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        // Takes only the receiver and a callback, unlike the IM SDK's sendMessage, which also
        // takes a group id, a priority, an online-only flag and offline push info, and returns the
        // message id.
        boolean custom = message.getCustomElem() != null;
        String content = custom ? new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)
                : message.getTextElem() != null ? message.getTextElem().getText() : null;
        // An image, video, sound or other element that is neither text nor custom ends here with
        // ERR_INVALID_PARAMETERS, unlike the IM SDK, which sends those kinds too.
        if (content == null) {
            V2TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "unsupported element");
                }
            });
            return;
        }
        V2TIMManager.call("imSend", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                if (callback != null) callback.onSuccess(V2TIMMessage.fromJson(data.getAsJsonObject()));
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        }, V2TIMManager.getInstance().imToken, "receiver", receiver, "elem", custom ? "custom" : "text", "content", content);
    }

    /** Up to count messages with userID before lastMsg (null: the newest), oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.call("imHistory", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                List<V2TIMMessage> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    list.add(V2TIMMessage.fromJson(e.getAsJsonObject()));
                }
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        }, V2TIMManager.getInstance().imToken, "user_id", userID, "count", String.valueOf(count),
                "last_msg_id", lastMsg == null ? "" : lastMsg.msgID);
    }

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
