/*
 * Stand-in for Tencent TPNS push (com.tencent.android.tpush, not published on Maven Central): only
 * the members the app calls. Registration hands back this install's device
 * token (made once and kept in the "tpns" preferences) and the bound accounts are kept in memory.
 * Callbacks arrive on the main thread.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    /** Error for account calls made before registerPush succeeded. */
    public static final int ERR_NOT_REGISTERED = 10004;

    /** This install's token once registered, else null. */
    public static volatile String token;
    /** Bound accounts by account type. */
    public static final Map<Integer, String> accounts = new LinkedHashMap<>();

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(1001), EMAIL(1002), PHONE_NUMBER(1003);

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

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("tpns", Context.MODE_PRIVATE);
        String saved = preferences.getString("token", "");
        if (saved.isEmpty()) {
            saved = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime() & 0xffffffL);
            preferences.edit().putString("token", saved).commit();
        }
        token = saved;
        final String result = saved;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(result, 0);
            }
        });
    }

    /** Binds each account under its type, replacing an earlier one of the same type. */
    public static void upsertAccounts(Context context, final List<AccountInfo> accountInfos, final XGIOperateCallback callback) {
        final boolean registered = token != null;
        if (registered && accountInfos != null) {
            synchronized (accounts) {
                for (AccountInfo info : accountInfos) {
                    accounts.put(info.accountType, info.accountName);
                }
            }
        }
        report(registered, callback);
    }

    public static void delAccounts(Context context, final Set<Integer> accountTypes, final XGIOperateCallback callback) {
        final boolean registered = token != null;
        if (registered && accountTypes != null) {
            synchronized (accounts) {
                accounts.keySet().removeAll(accountTypes);
            }
        }
        report(registered, callback);
    }

    private static void report(final boolean registered, final XGIOperateCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (registered) callback.onSuccess(token, 0);
                else callback.onFail(null, ERR_NOT_REGISTERED, "push not registered");
            }
        });
    }
}
