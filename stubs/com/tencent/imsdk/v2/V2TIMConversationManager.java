/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the TUIKit stand-in calls. The logged-in user's conversations, from the stand-in
 * backend's IM service, the latest first.
 */
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.StandInClient;

public class V2TIMConversationManager {
    /**
     * Returns every conversation in one list with no paging, unlike the IM SDK, whose
     * getConversationList takes nextSeq and count and answers with a V2TIMConversationResult.
     */
    public void getConversationList(final V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager.call("imConversations", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                List<V2TIMConversation> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject json = e.getAsJsonObject();
                    V2TIMConversation conversation = new V2TIMConversation();
                    conversation.userID = json.get("user_id").getAsString();
                    conversation.conversationID = "c2c_" + conversation.userID;
                    conversation.showName = json.get("show_name").getAsString();
                    conversation.faceUrl = json.get("face_url").getAsString();
                    conversation.lastMessage = V2TIMMessage.fromJson(json.getAsJsonObject("last_message"));
                    list.add(conversation);
                }
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        }, V2TIMManager.getInstance().imToken);
    }
}
