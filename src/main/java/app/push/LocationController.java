/*
 * Gets one-shot device locations through the AMap client, gated on the user's privacy consent. The
 * constructor and the privacy-changed event both tell the SDK that consent was shown and given,
 * then create the client. requestLocation reports through a ResultCallback and also broadcasts
 * each SDK callback as EVENT_LOCATION_UPDATED. While consent is off, or if the client could not be
 * created, requests fail at once with -1 and a null entry.
 */
package app.push;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.product.show.MyApp;

import app.compat.BaseController;
import callback.ResultCallback;
import event.EventCenter;
import log.Logger2;

public class LocationController extends BaseController implements EventCenter.EventListener {
    // 单例实例
    public static volatile LocationController instance = null;
    /**
     * Null until consent is given and construction succeeds; a constructor failure is swallowed
     * and leaves it null.
     */
    public AMapLocationClient locationClient;

    public LocationController() {
        super(10);
        EventCenter.getInstance().addListener(this, EventCenter.EVENT_PRIVACY_CHANGED);


        // Both privacy calls run before an AMapLocationClient is built; the client constructor can
        // throw, hence the try.
        if (getPrivacyController().privacyAllowed) {
            AMapLocationClient.updatePrivacyShow(MyApp.instance, getPrivacyController().privacyAllowed, getPrivacyController().privacyAllowed);
            AMapLocationClient.updatePrivacyAgree(MyApp.instance, getPrivacyController().privacyAllowed);

            try {
                locationClient = new AMapLocationClient(MyApp.instance);
            } catch (Exception ignored) {
            }


        }

    }

    // 获取地理位置信息
    public void requestLocation(final ResultCallback<AMapLocation> callback) {
        if (getPrivacyController().privacyAllowed) {
            AMapLocationClientOption option = new AMapLocationClientOption();

            // Asks for a single fresh high-accuracy fix with the SDK cache off, so a stale cached
            // position is not handed back.
            option.setOnceLocationLatest(true);
            option.setLocationCacheEnable(false);
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            if (locationClient != null) {
                locationClient.setLocationOption(option);
                AMapLocationListener listener = new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location != null) {
                            Logger2.debug("ProductShow", location.toString());
                        }
                        // Only a fix is code 0; a failed one (or none) comes with -1.
                        if (callback != null) {
                            callback.onResult(location != null && location.getErrorCode() == 0 ? 0 : -1, new AMapLocation[]{location});
                        }
                        // The event is posted for every SDK callback, failures included, so
                        // listeners can receive a null or errored location.
                        EventCenter.getInstance().postEvent(EventCenter.EVENT_LOCATION_UPDATED, location);
                    }
                };
                locationClient.setLocationListener(listener);
                locationClient.startLocation();
            } else if (callback != null) {
                callback.onResult(-1, new AMapLocation[]{null});
            }

        } else if (callback != null) {
            callback.onResult(-1, new AMapLocation[]{null});
        }
    }

    @Override
    public void onEvent(int eventId, int extra, Object... args) {
        // A change to not allowed does nothing here, and an existing client is left in place.
        if (eventId == EventCenter.EVENT_PRIVACY_CHANGED) {
            if (getPrivacyController().privacyAllowed) {
                AMapLocationClient.updatePrivacyShow(MyApp.instance, getPrivacyController().privacyAllowed, getPrivacyController().privacyAllowed);
                AMapLocationClient.updatePrivacyAgree(MyApp.instance, getPrivacyController().privacyAllowed);
                try {
                    // Reuses a client built earlier instead of creating a second one.
                    if (locationClient == null) locationClient = new AMapLocationClient(MyApp.instance);
                } catch (Exception ignored) {
                }
                // The start-up location report was refused while privacy was off; send it now.
                requestLocation(new LocationUpdateListener(this));
            }
        }
    }
}
