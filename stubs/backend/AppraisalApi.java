/*
 * Stand-in for the app's backend: appraisals of orders (addAppraisal), a user's received or written
 * appraisals (myAppraisal) and one order's appraisal for the review page (orderAppraisal). An
 * appraisal is stored under the order id it names and sets the order's "appraisal" flag.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppraisalApi {
    /** One appraisal: who wrote it on which order, good ("1") or bad ("0"), and its text. */
    public static class Appraisal {
        public String appraisalId;
        public String orderId;
        public String uid;
        public int type;
        public String content;
        public long createdAt;
    }

    /** order id → its appraisal; an order is appraised once. */
    public final Map<String, Appraisal> byOrder = new LinkedHashMap<>();

    public static AppraisalApi install(StandInServer server) {
        AppraisalApi api = new AppraisalApi();
        server.handle("addAppraisal", api::addAppraisal);
        server.handle("myAppraisal", api::myAppraisal);
        server.handle("orderAppraisal", api::orderAppraisal);
        return api;
    }

    /** (logged in) order_id, type "1" good / "0" bad, content (may be empty) → the stored appraisal. */
    synchronized Object addAppraisal(Request r) throws ApiError {
        Store.User u = r.user();
        String orderId = r.require("order_id");
        String type = r.require("type");
        if (!type.equals("1") && !type.equals("0")) throw new ApiError("评价类型无效");
        if (byOrder.containsKey(orderId)) throw new ApiError("该订单已评价");
        Store.Order order = r.store.orders.get(orderId);
        if (order != null && (!u.uid.equals(order.buyerUid) || order.status != Store.ORDER_RECEIVED)) {
            throw new ApiError("收货后才能评价");
        }
        if (order != null) order.appraisal = 1;
        Appraisal a = new Appraisal();
        a.appraisalId = r.store.nextId();
        a.orderId = orderId;
        a.uid = u.uid;
        a.type = Integer.parseInt(type);
        a.content = r.param("content", "");
        a.createdAt = Store.now();
        byOrder.put(orderId, a);
        return StandInServer.map("appraisal_id", a.appraisalId, "order_id", a.orderId, "uid", a.uid,
                "type", a.type, "content", a.content, "created_at", a.createdAt);
    }

    /**
     * uid, type "0" (appraisals the user received as a seller) or "1" (those the user wrote),
     * page_info → CommentPage, newest first: each with the writer's uid, nickname and avatar.
     */
    synchronized Object myAppraisal(Request r) throws ApiError {
        String uid = r.require("uid");
        boolean written = "1".equals(r.param("type"));
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (Appraisal a : byOrder.values()) {
            Store.Order order = r.store.orders.get(a.orderId);
            boolean mine = written ? a.uid.equals(uid) : order != null && uid.equals(order.sellerUid);
            Store.User writer = r.store.users.get(a.uid);
            if (!mine || writer == null) continue;
            list.add(0, comment(a, writer));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /**
     * (logged in, buyer or seller) order_id → CommentPage of the order's appraisal for the review
     * page (name chosen here, the code names none): one comment, or none before it is appraised.
     */
    synchronized Object orderAppraisal(Request r) throws ApiError {
        Store.Order order = OrderApi.order(r.store, r.require("order_id"), r.user());
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        Appraisal a = byOrder.get(order.orderId);
        if (a != null && r.store.users.get(a.uid) != null) list.add(comment(a, r.store.users.get(a.uid)));
        return StandInServer.page(list, r.param("page_info"));
    }

    /** An appraisal as a CommentPage comment, with its writer's nickname and avatar. */
    static Map<String, Object> comment(Appraisal a, Store.User writer) {
        return StandInServer.map("uid", a.uid, "content", a.content, "type", a.type, "reply", "",
                "created_at", a.createdAt, "nickname", writer.nickname, "avatar", writer.avatar,
                "position", writer.position);
    }
}
