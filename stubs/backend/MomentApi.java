/*
 * Stand-in for the app backend's moment endpoints: the moment feed (momentList: every user's, or
 * the followed users' with type 1), a user's moments (myMomentList), publishing (pushMoment) with
 * the topic reference list (getTopicList), liking (likeMoment) and deleting (delMoment), the
 * comments of a moment (getMoreMomentMessage, getMoreMomentComment, addMComment) and reports of
 * content (report). Moments are listed newest first.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MomentApi {
    /** Replies sent along with each comment of a moment, and the size of a page of further replies. */
    public static final int FIRST_REPLIES = 2;
    public static final int REPLY_PAGE = 10;

    public static void install(StandInServer server) {
        server.handle("momentList", MomentApi::momentList);
        server.handle("myMomentList", MomentApi::myMomentList);
        server.handle("pushMoment", MomentApi::pushMoment);
        server.handle("getTopicList", MomentApi::getTopicList);
        server.handle("likeMoment", MomentApi::likeMoment);
        server.handle("delMoment", MomentApi::delMoment);
        server.handle("getMoreMomentMessage", MomentApi::getMoreMomentMessage);
        server.handle("getMoreMomentComment", MomentApi::getMoreMomentComment);
        server.handle("addMComment", MomentApi::addMComment);
        server.handle("report", MomentApi::report);
    }

    /**
     * type ("1": the users I follow, login required; otherwise everyone's), page_info → MomentPage.
     */
    static Object momentList(Request r) throws ApiError {
        Store.User me = r.optUser();
        boolean followed = "1".equals(r.param("type", ""));
        if (followed && me == null) throw new ApiError(StandInServer.CODE_NOT_LOGGED_IN, "请先登录");
        List<Store.Moment> list = new ArrayList<>();
        for (Store.Moment m : r.store.moments.values()) {
            if (!followed || r.store.isFollowing(me.uid, m.uid)) list.add(m);
        }
        return momentPage(r, list);
    }

    /** uid, page_info → MomentPage of that user's moments. */
    static Object myMomentList(Request r) throws ApiError {
        String uid = r.require("uid");
        if (!r.store.users.containsKey(uid)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "用户不存在");
        List<Store.Moment> list = new ArrayList<>();
        for (Store.Moment m : r.store.moments.values()) {
            if (m.uid.equals(uid)) list.add(m);
        }
        return momentPage(r, list);
    }

    /**
     * (logged in) content, type (0 text, 1 images), resources (JSON [{url,width,height}], with
     * type 1), adcode, title, topic_id → {moment_id}. A moment needs text or images.
     */
    static Object pushMoment(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Moment m = new Store.Moment();
        m.uid = u.uid;
        m.content = r.param("content", "").trim();
        m.type = "1".equals(r.param("type", "0")) ? 1 : 0;
        if (m.type == 1) {
            m.images = ProductApi.images(r.require("resources"));
            if (m.images.size() > ProductApi.MAX_IMAGES) throw new ApiError("最多上传" + ProductApi.MAX_IMAGES + "张图片");
        }
        if (m.content.isEmpty() && m.images.isEmpty()) throw new ApiError("请输入内容");
        String adcode = r.param("adcode", "");
        m.adcode = "null".equals(adcode) ? "" : adcode;
        m.title = r.param("title", "");
        String topicId = r.param("topic_id", "");
        if (!topicId.isEmpty()) {
            if (topic(r.store, topicId) == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "话题不存在");
            m.topicId = topicId;
        }
        m.momentId = r.store.nextId();
        m.createdAt = Store.now();
        r.store.moments.put(m.momentId, m);
        return StandInServer.map("moment_id", m.momentId);
    }

    /** → [Topic] in their sort order. */
    static Object getTopicList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Topic t : r.store.topics) {
            list.add(StandInServer.map("topic_id", t.topicId, "name", t.name, "sort", t.sort));
        }
        return list;
    }

    /** (logged in) moment_id → {like_count}; liking twice counts once. */
    static Object likeMoment(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Moment m = moment(r);
        if (!m.likedBy.contains(u.uid)) NoticeApi.add(r.store, m.uid, u.uid, "赞了你的帖子", "action_me_home://uid=" + u.uid);
        m.likedBy.add(u.uid);
        return StandInServer.map("like_count", String.valueOf(m.likedBy.size()));
    }

    /** (logged in) moment_id → deletes my moment with its comments; another user's is refused. */
    static Object delMoment(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Moment m = moment(r);
        if (!m.uid.equals(u.uid)) throw new ApiError("只能删除自己的动态");
        r.store.moments.remove(m.momentId);
        r.store.momentComments.values().removeIf(c -> c.momentId.equals(m.momentId));
        return null;
    }

    /**
     * moment_id → {list}: the moment's comments, newest first, each with its first replies
     * (reply_list), the cursor of the rest (reply_page_info) and whether more follow
     * (reply_has_more).
     */
    static Object getMoreMomentMessage(Request r) throws ApiError {
        Store.Moment m = moment(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.MomentComment c : r.store.momentComments.values()) {
            if (c.momentId.equals(m.momentId) && c.threadId == null) {
                List<Store.MomentComment> replies = replies(r.store, c.commentId);
                List<Map<String, Object>> first = new ArrayList<>();
                int n = Math.min(FIRST_REPLIES, replies.size());
                for (Store.MomentComment reply : replies.subList(0, n)) first.add(item(r.store, reply));
                Map<String, Object> item = item(r.store, c);
                item.put("reply_list", first);
                item.put("reply_page_info", c.commentId + ":" + n);
                item.put("reply_has_more", replies.size() > n);
                list.add(item);
            }
        }
        Collections.reverse(list);
        return StandInServer.map("list", list);
    }

    /**
     * page_info = "<comment id>:<offset>" (a comment's reply_page_info, or the page_info of the
     * previous page) → MessagePage of the next replies of that comment.
     */
    static Object getMoreMomentComment(Request r) throws ApiError {
        String cursor = r.require("page_info");
        String commentId = StandInServer.cursorPrefix(cursor);
        Store.MomentComment c = r.store.momentComments.get(commentId);
        if (c == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "评论不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.MomentComment reply : replies(r.store, c.commentId)) all.add(item(r.store, reply));
        Map<String, Object> page = StandInServer.page(all, cursor, REPLY_PAGE, c.commentId);
        page.put("has_more", StandInServer.offset((String) page.get("page_info")) < all.size());
        return page;
    }

    /**
     * (logged in) moment_id, comment_id (empty: a new comment; else the comment or reply answered),
     * reply_comment_id (the reply answered, if any), content → the new comment or reply. A reply
     * joins the thread of the comment it answers.
     */
    static Object addMComment(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Moment m = moment(r);
        String content = r.param("content", "").trim();
        if (content.isEmpty()) throw new ApiError("请输入内容");
        Store.MomentComment c = new Store.MomentComment();
        String to = r.param("reply_comment_id", "");
        if (to.isEmpty()) to = r.param("comment_id", "");
        if (!to.isEmpty()) {
            Store.MomentComment target = r.store.momentComments.get(to);
            if (target == null || !target.momentId.equals(m.momentId)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "评论不存在");
            c.threadId = target.threadId == null ? target.commentId : target.threadId;
        }
        c.commentId = r.store.nextId();
        c.momentId = m.momentId;
        c.uid = u.uid;
        c.content = content;
        c.createdAt = Store.now();
        r.store.momentComments.put(c.commentId, c);
        NoticeApi.add(r.store, m.uid, u.uid, (c.threadId == null ? "评论了你的帖子：" : "回复了你的帖子：") + content, "action_me_home://uid=" + u.uid);
        return item(r.store, c);
    }

    /** (logged in) type (1 = a moment), id (what is reported), content (the reason) → {report_id}. */
    static Object report(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Report rep = new Store.Report();
        rep.uid = u.uid;
        rep.type = r.param("type", "");
        rep.targetId = r.require("id");
        rep.content = r.param("content", "").trim();
        if (rep.content.isEmpty()) throw new ApiError("请填写举报原因");
        if ("1".equals(rep.type) && !r.store.moments.containsKey(rep.targetId)) {
            throw new ApiError(StandInServer.CODE_NOT_FOUND, "动态不存在");
        }
        rep.reportId = r.store.nextId();
        rep.createdAt = Store.now();
        r.store.reports.add(rep);
        return StandInServer.map("report_id", rep.reportId);
    }

    static Store.Moment moment(Request r) throws ApiError {
        Store.Moment m = r.store.moments.get(r.require("moment_id"));
        if (m == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "动态不存在");
        return m;
    }

    static Store.Topic topic(Store store, String topicId) {
        for (Store.Topic t : store.topics) if (t.topicId.equals(topicId)) return t;
        return null;
    }

    /** A MomentPage {list, page_info}, newest first, with is_like for the asking user. */
    static Object momentPage(Request r, List<Store.Moment> moments) throws ApiError {
        Store.User me = r.optUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = moments.size() - 1; i >= 0; i--) {
            Store.Moment m = moments.get(i);
            Store.User author = r.store.users.get(m.uid);
            int comments = 0;
            for (Store.MomentComment c : r.store.momentComments.values()) if (c.momentId.equals(m.momentId)) comments++;
            Store.Topic topic = m.topicId == null ? null : topic(r.store, m.topicId);
            list.add(StandInServer.map("moment_id", m.momentId, "uid", m.uid, "content", m.content,
                    "adcode", m.adcode, "images", m.images, "status", 0, "type", m.type, "is_fee", 0, "price", 0,
                    "comment_count", String.valueOf(comments), "like_count", String.valueOf(m.likedBy.size()),
                    "pay_count", "0", "disable_comment", 0, "freeze_comment", 0, "position", author.position,
                    "is_like", me != null && m.likedBy.contains(me.uid) ? 1 : 0, "is_pay", 0,
                    "created_at", m.createdAt,
                    "topic", topic == null ? null : StandInServer.map("topic_id", Integer.parseInt(topic.topicId), "name", topic.name),
                    "user_info", r.store.userInfo(author)));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    static List<Store.MomentComment> replies(Store store, String threadId) {
        List<Store.MomentComment> list = new ArrayList<>();
        for (Store.MomentComment c : store.momentComments.values()) {
            if (threadId.equals(c.threadId)) list.add(c);
        }
        return list;
    }

    static Map<String, Object> item(Store store, Store.MomentComment c) {
        Store.User u = store.users.get(c.uid);
        return StandInServer.map("comment_id", c.commentId, "content", c.content, "uid", c.uid,
                "nickname", u.nickname, "user_info", store.userInfo(u), "created_at", c.createdAt);
    }
}
