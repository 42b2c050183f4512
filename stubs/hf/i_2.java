/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's login callback: records the user id, then
 * reports to the app's callback.
 */
package hf;

import com.tencent.imsdk.v2.V2TIMCallback;

public class i_2 implements V2TIMCallback {
    public final V2TIMCallback a;
    public final String b;

    public i_2(V2TIMCallback callback, String userId) {
        this.a = callback;
        this.b = userId;
    }

    @Override
    public void onSuccess() {
        e_2.c = b;
        if (a != null) a.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        if (a != null) a.onError(code, desc);
    }
}
