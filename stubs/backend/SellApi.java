/*
 * Stand-in for the app backend's order-detail and selling endpoints: one order's details
 * (orderDetail), the seller's price change of an unpaid order (changeOrderPrice), shipping with a
 * courier and tracking number (toShip), the courier companies to pick from (expressList, the
 * server's reference list) and removing a closed order from my lists (delOrder). They act on the
 * order rows OrderApi creates (Store.orders); the sold-order list itself is OrderApi's orderList
 * with type "0". Prices arrive as cents and go out as yuan text.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SellApi {
    /** Ship types (toShip type / order_info.ship_type): sent by courier. */
    public static final int SHIP_EXPRESS = 1;

    /** The courier companies (ExpressCompany {company_name, company_code, company_type}). */
    public static final String[][] EXPRESS_COMPANIES = {
            {"顺丰速运", "shunfeng"}, {"中通快递", "zhongtong"}, {"圆通速递", "yuantong"},
            {"韵达快递", "yunda"}, {"申通快递", "shentong"}, {"京东物流", "jd"},
            {"邮政快递包裹", "youzhengguonei"}, {"EMS", "ems"}, {"极兔速递", "jtexpress"},
            {"德邦快递", "debangkuaidi"}};

    public static void install(StandInServer server) {
        server.handle("orderDetail", SellApi::orderDetail);
        server.handle("changeOrderPrice", SellApi::changeOrderPrice);
        server.handle("toShip", SellApi::toShip);
        server.handle("expressList", SellApi::expressList);
        server.handle("delOrder", SellApi::delOrder);
    }

    /**
     * (logged in, buyer or seller) order_id → OrderDetail {order_info, product_info, receipt_info};
     * order_info.logistic_info is the order's history, newest first.
     */
    static Object orderDetail(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = visible(r, u);
        boolean asSeller = u.uid.equals(o.sellerUid);
        Store.User other = r.store.users.get(asSeller ? o.buyerUid : o.sellerUid);
        Store.Product p = r.store.products.get(o.productId);
        Map<String, Object> order = StandInServer.map("order_id", o.orderId, "out_trade_no", o.outTradeNo,
                "seller_uid", o.sellerUid, "buyer_uid", o.buyerUid, "product_id", o.productId,
                "price", ProductApi.yuan(o.price), "receipt_id", o.receiptId,
                "express_company", expressName(o.expressCompany), "express_number", o.expressNumber,
                "logistic_info", history(o), "status", o.status, "trade_no", o.tradeNo, "remark", o.remark,
                "apply_refund_id", o.applyRefundId.isEmpty() ? "0" : o.applyRefundId, "ship_type", o.shipType,
                "created_at", o.createdAt, "appraisal", o.appraisal,
                "user_info", brief(other), "apply_status_desc", OrderApi.statusText(o.status),
                "introduce", o.remark);
        Store.User seller = r.store.users.get(p.uid);
        Map<String, Object> product = StandInServer.map("product_id", p.productId, "uid", p.uid,
                "title", p.title, "description", p.description, "price", ProductApi.yuan(p.price),
                "status", p.status, "is_top", p.isTop, "created_at", p.createdAt, "images", p.images,
                "cover", p.cover(), "pv", String.valueOf(p.pv), "likes", String.valueOf(p.likedBy.size()),
                "wants", String.valueOf(p.collectedBy.size()), "user_info", brief(seller));
        Store.Address a = o.receipt;
        Map<String, Object> receipt = a == null ? null : StandInServer.map("receipt_id", a.receiptId,
                "uid", a.uid, "receipt_name", a.name, "receipt_phone", a.phone, "city_code", "",
                "city", a.city, "detailed_address", a.detail,
                "user_info", brief(r.store.users.get(o.buyerUid)), "origin_phone", a.phone);
        return StandInServer.map("order_info", order, "product_info", product, "receipt_info", receipt);
    }

    /** (logged in, seller) order_id of an unpaid order, price (cents, > 0) → nothing; the order costs price. */
    static Object changeOrderPrice(Request r) throws ApiError {
        Store.Order o = sold(r);
        if (o.status != Store.ORDER_UNPAID) throw new ApiError("只能修改未付款订单的价格");
        int price = r.intParam("price", 0);
        if (price <= 0) throw new ApiError("设置价格错误");
        o.price = price;
        o.updatedAt = Store.now();
        return null;
    }

    /**
     * (logged in, seller) order_id of a paid order, type, express_company (a company_code of
     * expressList), express_number → nothing; the order is shipped.
     */
    static Object toShip(Request r) throws ApiError {
        Store.Order o = sold(r);
        if (o.status != Store.ORDER_PAID) throw new ApiError("当前订单状态无法发货");
        String company = r.param("express_company", "");
        if (company.isEmpty()) throw new ApiError("请选择快递公司");
        if (expressName(company).equals(company)) throw new ApiError("快递公司不存在");
        String number = r.param("express_number", "").trim();
        if (number.isEmpty()) throw new ApiError("请填写快递单号");
        o.shipType = r.intParam("type", SHIP_EXPRESS);
        o.expressCompany = company;
        o.expressNumber = number;
        o.status = Store.ORDER_SHIPPED;
        o.shippedAt = o.updatedAt = Store.now();
        NoticeApi.add(r.store, o.buyerUid, o.sellerUid, "已发货：" + r.store.products.get(o.productId).title, "action_older_details_preview://order_id=" + o.orderId);
        return null;
    }

    /** → [ExpressCompany]: the courier companies a seller can ship with. */
    static Object expressList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : EXPRESS_COMPANIES) {
            list.add(StandInServer.map("company_name", c[0], "company_code", c[1], "company_type", "快递"));
        }
        return list;
    }

    /**
     * (logged in, buyer or seller) order_id of a cancelled, closed or refunded order → nothing; the
     * order no longer shows to me (the other side keeps it).
     */
    static Object delOrder(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = visible(r, u);
        if (o.status != Store.ORDER_CANCELLED && o.status != Store.ORDER_CLOSED && o.status != Store.ORDER_REFUNDED) {
            throw new ApiError("只能删除已关闭的订单");
        }
        o.deletedBy.add(u.uid);
        return null;
    }

    // ---

    /** The order named by order_id, when u is its buyer or seller and hasn't deleted it. */
    private static Store.Order visible(Request r, Store.User u) throws ApiError {
        Store.Order o = OrderApi.order(r.store, r.require("order_id"), u);
        if (o.deletedBy.contains(u.uid)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "订单不存在");
        return o;
    }

    /** The order named by order_id, when I sell it. */
    private static Store.Order sold(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = visible(r, u);
        if (!u.uid.equals(o.sellerUid)) throw new ApiError("只有卖家可以操作");
        return o;
    }

    /** The company name of a company code; the code itself when it names none. */
    static String expressName(String code) {
        for (String[] c : EXPRESS_COMPANIES) if (c[1].equals(code)) return c[0];
        return code;
    }

    /** The order's steps as logistic_info entries {time, ftime, context}, newest first. */
    private static List<Map<String, Object>> history(Store.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        step(list, o.createdAt, "订单已创建，等待买家付款");
        step(list, o.paidAt, "买家已付款，等待卖家发货");
        step(list, o.shippedAt, "卖家已发货：" + expressName(o.expressCompany) + " " + o.expressNumber);
        step(list, o.receivedAt, "买家已确认收货，交易完成");
        if (o.status == Store.ORDER_CANCELLED) step(list, o.updatedAt, "订单已取消");
        return list;
    }

    private static void step(List<Map<String, Object>> list, long seconds, String context) {
        if (seconds <= 0) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
        list.add(0, StandInServer.map("time", time, "ftime", time, "context", context));
    }

    private static Map<String, Object> brief(Store.User u) {
        return StandInServer.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar);
    }
}
