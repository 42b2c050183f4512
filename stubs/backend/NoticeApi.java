/*
 * Stand-in for the app backend's push centre (action_push_center://): the events of the other
 * endpoints (a follow, a comment or reply on a product or moment, a like, an order paid, shipped
 * or received) become notices for the user they concern; noticeList pages mine, newest first. A
 * notice carries the route (a RouteAction key) of what it is about: the user's home, the product,
 * the order. (noticeList is this server's name; the code names no endpoint.)
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;

public class NoticeApi {

    public static class Notice {
        public String noticeId;
        public String uid;
        public String fromUid;
        public String content;
        public String action;
        public long createdAt;
    }

    public static void install(StandInServer server) {
        server.handle("noticeList", NoticeApi::noticeList);
    }

    /** Records for uid what fromUid did; nothing when one acts on one's own things. */
    public static void add(Store store, String uid, String fromUid, String content, String action) {
        if (uid == null || uid.equals(fromUid)) return;
        Notice n = new Notice();
        n.noticeId = store.nextId();
        n.uid = uid;
        n.fromUid = fromUid;
        n.content = content;
        n.action = action;
        n.createdAt = Store.now();
        store.notices.add(n);
    }

    /** (logged in) page_info → {list: [{notice_id, user, content, action, time}], page_info}, newest first. */
    static Object noticeList(Request r) throws ApiError {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int i = r.store.notices.size() - 1; i >= 0; i--) {
            Notice n = r.store.notices.get(i);
            if (n.uid.equals(u.uid)) {
                list.add(StandInServer.map("notice_id", n.noticeId, "user", r.store.userInfo(r.store.users.get(n.fromUid)),
                        "content", n.content, "action", n.action, "time", n.createdAt));
            }
        }
        return StandInServer.page(list, r.param("page_info"));
    }
}
