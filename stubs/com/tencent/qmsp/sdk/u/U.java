// Stand-in for the Tencent QMSP security SDK's obfuscated entry class com.tencent.qmsp.sdk.u.U, which
// is not served by a public registry. It only records the listeners it is given; no id is ever reported.
package com.tencent.qmsp.sdk.u;

import java.util.ArrayList;
import java.util.List;

import device.DeviceIdCallback;

public class U {
    /**
     * SDK state. Not a constant, so reading it loads and initialises this class, which is why
     * callers read it.
     */
    public static int a_5 = 0;

    /** Listeners registered through {@link #b(DeviceIdCallback)}, in order. */
    public static final List<DeviceIdCallback> listeners = new ArrayList<>();

    /**
     * Registers a listener for the device-id result. The same listener is kept once.
     */
    public static synchronized void b(DeviceIdCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
