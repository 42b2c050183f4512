/*
 * Handles the server's reply to a position upload: code 0 is only logged, other codes are ignored,
 * and a non-null error has its stack trace printed.
 */
package app.push;

import log.Logger2;
import call.Call;
import net.callback.ResponseCallback;
import net.response.ApiResponse;

/**
 * 位置上报回调，负责处理位置更新结果的回调
 */
public class LocationReportCallback extends ResponseCallback {

    public LocationReportCallback(LocationUpdateListener listener) {
    }


    @Override
    public void onError(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;

        if (apiResponse.getCode() == 0) {
            Logger2.debug("LocationController", "位置上报成功");
        }

    }
}
