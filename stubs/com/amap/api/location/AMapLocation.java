/*
 * Stand-in for the AMap location SDK (com.amap.api.location, not published on Maven Central): a
 * device, so it reports the position given by the system properties productshow.latitude,
 * productshow.longitude, productshow.adcode and productshow.city. One location result; errorCode 0 means a fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No position is available (the properties are not set). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    public String adCode = "";
    public String city = "";
    public int errorCode;
    public String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#city=" + city
                + "#adCode=" + adCode + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
