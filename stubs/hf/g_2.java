/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUICore.notifyEvent: broadcasts a TUI event to the
 * TUIKit components; none subscribe yet, so the event is only logged.
 */
package hf;

import android.util.Log;

import java.util.Map;

public class g_2 {
    public static void c(String key, String subKey, Map<String, Object> param) {
        Log.d("TUICore", "notifyEvent " + key + " " + subKey + " " + param);
    }
}
