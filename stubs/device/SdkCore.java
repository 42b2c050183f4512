// Stand-in for the QMSP SDK's static device-id facade (obfuscated into the short package "device"),
// not served by a public registry. It only records what it is given; it has no device-id service.
package device;

import android.content.Context;

public class SdkCore {
    public static boolean logEnabled;
    public static Context context;
    /** The id the SDK has obtained; the stand-in never obtains one, so it stays null. */
    public static String deviceId;
    /** Number of fetchDeviceId calls. */
    public static int fetchCount;

    /**
     * Returns the device id known so far, or null while the SDK has none (always, for the
     * stand-in). The context is remembered as the SDK's context when none is set.
     */
    public static synchronized String fetchDeviceId(Context ctx, String key, int flags) {
        fetchCount++;
        if (context == null) {
            context = ctx;
        }
        return deviceId;
    }
}
