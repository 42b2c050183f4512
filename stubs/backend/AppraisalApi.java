/*
 * Stand-in for the app's backend: appraisals of orders (addAppraisal). Orders don't exist in this
 * stand-in yet, so an appraisal is stored under the order id it names; once orders exist this is
 * where the order's "appraisal" flag and the seller's myAppraisal list read from.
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
            list.add(0, StandInServer.map("uid", a.uid, "content", a.content, "type", a.type, "reply", "",
                    "created_at", a.createdAt, "nickname", writer.nickname, "avatar", writer.avatar,
                    "position", writer.position));
        }
        return StandInServer.page(list, r.param("page_info"));
    }
}
