// Stand-in for XXPermissions' AndroidVersion (obfuscated into the short package "oa"); only the member
// the app calls.
package oa;

import android.os.Build;

public final class a_2 {
    /** True on Android 11 (API 30) and later. */
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
