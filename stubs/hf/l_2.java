/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's state: the app context and the SDK app id
 * (0 = not initialised).
 */
package hf;

import android.content.Context;

public class l_2 {
    public static Context a;
    public static int b;
}
