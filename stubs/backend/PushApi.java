/*
 * Stand-in for the TPNS push service (the SDK's own server, which this project can't have): a
 * device registers and gets its device token; accounts (e.g. the user id) are bound to a token and
 * unbound again. The push SDK stand-in (com.tencent.android.tpush) is its client.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushApi {

    /** A registered device: its token and the accounts bound to it, by account type. */
    public static class Device {
        public String token;
        public final Map<Integer, String> accounts = new LinkedHashMap<>();
        public long registeredAt;
    }

    public static void install(StandInServer server) {
        server.handle("pushRegister", PushApi::pushRegister);
        server.handle("pushBindAccount", PushApi::pushBindAccount);
        server.handle("pushDelAccount", PushApi::pushDelAccount);
    }

    /** device_token (the one the device already holds, if any) → {device_token}; a new one when unknown. */
    static Object pushRegister(Request r) throws ApiError {
        Device d = r.store.pushDevices.get(r.param("device_token", ""));
        if (d == null) {
            d = new Device();
            d.token = Store.randomHex(20);
            d.registeredAt = Store.now();
            r.store.pushDevices.put(d.token, d);
        }
        return StandInServer.map("device_token", d.token);
    }

    /** device_token, account_type, account → nothing; replaces the account of that type. */
    static Object pushBindAccount(Request r) throws ApiError {
        device(r).accounts.put(r.intParam("account_type", 0), r.require("account"));
        return null;
    }

    /** device_token, account_types (comma-separated) → nothing; those bindings are removed. */
    static Object pushDelAccount(Request r) throws ApiError {
        Device d = device(r);
        for (String type : r.param("account_types", "").split(",")) {
            if (!type.trim().isEmpty()) d.accounts.remove(Integer.parseInt(type.trim()));
        }
        return null;
    }

    /** The device tokens bound to the account (what a push to that user would reach). */
    public static List<String> tokensOf(Store store, String account) {
        List<String> tokens = new ArrayList<>();
        for (Device d : store.pushDevices.values()) {
            if (d.accounts.containsValue(account)) tokens.add(d.token);
        }
        return tokens;
    }

    static Device device(Request r) throws ApiError {
        Device d = r.store.pushDevices.get(r.require("device_token"));
        if (d == null) throw new ApiError(10004, "设备未注册");
        return d;
    }
}
