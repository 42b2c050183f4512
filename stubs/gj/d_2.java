// Stand-in for OkHttp's internal concurrent.TaskRunner (obfuscated into the short package "gj"); only
// the member the app reads.
package gj;

import java.util.logging.Logger;

public class d_2 {
    /** The task runner's logger. */
    public static final Logger i = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");
}
