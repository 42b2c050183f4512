/*
 * Writes one string into the private "pay_pref" preferences; apply() updates memory at once and
 * writes to disk in the background.
 */
package storage;

import android.content.Context;

import callback.PayCallback;

/** Small values of the pay flow kept in the "pay_pref" preferences. */
public class PrefStore {
    public static final String PREFS = "pay_pref";

    public static void put(PayCallback callback, Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
