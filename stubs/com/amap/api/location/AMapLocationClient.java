/*
 * Stand-in for the AMap location SDK (com.amap.api.location, not published on Maven Central): a
 * device, so it reports the position given by the system properties productshow.latitude,
 * productshow.longitude, productshow.adcode and productshow.city. Like the real client it refuses to be created until
 * the privacy notice was shown and agreed; each startLocation reports one location on the main
 * thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static volatile boolean privacyShown;
    public static volatile boolean privacyAgreed;

    public final Context context;
    public AMapLocationClientOption option = new AMapLocationClientOption();
    public AMapLocationListener listener;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请确保已经调用updatePrivacyShow和updatePrivacyAgree方法并且传入true");
        }
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        // Exactly one location is posted whatever the stored option says; the real
        // AMapLocationClient keeps reporting at the option's interval until stopped, unless
        // onceLocation is set.
        final AMapLocation location = currentLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** The position the properties give, or an error result (code 13) when they give none. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty("productshow.latitude");
        String longitude = System.getProperty("productshow.longitude");
        try {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setTime(System.currentTimeMillis());
            location.adCode = System.getProperty("productshow.adcode", "");
            location.city = System.getProperty("productshow.city", "");
        } catch (NullPointerException | NumberFormatException e) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
        }
        return location;
    }
}
