/*
 * Stand-in for the app backend's wallet endpoints: my wallet with its bound withdrawal account
 * (myWallet), binding a WeChat or Alipay account for cash outs (bindAccount), cashing out
 * (takeCash) and the trade log (tradeLog). The endpoint names other than tradeLog are this
 * stand-in's choice (the code names none). Money moves only through move(), which also logs it:
 * wallet payments and sales credited on receipt (OrderApi), cash outs here. The money leaving the
 * app on a cash out is this log's record; no payment service is called. The tests' top-up
 * (OrderApi.creditWallet) is no trade and stays out of the log. Cents in, yuan text out.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WalletApi {
    /** Trade log types (tradeLog type): money in, money out. */
    public static final String TYPE_IN = "1";
    public static final String TYPE_OUT = "2";
    /** Withdrawal account types (AccountBinding.type, the binding route's type): as the pay channels. */
    public static final String BIND_ALIPAY = "1";
    public static final String BIND_WECHAT = "2";

    public static void install(StandInServer server) {
        server.handle("myWallet", WalletApi::myWallet);
        server.handle("bindAccount", WalletApi::bindAccount);
        server.handle("takeCash", WalletApi::takeCash);
        server.handle("tradeLog", WalletApi::tradeLog);
    }

    /**
     * Credits (cents > 0) or debits (cents < 0) the wallet of uid and logs the movement in the trade
     * log with the other party (otherUid; the user himself for a cash out) and its text. The one
     * place a balance changes for a trade: payments, sales, refunds, cash outs.
     */
    public static void move(Store store, String uid, String otherUid, int cents, String text) {
        store.balances.merge(uid, cents, Integer::sum);
        Store.Trade t = new Store.Trade();
        t.uid = uid;
        t.otherUid = otherUid;
        t.money = cents;
        t.text = text;
        t.time = Store.now();
        store.trades.add(t);
    }

    /**
     * (logged in) → AccountBinding {account {uid, money, wait_confirm}, bind (or null), type}: my
     * balance, what my sales still wait for (paid or shipped, not yet received) and the bound account.
     */
    static Object myWallet(Request r) throws ApiError {
        Store.User u = r.user();
        int waiting = 0;
        for (Store.Order o : r.store.orders.values()) {
            if (o.sellerUid.equals(u.uid) && (o.status == Store.ORDER_PAID || o.status == Store.ORDER_SHIPPED)) {
                waiting += o.price;
            }
        }
        Store.Bind b = r.store.binds.get(u.uid);
        return StandInServer.map("account", StandInServer.map("uid", u.uid,
                        "money", ProductApi.yuan(r.store.balances.getOrDefault(u.uid, 0)),
                        "wait_confirm", ProductApi.yuan(waiting)),
                "bind", b == null ? null : bindItem(b), "type", b == null ? "" : b.type);
    }

    /** (logged in) type (1 Alipay, 2 WeChat), name, account → BindItem; replaces my earlier account. */
    static Object bindAccount(Request r) throws ApiError {
        Store.User u = r.user();
        String type = r.require("type");
        if (!BIND_ALIPAY.equals(type) && !BIND_WECHAT.equals(type)) throw new ApiError("账户类型无效");
        Store.Bind b = new Store.Bind();
        b.bindId = r.store.nextId();
        b.type = type;
        b.name = r.require("name");
        b.account = r.require("account");
        r.store.binds.put(u.uid, b);
        return bindItem(b);
    }

    /** (logged in) money (cents) → Balance {balance}: cashes out to my bound account, within my balance. */
    static Object takeCash(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Bind b = r.store.binds.get(u.uid);
        if (b == null) throw new ApiError("请先绑定提现账户");
        int money = r.intParam("money", 0);
        if (money <= 0) throw new ApiError("请输入提现金额");
        if (money > r.store.balances.getOrDefault(u.uid, 0)) throw new ApiError("提现金额超出可提现余额");
        move(r.store, u.uid, u.uid, -money, "提现到" + desc(b.type) + " " + b.account);
        return StandInServer.map("balance", ProductApi.yuan(r.store.balances.get(u.uid)));
    }

    /**
     * (logged in) type (1 money in, 2 money out; default 1), page_info → TransactionPage, newest
     * first: {user_info (the other party), status 1 (done), money ("+12.00"/"-12.00"), time, text}.
     */
    static Object tradeLog(Request r) throws ApiError {
        Store.User u = r.user();
        String type = r.param("type", TYPE_IN);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Trade t : r.store.trades) {
            if (!t.uid.equals(u.uid) || !type.equals(t.money > 0 ? TYPE_IN : TYPE_OUT)) continue;
            Store.User other = r.store.users.get(t.otherUid);
            list.add(0, StandInServer.map("user_info", StandInServer.map("uid", other.uid,
                            "nickname", other.nickname, "avatar", other.avatar), "status", 1,
                    "money", (t.money > 0 ? "+" : "-") + ProductApi.yuan(Math.abs(t.money)),
                    "time", t.time, "text", t.text));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    private static Map<String, Object> bindItem(Store.Bind b) {
        return StandInServer.map("bind_id", b.bindId, "desc", desc(b.type), "name", b.name, "account", b.account);
    }

    private static String desc(String type) {
        return BIND_WECHAT.equals(type) ? "微信" : "支付宝";
    }
}
