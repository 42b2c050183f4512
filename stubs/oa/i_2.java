// Stand-in for XXPermissions' PermissionUtils (obfuscated into the short package "oa"); only the member
// the app calls.
package oa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class i_2 {
    /** True when some activity on the device can handle the intent. */
    public static boolean a(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
