/*
 * Reads the OAID on vivo devices. It first checks a system property and, only if that passes,
 * queries the ROM's id content provider through the inherited queryValue.
 */
package core;

import android.content.Context;
import android.net.Uri;

import app.pay.StringUtils;
import rom.QueryRomAdapter;

/** vivo: the OAID from the system id provider, where the ROM says it has one. */
public class VivoAdapter extends QueryRomAdapter {
    public VivoAdapter(int kind) {
        super(kind);
    }

    @Override
    public String queryOaid(Context context) {
        // A missing property or any value other than "1" yields null, so the provider is never
        // queried on devices that do not declare support.
        if (!"1".equals(StringUtils.getSystemProperty("persist.sys.identifierid.supported"))) {
            return null;
        }
        return queryValue(context, Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null);
    }
}
