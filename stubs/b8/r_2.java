// Stand-in for ExoPlayer's util.Log (obfuscated into the short package "b8"); only the member the app
// calls.
package b8;

import android.util.Log;

public final class r_2 {
    /** Logs message with the throwable's stack trace at info level. */
    public static void d(String tag, String message, Throwable throwable) {
        // Always logs, whereas ExoPlayer's Log first drops messages below the level set through
        // Log.setLogLevel.
        Log.i(tag, message, throwable);
    }
}
