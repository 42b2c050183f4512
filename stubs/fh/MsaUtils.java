// Stand-in for a helper of the MSA OAID SDK (obfuscated into the short package "fh"), not served by a
// public registry.
package fh;

import android.content.Context;

public class MsaUtils {
    /** The package name the MSA service is told about: the calling app's own, or "" without a context. */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }
}
