/*
 * Stand-in for TUIKit's TUICore login helpers (TUILogin/TUICore, obfuscated as hf.*; not published on
 * Maven Central), as app/im/ImSession uses them. TUILogin's callback for the logged-in user's own
 * profile, kept in {@link #a}.
 */
package hf;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class j_2 implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    /** The last profile received for the logged-in user. */
    public static volatile V2TIMUserFullInfo a;

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> infos) {
        if (infos != null && !infos.isEmpty()) {
            a = infos.get(0);
        }
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("TUILogin", "getUsersInfo failed " + code + " " + desc);
    }
}
