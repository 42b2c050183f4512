/*
 * Stand-in for Tencent TPNS push (com.tencent.android.tpush, not published on Maven Central): only
 * the members the app calls. A client of the stand-in backend's push service (backend.PushApi):
 * registration hands back this install's device token (kept in the "tpns" preferences, so the
 * device stays the same one) and accounts are bound to it and removed there. Callbacks arrive on
 * the main thread.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import backend.StandInClient;

public class XGPushManager {
    /** Error for account calls made before registerPush succeeded. */
    public static final int ERR_NOT_REGISTERED = 10004;

    /** This install's token once registered, else null. */
    public static volatile String token;

    public enum AccountType {
        // The app binds its user id as UNKNOWN and removes it as CUSTOM: the same custom account.
        UNKNOWN(0), CUSTOM(0), IMEI(1001), EMAIL(1002), PHONE_NUMBER(1003);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final SharedPreferences preferences = context.getSharedPreferences("tpns", Context.MODE_PRIVATE);
        StandInClient.enqueue("pushRegister", new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                token = data.getAsJsonObject().get("device_token").getAsString();
                preferences.edit().putString("token", token).commit();
                if (callback != null) callback.onSuccess(token, 0);
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onFail(null, code, msg);
            }
        }, "device_token", preferences.getString("token", ""));
    }

    /** Binds each account under its type, replacing an earlier one of the same type. */
    public static void upsertAccounts(Context context, List<AccountInfo> accountInfos, XGIOperateCallback callback) {
        List<String[]> calls = new ArrayList<>();
        for (AccountInfo info : accountInfos) {
            calls.add(new String[]{"pushBindAccount", "account_type", String.valueOf(info.accountType), "account", info.accountName});
        }
        run(calls, callback);
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        StringBuilder types = new StringBuilder();
        for (Integer type : accountTypes) {
            types.append(types.length() == 0 ? "" : ",").append(type);
        }
        List<String[]> calls = new ArrayList<>();
        calls.add(new String[]{"pushDelAccount", "account_types", types.toString()});
        run(calls, callback);
    }

    /** Makes the calls ({name, key, value, ...}) for this device one after another, then reports. */
    private static void run(final List<String[]> calls, final XGIOperateCallback callback) {
        if (token == null || calls.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) return;
                    if (token != null) callback.onSuccess(token, 0);
                    else callback.onFail(null, ERR_NOT_REGISTERED, "push not registered");
                }
            });
            return;
        }
        String[] call = calls.remove(0);
        String[] params = new String[call.length + 1];
        params[0] = "device_token";
        params[1] = token;
        System.arraycopy(call, 1, params, 2, call.length - 1);
        StandInClient.enqueue(call[0], new StandInClient.Reply() {
            @Override
            public void onReply(JsonElement data) {
                run(calls, callback);
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onFail(null, code, msg);
            }
        }, params);
    }
}
