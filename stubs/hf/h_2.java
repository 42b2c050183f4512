/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's SDK listener that forwards every event to
 * the app's listener.
 */
package hf;

import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class h_2 extends V2TIMSDKListener {
    public final V2TIMSDKListener a;

    public h_2(V2TIMSDKListener listener) {
        this.a = listener;
    }

    @Override
    public void onConnecting() {
        if (a != null) a.onConnecting();
    }

    @Override
    public void onConnectSuccess() {
        if (a != null) a.onConnectSuccess();
    }

    @Override
    public void onConnectFailed(int code, String error) {
        if (a != null) a.onConnectFailed(code, error);
    }

    @Override
    public void onKickedOffline() {
        e_2.c = "";
        if (a != null) a.onKickedOffline();
    }

    @Override
    public void onUserSigExpired() {
        e_2.c = "";
        if (a != null) a.onUserSigExpired();
    }

    @Override
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
        if (a != null) a.onSelfInfoUpdated(info);
    }
}
