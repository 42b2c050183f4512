/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's logout callback: clears the user id, then
 * reports to the app's callback (which may be null).
 */
package hf;

import com.tencent.imsdk.v2.V2TIMCallback;

public class k_2 implements V2TIMCallback {
    public final V2TIMCallback a;

    public k_2(V2TIMCallback callback) {
        this.a = callback;
    }

    @Override
    public void onSuccess() {
        e_2.c = "";
        if (a != null) a.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        if (a != null) a.onError(code, desc);
    }
}
