// Stand-in for the Tencent QMSP security SDK's obfuscated core class com.tencent.qmsp.sdk.c.f, which is
// not served by a public registry. It only records that it was shut down.
package com.tencent.qmsp.sdk.c;

import com.tencent.qmsp.sdk.u.U;

/**
 * The SDK core; one instance, from {@link #h()}.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public boolean shutdown;

    /** The single instance (getInstance). */
    public static f_2 h() {
        return INSTANCE;
    }

    /** Shuts the core down (shutdown): registered listeners are dropped. */
    public synchronized void d() {
        shutdown = true;
        synchronized (U.class) {
            U.listeners.clear();
        }
    }
}
