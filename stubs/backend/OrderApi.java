/*
 * Stand-in for the app backend's buying endpoints: the product to order (orderProduct), creating an
 * order (createOrder), the pay channels and paying (payList, pay), the order lists of both sides
 * (orderList), reminders (remind), confirming receipt (commitShip) and cancelling (cancelOrder).
 * Order states as the app reads them: 0 unpaid → 1 paid (wallet settles
 * here; Alipay and WeChat are billing services this stand-in can't complete, so they only start a
 * payment) → 3 shipped (SellApi) → 4 received; 0 → 5 cancelled. Prices go out as yuan text.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderApi {
    /** Pay channels (pay_channel / PaymentType.type): Alipay, WeChat, wallet. */
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;
    public static final int PAY_WALLET = 3;

    public static void install(StandInServer server) {
        server.handle("orderProduct", OrderApi::orderProduct);
        server.handle("createOrder", OrderApi::createOrder);
        server.handle("payList", OrderApi::payList);
        server.handle("pay", OrderApi::pay);
        server.handle("orderList", OrderApi::orderList);
        server.handle("remind", OrderApi::remind);
        server.handle("commitShip", OrderApi::commitShip);
        server.handle("cancelOrder", OrderApi::cancelOrder);
        server.handle("creditWallet", OrderApi::creditWallet);
        server.handle("payNotify", OrderApi::payNotify);
    }

    /**
     * (logged in) product_id → ProductDetail {user_info (seller), product_info, receipt_info (my
     * default address, or null)}: what the order form shows. My own products can't be bought.
     */
    static Object orderProduct(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = buyable(r.store, r.require("product_id"), u);
        Store.Address receipt = AddressApi.defaultOf(r.store, u.uid);
        return StandInServer.map("user_info", r.store.userInfo(r.store.users.get(p.uid)),
                "product_info", product(p), "receipt_info", receipt == null ? null : AddressApi.json(receipt));
    }

    /** (logged in) product_id, receipt_id (one of my addresses), remark → OrderRef {order_id}; the order is unpaid. */
    static Object createOrder(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = buyable(r.store, r.require("product_id"), u);
        String receiptId = r.param("receipt_id", "");
        Store.Address a = r.store.addresses.get(receiptId);
        if (a == null || !a.uid.equals(u.uid)) throw new ApiError("请选择收货地址");
        Store.Order o = new Store.Order();
        o.orderId = r.store.nextId();
        o.outTradeNo = "T" + o.orderId + Store.randomDigits(6);
        o.productId = p.productId;
        o.buyerUid = u.uid;
        o.sellerUid = p.uid;
        o.price = p.price;
        o.receiptId = a.receiptId;
        o.receipt = copy(a);
        o.remark = r.param("remark", "").trim();
        o.createdAt = o.updatedAt = Store.now();
        r.store.orders.put(o.orderId, o);
        return StandInServer.map("order_id", o.orderId);
    }

    /** (logged in, buyer) order_id of an unpaid order → [PaymentType {type, is_pay}]: every channel is offered. */
    static Object payList(Request r) throws ApiError {
        unpaid(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type : new int[]{PAY_WALLET, PAY_WECHAT, PAY_ALIPAY}) {
            list.add(StandInServer.map("type", String.valueOf(type), "is_pay", true));
        }
        return list;
    }

    /**
     * (logged in, buyer) order_id, pay_channel → WxPayParams. Wallet (3): debits the order's price
     * from my balance and marks the order paid (fails when the balance is short). WeChat (2) and
     * Alipay (1): the order stays unpaid; the reply carries the request the SDK would get (prepay
     * id / order string in sign) until the billing service reports the payment (payNotify).
     */
    static Object pay(Request r) throws ApiError {
        Store.Order o = unpaid(r);
        int channel = r.intParam("pay_channel", 0);
        String nonce = Store.randomHex(8);
        String now = String.valueOf(Store.now());
        switch (channel) {
            case PAY_WALLET:
                int balance = r.store.balances.getOrDefault(o.buyerUid, 0);
                if (balance < o.price) throw new ApiError("钱包余额不足");
                markPaid(r.store, o, PAY_WALLET);
                WalletApi.move(r.store, o.buyerUid, o.sellerUid, -o.price, "购买 " + r.store.products.get(o.productId).title);
                return StandInServer.map("appid", "", "partnerid", "", "prepayid", "", "timestamp", now,
                        "noncestr", nonce, "package", "", "sign", "");
            case PAY_WECHAT:
                // The appid is a fixed placeholder, the prepayid is built from out_trade_no, and
                // the sign is random hex. WeChat Pay issues the prepay id from its own order call,
                // and its app-pay sign is computed over the other fields with the merchant's key.
                return StandInServer.map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "standin",
                        "prepayid", "wx" + o.outTradeNo, "timestamp", now, "noncestr", nonce,
                        "package", "Sign=WXPay", "sign", Store.randomHex(16));
            case PAY_ALIPAY:
                // Here sign holds an unsigned, unencoded query of only out_trade_no, total_amount
                // and subject. An Alipay app-pay order string also carries the app id, method,
                // charset and biz_content, and it ends with a signature.
                return StandInServer.map("appid", "", "partnerid", "", "prepayid", "", "timestamp", now,
                        "noncestr", nonce, "package", "",
                        "sign", "out_trade_no=" + o.outTradeNo + "&total_amount=" + ProductApi.yuan(o.price)
                                + "&subject=" + r.store.products.get(o.productId).title);
            default:
                throw new ApiError("请选择支付方式");
        }
    }

    /**
     * (logged in) type "1" my purchases / "0" my sales, tab (0 全部, 1 待付款, 2 待发货, 3 待收货,
     * 4 完成, 5 售后) → OrderPage, newest first, without the orders I deleted (delOrder).
     */
    static Object orderList(Request r) throws ApiError {
        Store.User u = r.user();
        boolean asSeller = "0".equals(r.param("type", "1"));
        int tab = r.intParam("tab", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Order o : r.store.orders.values()) {
            if (!(asSeller ? o.sellerUid : o.buyerUid).equals(u.uid) || !inTab(o.status, tab)
                    || o.deletedBy.contains(u.uid)) continue;
            list.add(0, orderItem(r.store, o, asSeller));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /**
     * (logged in) order_id → nothing: the buyer reminds the seller to ship a paid order, the seller
     * reminds the buyer to confirm a shipped one.
     */
    static Object remind(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = order(r.store, r.require("order_id"), u);
        if (u.uid.equals(o.buyerUid) && o.status == Store.ORDER_PAID) {
            o.remindShip++;
        } else if (u.uid.equals(o.sellerUid) && o.status == Store.ORDER_SHIPPED) {
            o.remindReceipt++;
        } else {
            throw new ApiError("当前订单状态无法提醒");
        }
        return null;
    }

    /** (logged in, buyer) order_id of a shipped order → nothing; the order is received and the seller is paid. */
    static Object commitShip(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = order(r.store, r.require("order_id"), u);
        if (!u.uid.equals(o.buyerUid)) throw new ApiError("只有买家可以确认收货");
        if (o.status != Store.ORDER_SHIPPED) throw new ApiError("订单未发货");
        o.status = Store.ORDER_RECEIVED;
        o.receivedAt = o.updatedAt = Store.now();
        WalletApi.move(r.store, o.sellerUid, o.buyerUid, o.price, "出售 " + r.store.products.get(o.productId).title);
        NoticeApi.add(r.store, o.sellerUid, u.uid, "已确认收货：" + r.store.products.get(o.productId).title, "action_older_details_preview://order_id=" + o.orderId);
        return null;
    }

    /** (logged in, buyer or seller) order_id of an unpaid order → nothing; the order is cancelled. */
    static Object cancelOrder(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = order(r.store, r.require("order_id"), u);
        if (o.status != Store.ORDER_UNPAID) throw new ApiError("只能取消未付款的订单");
        o.status = Store.ORDER_CANCELLED;
        o.updatedAt = Store.now();
        return null;
    }

    /** The stand-in's own admin call (the app never makes it): uid, money (cents) → {uid, balance}. */
    static Object creditWallet(Request r) throws ApiError {
        String uid = r.require("uid");
        if (!r.store.users.containsKey(uid)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "用户不存在");
        int money = r.intParam("money", 0);
        if (money <= 0) throw new ApiError("金额无效");
        return StandInServer.map("uid", uid, "balance", r.store.balances.merge(uid, money, Integer::sum));
    }

    /**
     * The billing service's notice that an Alipay/WeChat payment went through (out_trade_no,
     * pay_channel): the stand-in's own call, made only by tests standing in for that service.
     */
    static Object payNotify(Request r) throws ApiError {
        String tradeNo = r.require("out_trade_no");
        for (Store.Order o : r.store.orders.values()) {
            if (o.outTradeNo.equals(tradeNo)) {
                if (o.status != Store.ORDER_UNPAID) throw new ApiError("订单状态已变更");
                markPaid(r.store, o, r.intParam("pay_channel", PAY_ALIPAY));
                return null;
            }
        }
        throw new ApiError(StandInServer.CODE_NOT_FOUND, "订单不存在");
    }

    // --- shared with SellApi

    /** The order, when u is its buyer or seller. */
    public static Store.Order order(Store store, String orderId, Store.User u) throws ApiError {
        Store.Order o = store.orders.get(orderId);
        if (o == null || !(u.uid.equals(o.buyerUid) || u.uid.equals(o.sellerUid))) {
            throw new ApiError(StandInServer.CODE_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** One OrderPage item {product_info, order_info}; user_info is the other side (seller for my purchases). */
    public static Map<String, Object> orderItem(Store store, Store.Order o, boolean asSeller) {
        Store.Product p = store.products.get(o.productId);
        Store.User other = store.users.get(asSeller ? o.buyerUid : o.sellerUid);
        Map<String, Object> product = StandInServer.map("product_id", p.productId, "title", p.title,
                "description", p.description, "cover", p.cover(), "price", ProductApi.yuan(p.price),
                "wants", p.collectedBy.size(), "pv", p.pv, "created_at", p.createdAt);
        Map<String, Object> order = StandInServer.map("order_id", o.orderId, "out_trade_no", o.outTradeNo,
                "status", o.status, "apply_status_desc", statusText(o.status),
                "user_info", StandInServer.map("uid", other.uid, "nickname", other.nickname, "avatar", other.avatar),
                "price", ProductApi.yuan(o.price), "appraisal", o.appraisal, "created_at", o.createdAt);
        return StandInServer.map("product_info", product, "order_info", order);
    }

    /** The buyer's view of a status. */
    public static String statusText(int status) {
        switch (status) {
            case Store.ORDER_UNPAID: return "待付款";
            case Store.ORDER_PAID: return "待发货";
            case Store.ORDER_REFUNDING: return "退款中";
            case Store.ORDER_SHIPPED: return "待收货";
            case Store.ORDER_RECEIVED: return "已完成";
            case Store.ORDER_CANCELLED: return "已取消";
            case Store.ORDER_CLOSED: return "已关闭";
            case Store.ORDER_REFUNDED: return "已退款";
            default: return "";
        }
    }

    /** Whether a status belongs to a list tab (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 完成, 5 售后). */
    public static boolean inTab(int status, int tab) {
        switch (tab) {
            case 1: return status == Store.ORDER_UNPAID;
            case 2: return status == Store.ORDER_PAID;
            case 3: return status == Store.ORDER_SHIPPED;
            case 4: return status == Store.ORDER_RECEIVED;
            case 5: return status == Store.ORDER_REFUNDING || status == Store.ORDER_REFUNDED;
            default: return true;
        }
    }

    // ---

    /** A product on sale that u doesn't sell, and that no one has paid for yet. */
    private static Store.Product buyable(Store store, String productId, Store.User u) throws ApiError {
        Store.Product p = store.products.get(productId);
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        if (p.uid.equals(u.uid)) throw new ApiError("不能购买自己的商品");
        if (p.status != Store.PRODUCT_ON_SALE || sold(store, p.productId)) throw new ApiError("商品已下架或已售出");
        return p;
    }

    /** Whether some order of the product is paid and not refunded or closed. */
    private static boolean sold(Store store, String productId) {
        for (Store.Order o : store.orders.values()) {
            if (o.productId.equals(productId) && o.status != Store.ORDER_UNPAID && o.status != Store.ORDER_CANCELLED
                    && o.status != Store.ORDER_CLOSED && o.status != Store.ORDER_REFUNDED) {
                return true;
            }
        }
        return false;
    }

    /** The buyer's unpaid order named by order_id. */
    private static Store.Order unpaid(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Order o = order(r.store, r.require("order_id"), u);
        if (!u.uid.equals(o.buyerUid)) throw new ApiError("只有买家可以付款");
        if (o.status != Store.ORDER_UNPAID) throw new ApiError("订单状态已变更");
        return o;
    }

    private static void markPaid(Store store, Store.Order o, int channel) throws ApiError {
        if (sold(store, o.productId)) throw new ApiError("商品已售出");
        o.status = Store.ORDER_PAID;
        o.payChannel = channel;
        o.tradeNo = "P" + Store.randomDigits(12);
        o.paidAt = o.updatedAt = Store.now();
        NoticeApi.add(store, o.sellerUid, o.buyerUid, "已付款：" + store.products.get(o.productId).title, "action_older_details_preview://order_id=" + o.orderId);
    }

    /** The product as ProductDetail.ProductBrief reads it. */
    private static Map<String, Object> product(Store.Product p) {
        return StandInServer.map("product_id", p.productId, "uid", p.uid, "title", p.title,
                "description", p.description, "price", ProductApi.yuan(p.price), "status", p.status,
                "created_at", p.createdAt, "images", p.images, "cover", p.cover(),
                "pv", String.valueOf(p.pv), "likes", String.valueOf(p.likedBy.size()),
                "wants", String.valueOf(p.collectedBy.size()));
    }

    private static Store.Address copy(Store.Address a) {
        Store.Address c = new Store.Address();
        c.receiptId = a.receiptId;
        c.uid = a.uid;
        c.name = a.name;
        c.phone = a.phone;
        c.city = a.city;
        c.detail = a.detail;
        c.isDefault = a.isDefault;
        c.createdAt = a.createdAt;
        return c;
    }
}
