// Stand-in for TUIKit's TUIChatService (com.tencent.qcloud.tuikit.tuichat, TUIChat), which is not
// published on a public registry. Only the members the app calls: the application context it holds
// and the service instance.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

/**
 * The chat component's service. {@link #m} is the application context chat code reads its strings
 * from; it is null until the app sets it at start-up.
 */
public class TUIChatService {
    public static Context m;
    private static final TUIChatService INSTANCE = new TUIChatService();

    /** The service instance (getInstance). */
    public static TUIChatService i() {
        return INSTANCE;
    }
}
