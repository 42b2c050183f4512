/*
 * Uploads a successful location fix to the position-update endpoint as adcode, lon and lat form
 * values, with the reply handled by LocationReportCallback. Any non-zero code sends nothing.
 */
package app.push;

import com.amap.api.location.AMapLocation;

import app.http.HttpRequestBuilder;
import callback.ResultCallback;
import log.Logger2;
import client.HttpClient;

/**
 * 位置更新监听器，负责实现位置变化时的响应逻辑
 */
public class LocationUpdateListener implements ResultCallback<AMapLocation> {

    public LocationUpdateListener(LocationController controller) {
    }

    @Override
    public void onResult(int code, AMapLocation[] results) {
        if (code == 0) {

            AMapLocation location = results[0];
            // 输出定位信息

            Logger2.debug("LocationController", location.toString());

            HttpRequestBuilder requestBuilder = HttpClient.newRequest();
            requestBuilder.url = "https://api.store.example/api/updateUserPosition";

            requestBuilder.addParam("adcode", location.getAdCode());
            // Coordinates become strings by concatenation, so a longitude of 116.397 is sent as
            // 116.397 in text form.
            requestBuilder.addParam("lon", location.getLongitude() + "");
            requestBuilder.addParam("lat", location.getLatitude() + "");

            requestBuilder.build()
                    .execute(new LocationReportCallback(this));
        }
    }
}
