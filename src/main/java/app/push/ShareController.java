/*
 * Tracks share SDK start-up and a single loading dialog. startShare starts ShareSdk once; later
 * calls do nothing until stopShare stops every ShareSdk channel and clears the flag. showLoading
 * and hideLoading keep at most one dialog referenced.
 */
package app.push;

import android.content.Context;

import java.util.ArrayList;

import app.compat.BaseController;
import dialog.LoadingDialog;
import share.ShareChannel;
import share.sdk.ShareSdk;

/**
 * 分享控制器，处理分享相关功能
 */
public class ShareController extends BaseController {
    // 单例实例
    public static volatile ShareController instance = null;
    /**
     * Blocks repeat starts; stopShare resets it.
     */
    public boolean started = false;
    /** The loading dialog on screen, or null. */
    public LoadingDialog loadingDialog;

    public ShareController() {
        super(10);
    }

    public void stopShare() {
        for (ShareChannel shareChannel : (ArrayList<ShareChannel>) (ArrayList) ShareChannel.instances) {
            if (shareChannel instanceof ShareSdk) {
                // Channels of other types are left running.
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

    /**
     * Shows a loading dialog with msg over context (an Activity), replacing one already shown.
     */
    public void showLoading(Context context, String msg) {
        hideLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.messageView.setText(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second hideLoading call do nothing.
            loadingDialog = null;
        }
    }


}
