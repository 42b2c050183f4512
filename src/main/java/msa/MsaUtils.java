/*
 * Reads the OAID by reflection: it loads the system id provider class, creates an instance with
 * its no-argument constructor and calls its getOAID with the context.
 */
package msa;

import android.content.Context;

import rom.QueryRomAdapter;

/** Xiaomi/Redmi/Black Shark: the OAID from MIUI's system id class. */
public class MsaUtils extends QueryRomAdapter {
    public MsaUtils(int kind) {
        super(kind);
    }

    @Override
    public String queryOaid(Context context) throws Exception {
        // A missing class or method, or a throwing call, leaves queryOaid through the exception it
        // declares; nothing is caught here.
        Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
        return (String) provider.getMethod("getOAID", Context.class).invoke(provider.newInstance(), context);
    }
}
