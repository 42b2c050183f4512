/*
 * Stand-in for the app backend's delivery-address endpoints (receiptList, addReceipt, updateReceipt,
 * deleteReceipt). Each user sees only their own addresses; at most one is the default, and a user's
 * first address becomes the default.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressApi {
    /** At most this many addresses per user. */
    public static final int MAX_ADDRESSES = 20;

    public static void install(StandInServer server) {
        server.handle("receiptList", AddressApi::receiptList);
        server.handle("addReceipt", AddressApi::addReceipt);
        server.handle("updateReceipt", AddressApi::updateReceipt);
        server.handle("deleteReceipt", AddressApi::deleteReceipt);
    }

    /** (logged in) → [Address]: mine, the default first, then newest first. */
    static Object receiptList(Request r) throws ApiError {
        return list(r.store, r.user().uid);
    }

    /**
     * (logged in) receipt_name, receipt_phone (11 digits), city, detailed_address, is_default
     * "1"/"0" → the new address.
     */
    static Object addReceipt(Request r) throws ApiError {
        Store.User u = r.user();
        List<Store.Address> mine = mine(r.store, u.uid);
        if (mine.size() >= MAX_ADDRESSES) throw new ApiError("最多保存" + MAX_ADDRESSES + "个地址");
        Store.Address a = new Store.Address();
        a.uid = u.uid;
        fill(r, a, true);
        a.receiptId = r.store.nextId();
        a.createdAt = Store.now();
        r.store.addresses.put(a.receiptId, a);
        if (a.isDefault || mine.isEmpty()) makeDefault(r.store, a);
        return json(a);
    }

    /**
     * (logged in) receipt_id and any of receipt_name, receipt_phone, city, detailed_address,
     * is_default → the address. is_default "1" makes it the only default; "0" unsets it.
     */
    static Object updateReceipt(Request r) throws ApiError {
        Store.Address a = own(r);
        fill(r, a, false);
        if (a.isDefault) makeDefault(r.store, a);
        return json(a);
    }

    /** (logged in) receipt_id → the remaining [Address]; the newest left becomes the default if needed. */
    static Object deleteReceipt(Request r) throws ApiError {
        Store.Address a = own(r);
        r.store.addresses.remove(a.receiptId);
        List<Store.Address> mine = mine(r.store, a.uid);
        if (a.isDefault && !mine.isEmpty()) makeDefault(r.store, mine.get(mine.size() - 1));
        return list(r.store, a.uid);
    }

    /** The user's default address, or null when they have none. */
    public static Store.Address defaultOf(Store store, String uid) {
        for (Store.Address a : mine(store, uid)) if (a.isDefault) return a;
        return null;
    }

    /** The address as model.Address reads it. */
    public static Map<String, Object> json(Store.Address a) {
        return StandInServer.map("receipt_id", a.receiptId, "uid", a.uid, "receipt_name", a.name,
                "receipt_phone", a.phone, "city", a.city, "detailed_address", a.detail,
                "is_default", a.isDefault ? 1 : 0, "created_at", a.createdAt);
    }

    private static Store.Address own(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Address a = r.store.addresses.get(r.require("receipt_id"));
        if (a == null || !a.uid.equals(u.uid)) throw new ApiError(StandInServer.CODE_NOT_FOUND, "地址不存在");
        return a;
    }

    /** Reads the form into a; a new address needs every field, an update only the ones sent. */
    private static void fill(Request r, Store.Address a, boolean all) throws ApiError {
        String name = all ? r.require("receipt_name") : r.param("receipt_name", a.name);
        String phone = all ? r.require("receipt_phone") : r.param("receipt_phone", a.phone);
        String city = all ? r.require("city") : r.param("city", a.city);
        String detail = all ? r.require("detailed_address") : r.param("detailed_address", a.detail);
        if (!phone.trim().matches("1\\d{10}")) throw new ApiError("请填写正确手机号");
        a.name = name.trim();
        a.phone = phone.trim();
        a.city = city.trim();
        a.detail = detail.trim();
        String isDefault = r.param("is_default", null);
        if (isDefault != null) a.isDefault = isDefault.equals("1");
    }

    private static void makeDefault(Store store, Store.Address a) {
        for (Store.Address other : mine(store, a.uid)) other.isDefault = other == a;
    }

    /** The user's addresses in creation order. */
    private static List<Store.Address> mine(Store store, String uid) {
        List<Store.Address> list = new ArrayList<>();
        for (Store.Address a : store.addresses.values()) if (a.uid.equals(uid)) list.add(a);
        return list;
    }

    private static List<Map<String, Object>> list(Store store, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.Address> mine = mine(store, uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).isDefault) list.add(0, json(mine.get(i)));
            else list.add(json(mine.get(i)));
        }
        return list;
    }
}
