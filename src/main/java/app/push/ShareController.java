package app.push;

import android.content.Context;

import java.util.ArrayList;

import app.compat.BaseController;
import share.ShareChannel;
import share.sdk.ShareSdk;

/**
 * 分享控制器，处理分享相关功能
 */
public class ShareController extends BaseController {
    // 单例实例
    public static volatile ShareController instance = null;
    public boolean started = false;

    public ShareController() {
        super(10);
    }

    public void stopShare() {
        for (ShareChannel shareChannel : (ArrayList<ShareChannel>) (ArrayList) ShareChannel.instances) {
            if (shareChannel instanceof ShareSdk) {
                shareChannel.stop();
            }
        }
        started = false;

    }

    public void startShare(Context context, String decodeText) {
        if (started) {
            return;
        }
        started = true;
        ShareSdk.start(context, decodeText);
    }


}
