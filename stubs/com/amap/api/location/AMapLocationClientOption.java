/*
 * Stand-in for the AMap location SDK (com.amap.api.location, not published on Maven Central): a
 * device, so it reports the position given by the system properties productshow.latitude,
 * productshow.longitude, productshow.adcode and productshow.city. Location request options.
 */
package com.amap.api.location;

/**
 * This stub's client never reads these settings and always reports one location; in the real SDK
 * they shape how and how often it locates.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public boolean onceLocation;
    public boolean onceLocationLatest;
    public boolean locationCacheEnable = true;
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
