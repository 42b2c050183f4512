/*
 * Gives a brand's OAID provider one synchronous path. initialize stores the context, runs the
 * subclass's queryOaid once, turns null or any thrown exception into "", and reports to the
 * callback before returning. isSupported and getOaid only read that stored string afterwards.
 * release empties it again, so after release the provider reports itself unsupported until
 * initialize runs anew. queryValue is a content-provider helper that subclasses may call from
 * queryOaid.
 */
package rom;

import android.content.Context;

import fh.DeviceIdCallback;

/**
 * A provider whose OAID is read at once (a content provider or a system class); the callback gets
 * the answer before initialize returns.
 */
public abstract class QueryRomAdapter implements RomAdapter {
    /** The selector the brand chooser passes. */
    public final int kind;
    public Context context;
    public String oaid = "";

    public QueryRomAdapter(int kind) {
        this.kind = kind;
    }

    /** Reads the OAID; null or "" when the device has none. May throw. */
    public abstract String queryOaid(Context context) throws Exception;

    @Override
    public void initialize(Context context, DeviceIdCallback callback) {
        this.context = context;
        try {
            String id = queryOaid(context);
            oaid = id == null ? "" : id;
        } catch (Exception e) {
            oaid = "";
        }
        if (callback != null) {
            callback.onResult(isSupported(), "", oaid);
        }
    }

    @Override
    public boolean isSupported() {
        return !oaid.isEmpty();
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public void release() {
        context = null;
        oaid = "";
    }

    /** The "value" column of the first row the uri answers, or null. */
    public static String queryValue(Context context, android.net.Uri uri, String[] selectionArgs) {
        // No projection or selection is passed, only selectionArgs; query may return null, which
        // is handled next.
        android.database.Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex("value");
            // Null when the cursor has no rows or no "value" column; the finally closes the cursor
            // even when getString throws.
            return cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
