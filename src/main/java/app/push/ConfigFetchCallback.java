/*
 * Copies the server's notification switches into the push controller's shared notifyConfig and
 * reports the result to an optional callback. A good reply gives code 0 with the updated config. A
 * non-zero server code or a transport error gives -1 with a null entry.
 */
package app.push;

import app.market.NotifySwitch;
import app.pay.AppHelper;
import callback.ResultCallback;
import config.NotifyConfig;
import call.Call;
import net.callback.ResponseCallback;
import net.response.ApiResponse;

/**
 * 配置获取回调，负责处理从服务器获取配置信息的回调
 */
public class ConfigFetchCallback extends ResponseCallback {
    public final PushController config;
    public final ResultCallback callback;

    public ConfigFetchCallback(PushController controller, ResultCallback callback) {
        this.config = controller;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        // A null exception is ignored entirely: no callback and no toast.
        if (e != null) {
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(-1, new NotifyConfig[]{null});
            }
            AppHelper.showStyledToastGlobal("");
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse.getCode() == 0) {
            // Each switch is on only when the server sends exactly 1, so 0, 2 or any other value
            // turns it off. The config object is changed in place, so every holder of the same
            // notifyConfig sees the new values.
            config.notifyConfig.likeEnabled = ((NotifySwitch) apiResponse.getData()).getLikeSwitch() == 1;
            config.notifyConfig.commentEnabled = ((NotifySwitch) apiResponse.getData()).getCommentSwitch() == 1;
            config.notifyConfig.followEnabled = ((NotifySwitch) apiResponse.getData()).getFollowSwitch() == 1;
            config.notifyConfig.messageEnabled = ((NotifySwitch) apiResponse.getData()).getMessageSwitch() == 1;
            config.notifyConfig.systemEnabled = ((NotifySwitch) apiResponse.getData()).getSystemSwitch() == 1;
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(0, new NotifyConfig[]{config.notifyConfig});
            }
        } else if (this.callback != null) {
            this.callback.onResult(-1, new NotifyConfig[]{null});
        }
    }
}
