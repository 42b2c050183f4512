/*
 * Stand-in for the IM service behind the Tencent IM SDK (the SDK's own server, which this project
 * can't have): IM accounts are the app's accounts, logged in with the user sign the app's login
 * hands out; one-to-one messages and the conversations made of them are kept here. The IM SDK
 * stand-in (com.tencent.imsdk.v2) is its client; its session is the "im_token" parameter.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImApi {

    /** One message: elem "text" (content = the text) or "custom" (content = the data). */
    public static class Message {
        public String msgId;
        public String sender;
        public String receiver;
        public String elem;
        public String content;
        public long time;
    }

    public static void install(StandInServer server) {
        server.handle("imLogin", ImApi::imLogin);
        server.handle("imLogout", ImApi::imLogout);
        server.handle("imSend", ImApi::imSend);
        server.handle("imHistory", ImApi::imHistory);
        server.handle("imConversations", ImApi::imConversations);
    }

    /** user_id, user_sig (the sign of the user's app session) → {im_token, user_id}. */
    static Object imLogin(Request r) throws ApiError {
        Store.User u = r.store.users.get(r.require("user_id"));
        // The user_sig is accepted only when it equals the sign stored for the user, and it never
        // expires. Tencent IM instead checks a UserSig as a signature made with the app's secret
        // key, and rejects it once its validity period has passed.
        if (u == null || !u.userSign.equals(r.param("user_sig"))) throw new ApiError(70001, "userSig 无效");
        String token = Store.randomHex(16);
        r.store.uidByImToken.put(token, u.uid);
        return StandInServer.map("im_token", token, "user_id", u.uid);
    }

    /** im_token → nothing; the IM session ends. */
    static Object imLogout(Request r) throws ApiError {
        r.store.uidByImToken.remove(r.param("im_token", ""));
        return null;
    }

    /** (IM session) receiver, elem, content → the message as stored. */
    static Object imSend(Request r) throws ApiError {
        String me = imUser(r);
        String receiver = r.require("receiver");
        if (!r.store.users.containsKey(receiver)) throw new ApiError(20003, "接收方不存在");
        Message m = new Message();
        m.msgId = r.store.nextId();
        m.sender = me;
        m.receiver = receiver;
        m.elem = r.param("elem", "text");
        m.content = r.param("content", "");
        m.time = Store.now();
        r.store.imMessages.add(m);
        return json(m);
    }

    /**
     * (IM session) user_id (the peer), count, last_msg_id (empty: the newest) → up to count
     * messages between me and the peer sent before last_msg_id, oldest first.
     */
    static Object imHistory(Request r) throws ApiError {
        String me = imUser(r);
        String peer = r.require("user_id");
        String before = r.param("last_msg_id", "");
        List<Object> list = new ArrayList<>();
        for (Message m : r.store.imMessages) {
            if (m.msgId.equals(before)) break;
            if (peer.equals(peerOf(m, me))) list.add(json(m));
        }
        int count = Math.max(1, r.intParam("count", 20));
        return list.subList(Math.max(0, list.size() - count), list.size());
    }

    /** (IM session) → my conversations, the latest first: {user_id, show_name, face_url, last_message}. */
    static Object imConversations(Request r) throws ApiError {
        String me = imUser(r);
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message m : r.store.imMessages) {
            String peer = peerOf(m, me);
            if (peer != null) {
                last.remove(peer);
                last.put(peer, m);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Message> e : last.entrySet()) {
            Store.User u = r.store.users.get(e.getKey());
            list.add(StandInServer.map("user_id", u.uid, "show_name", u.nickname, "face_url", u.avatar.url,
                    "last_message", json(e.getValue())));
        }
        Collections.reverse(list);
        return list;
    }

    /** A message as the IM client reads it: {msg_id, sender, receiver, elem, content, time}. */
    static Map<String, Object> json(Message m) {
        return StandInServer.map("msg_id", m.msgId, "sender", m.sender, "receiver", m.receiver, "elem", m.elem,
                "content", m.content, "time", m.time);
    }

    /** The other side of m when me takes part in it, else null. */
    static String peerOf(Message m, String me) {
        return m.sender.equals(me) ? m.receiver : m.receiver.equals(me) ? m.sender : null;
    }

    /** The uid of the IM session im_token, or error 6014 (not logged in). */
    static String imUser(Request r) throws ApiError {
        String uid = r.store.uidByImToken.get(r.param("im_token", ""));
        if (uid == null) throw new ApiError(6014, "IM 未登录");
        return uid;
    }
}
