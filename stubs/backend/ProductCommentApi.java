/*
 * Stand-in for the app backend's product comment (留言) endpoints: a product's comments
 * (getMoreMessage), the rest of a comment's replies (getMoreComment) and posting a comment or a
 * reply (addComment). A comment is sent as ic.MessageItem reads it; a top-level one carries its
 * first replies (reply_list) and whether more follow (reply_has_more).
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductCommentApi {
    /** Replies sent along with each comment of the list. */
    public static final int FIRST_REPLIES = 2;

    public static void install(StandInServer server) {
        server.handle("getMoreMessage", ProductCommentApi::getMoreMessage);
        server.handle("getMoreComment", ProductCommentApi::getMoreComment);
        server.handle("addComment", ProductCommentApi::addComment);
    }

    /** product_id, page_info → MessagePage of the product's comments, newest first, with first replies. */
    static Object getMoreMessage(Request r) throws ApiError {
        String productId = r.require("product_id");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.ProductComment> top = new ArrayList<>();
        for (Store.ProductComment c : r.store.productComments.values()) {
            if (c.productId.equals(productId) && c.threadId == null) top.add(c);
        }
        Collections.reverse(top);
        for (Store.ProductComment c : top) {
            List<Store.ProductComment> replies = replies(r.store, c.commentId);
            List<Map<String, Object>> first = new ArrayList<>();
            for (Store.ProductComment reply : replies.subList(0, Math.min(FIRST_REPLIES, replies.size()))) {
                first.add(item(r.store, reply));
            }
            Map<String, Object> item = item(r.store, c);
            item.put("reply_list", first);
            item.put("reply_has_more", replies.size() > FIRST_REPLIES);
            list.add(item);
        }
        Map<String, Object> page = StandInServer.page(list, r.param("page_info"));
        page.put("has_more", StandInServer.offset((String) page.get("page_info")) < list.size());
        return page;
    }

    /**
     * page_info = the id of a comment or of a reply in its thread → MessagePage of every reply of
     * that thread after it (all of them after a top-level comment); has_more is false.
     */
    static Object getMoreComment(Request r) throws ApiError {
        Store.ProductComment from = r.store.productComments.get(r.param("page_info", ""));
        if (from == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "评论不存在");
        String thread = from.threadId == null ? from.commentId : from.threadId;
        List<Map<String, Object>> list = new ArrayList<>();
        boolean after = from.threadId == null;
        for (Store.ProductComment reply : replies(r.store, thread)) {
            if (after) list.add(item(r.store, reply));
            if (reply == from) after = true;
        }
        return StandInServer.map("list", list, "page_info", from.commentId, "has_more", false);
    }

    /**
     * (logged in) product_id, comment_id (empty: a new comment), reply_comment_id, content →
     * MessageItem of the new comment or reply. A reply goes into the thread of comment_id.
     */
    static Object addComment(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = r.store.products.get(r.require("product_id"));
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        String content = r.param("content", "").trim();
        if (content.isEmpty()) throw new ApiError("请输入内容");
        Store.ProductComment c = new Store.ProductComment();
        String commentId = r.param("comment_id", "");
        if (!commentId.isEmpty()) {
            Store.ProductComment to = r.store.productComments.get(commentId);
            if (to == null || !to.productId.equals(p.productId)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "评论不存在");
            c.threadId = to.threadId == null ? to.commentId : to.threadId;
        }
        c.commentId = r.store.nextId();
        c.productId = p.productId;
        c.uid = u.uid;
        c.content = content;
        c.createdAt = Store.now();
        r.store.productComments.put(c.commentId, c);
        NoticeApi.add(r.store, p.uid, u.uid, (c.threadId == null ? "评论了你的宝贝：" : "回复了你的宝贝：") + content, "action_product_details_preview://product_id=" + p.productId);
        return item(r.store, c);
    }

    static List<Store.ProductComment> replies(Store store, String threadId) {
        List<Store.ProductComment> list = new ArrayList<>();
        for (Store.ProductComment c : store.productComments.values()) {
            if (threadId.equals(c.threadId)) list.add(c);
        }
        return list;
    }

    static Map<String, Object> item(Store store, Store.ProductComment c) {
        Store.User u = store.users.get(c.uid);
        return StandInServer.map("comment_id", c.commentId, "content", c.content, "uid", c.uid,
                "nickname", u.nickname, "user_info", store.userInfo(u), "created_at", c.createdAt);
    }
}
