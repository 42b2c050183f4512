/*
 * Stand-in for the app backend's refund endpoints: the buyer applies for a refund of a paid or
 * shipped order (applyRefund), both sides read it (refundDetail), the seller agrees (commitRefund)
 * or refuses (rejectRefund), the buyer withdraws a pending one (cancelRefund), and both sides leave
 * messages in the order's negotiation history (addNegotiate, negotiateList). The history also
 * records each refund step. Order states (Store): applying moves the order to 售后 (2) and keeps
 * the status it had; agreeing makes it 100 (refunded); rejecting or withdrawing puts it back.
 * Refund states (RefundApply.apply_status): 0 pending, 1 agreed, 2 rejected, 4 withdrawn.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RefundApi {
    /** How long the seller has to answer a pending refund (what count_down counts down). */
    public static final long ANSWER_SECONDS = 7 * 24 * 3600;

    public static void install(StandInServer server) {
        server.handle("applyRefund", RefundApi::applyRefund);
        server.handle("refundDetail", RefundApi::refundDetail);
        server.handle("commitRefund", RefundApi::commitRefund);
        server.handle("rejectRefund", RefundApi::rejectRefund);
        server.handle("cancelRefund", RefundApi::cancelRefund);
        server.handle("addNegotiate", RefundApi::addNegotiate);
        server.handle("negotiateList", RefundApi::negotiateList);
    }

    /**
     * (logged in, buyer) order_id of a paid or shipped order, reason, images (JSON [Image]) →
     * nothing; the refund is pending and the order is under 售后.
     */
    static Object applyRefund(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = OrderApi.order(r.store, r.require("order_id"), u);
        if (!u.uid.equals(o.buyerUid)) throw new ApiError("只有买家可以申请退款");
        if (o.status != Store.ORDER_PAID && o.status != Store.ORDER_SHIPPED) throw new ApiError("当前订单状态无法申请退款");
        String reason = r.param("reason", "").trim();
        if (reason.isEmpty()) throw new ApiError("请填写退款原因");
        Store.Refund f = new Store.Refund();
        f.refundId = r.store.nextId();
        f.orderId = o.orderId;
        f.reason = reason;
        f.images = ProductApi.images(r.param("images", "[]"));
        f.orderStatusBefore = o.status;
        f.createdAt = Store.now();
        r.store.refunds.put(f.refundId, f);
        o.applyRefundId = f.refundId;
        o.status = Store.ORDER_REFUNDING;
        o.updatedAt = f.createdAt;
        note(r.store, o, u, "申请退款：" + reason, f.images);
        return null;
    }

    /** (logged in, buyer or seller) order_id → RefundApply: the order's latest refund. */
    static Object refundDetail(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = OrderApi.order(r.store, r.require("order_id"), u);
        Store.Refund f = r.store.refunds.get(o.applyRefundId);
        if (f == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "没有退款申请");
        Store.Product p = r.store.products.get(o.productId);
        Map<String, Object> product = StandInServer.map("product_id", p.productId, "title", p.title,
                "description", p.description, "cover", p.cover(), "price", ProductApi.yuan(o.price),
                "wants", String.valueOf(p.collectedBy.size()), "pv", String.valueOf(p.pv), "created_at", p.createdAt);
        return StandInServer.map("apply_refund_id", f.refundId, "order_id", o.orderId, "apply_status", f.status,
                "reason", f.reason, "images", new Gson().toJson(f.images), "created_at", f.createdAt,
                "product_info", product, "apply_status_desc", statusText(f.status),
                "process_desc", processText(f, o), "introduce", "退款金额：¥" + ProductApi.yuan(o.price),
                "count_down", countDown(f));
    }

    /** (logged in, seller) order_id with a pending refund → nothing; the refund settles and the order is refunded (100). */
    static Object commitRefund(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = sellerPending(r, u);
        Store.Refund f = r.store.refunds.get(o.applyRefundId);
        f.status = Store.REFUND_AGREED;
        o.status = Store.ORDER_REFUNDED;
        o.updatedAt = Store.now();
        if (o.payChannel == OrderApi.PAY_WALLET) {
            refundToWallet(r.store, o);
        }
        note(r.store, o, u, "卖家同意退款", new ArrayList<>());
        return null;
    }

    /** (logged in, seller) order_id with a pending refund → nothing; the refund is rejected, the order back to its status before. */
    static Object rejectRefund(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = sellerPending(r, u);
        close(r.store, o, Store.REFUND_REJECTED);
        note(r.store, o, u, "卖家拒绝退款", new ArrayList<>());
        return null;
    }

    /** (logged in, buyer) order_id with a pending refund → nothing; the refund is withdrawn, the order back to its status before. */
    static Object cancelRefund(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = pending(r, u);
        if (!u.uid.equals(o.buyerUid)) throw new ApiError("只有买家可以撤销退款");
        close(r.store, o, Store.REFUND_CANCELLED);
        note(r.store, o, u, "买家撤销退款申请", new ArrayList<>());
        return null;
    }

    /** (logged in, buyer or seller) order_id with a refund, content, images (JSON [Image]) → nothing; a message in its history. */
    static Object addNegotiate(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = refunded(r, u);
        String content = r.param("content", "").trim();
        List<Store.Img> images = ProductApi.images(r.param("images", "[]"));
        if (content.isEmpty() && images.isEmpty()) throw new ApiError("请填写留言内容");
        note(r.store, o, u, content, images);
        return null;
    }

    /** (logged in, buyer or seller) order_id with a refund, page_info → PostPage: its history, newest first. */
    static Object negotiateList(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = refunded(r, u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Negotiation n : r.store.negotiations) {
            if (!n.orderId.equals(o.orderId)) continue;
            Store.User author = r.store.users.get(n.uid);
            list.add(0, StandInServer.map("uid", n.uid, "content", n.content, "images", n.images,
                    "user_info", StandInServer.map("uid", author.uid, "nickname", author.nickname, "avatar", author.avatar),
                    "created_at", n.createdAt));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    // ---

    /**
     * Pays an agreed refund back into the buyer's wallet (orders paid from it; Alipay and WeChat
     * refunds go back through their billing services). Every wallet credit of a refund is made here.
     */
    private static void refundToWallet(Store store, Store.Order o) {
        WalletApi.move(store, o.buyerUid, o.sellerUid, o.price, "退款 " + store.products.get(o.productId).title);
    }

    /** Ends the order's pending refund with state and puts the order back to its status before the refund. */
    private static void close(Store store, Store.Order o, int state) {
        Store.Refund f = store.refunds.get(o.applyRefundId);
        f.status = state;
        o.status = f.orderStatusBefore;
        o.updatedAt = Store.now();
    }

    /** Adds an entry to the order's negotiation history. */
    private static void note(Store store, Store.Order o, Store.User u, String content, List<Store.Img> images) {
        Store.Negotiation n = new Store.Negotiation();
        n.orderId = o.orderId;
        n.uid = u.uid;
        n.content = content;
        n.images = images;
        n.createdAt = Store.now();
        store.negotiations.add(n);
    }

    /** The order named by order_id, when u is its buyer or seller and it has a refund application. */
    private static Store.Order refunded(Request r, Store.User u) throws ApiError {
        Store.Order o = OrderApi.order(r.store, r.require("order_id"), u);
        if (!r.store.refunds.containsKey(o.applyRefundId)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "没有退款申请");
        return o;
    }

    /** The order named by order_id, when u is its buyer or seller and its refund is pending. */
    private static Store.Order pending(Request r, Store.User u) throws ApiError {
        Store.Order o = refunded(r, u);
        if (r.store.refunds.get(o.applyRefundId).status != Store.REFUND_PENDING) throw new ApiError("退款申请已处理");
        return o;
    }

    private static Store.Order sellerPending(Request r, Store.User u) throws ApiError {
        Store.Order o = pending(r, u);
        if (!u.uid.equals(o.sellerUid)) throw new ApiError("只有卖家可以处理退款");
        return o;
    }

    static String statusText(int state) {
        switch (state) {
            case Store.REFUND_PENDING: return "等待卖家处理";
            case Store.REFUND_AGREED: return "退款成功";
            case Store.REFUND_REJECTED: return "卖家已拒绝退款";
            case Store.REFUND_CANCELLED: return "退款已撤销";
            default: return "";
        }
    }

    private static String processText(Store.Refund f, Store.Order o) {
        switch (f.status) {
            case Store.REFUND_PENDING: return "买家已申请退款，等待卖家处理";
            case Store.REFUND_AGREED:
                return o.payChannel == OrderApi.PAY_WALLET ? "卖家已同意退款，退款已退回买家钱包" : "卖家已同意退款，退款将原路退回";
            case Store.REFUND_REJECTED: return "卖家拒绝了退款申请，订单已恢复";
            case Store.REFUND_CANCELLED: return "买家撤销了退款申请，订单已恢复";
            default: return "";
        }
    }

    /** The seller's time left to answer a pending refund ("" once answered). */
    private static String countDown(Store.Refund f) {
        if (f.status != Store.REFUND_PENDING) return "";
        long left = Math.max(0, f.createdAt + ANSWER_SECONDS - Store.now());
        return "卖家处理剩余 " + left / 86400 + " 天 " + left % 86400 / 3600 + " 小时";
    }
}
