/*
 * Provides one Handler bound to the main looper, so runnables posted to it run on the UI thread.
 */
package mediautil;

import android.os.Handler;
import android.os.Looper;

/** The shared handler of the main thread. */
public class MainThreadHandler {
    public static final MainThreadHandler instance = new MainThreadHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());
}
