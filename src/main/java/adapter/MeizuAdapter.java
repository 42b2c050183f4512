/*
 * Reads the OAID by querying a fixed content provider URI for its oaid column through the base
 * class's queryValue. The kind is handed unchanged to the base constructor.
 */
package adapter;

import android.content.Context;
import android.net.Uri;

import rom.QueryRomAdapter;

/** Meizu: the OAID from Flyme's open-id provider. */
public class MeizuAdapter extends QueryRomAdapter {
    public MeizuAdapter(int kind) {
        super(kind);
    }

    @Override
    public String queryOaid(Context context) {
        return queryValue(context, Uri.parse("content://com.meizu.flyme.openidsdk/"), new String[]{"oaid"});
    }
}
