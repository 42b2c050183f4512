/*
 * Stand-in for the AMap location SDK (com.amap.api.location, not published on Maven Central): a
 * device, so it reports the position given by the system properties productshow.latitude,
 * productshow.longitude, productshow.adcode and productshow.city. Receives each location.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
