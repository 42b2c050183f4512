/*
 * Callback that stores the reported id in SdkBase.token, whatever the success flag and reason are.
 */
package app.guard;

import device.DeviceIdCallback;

public final class InitResultListener implements DeviceIdCallback {

    @Override
    public void onResult(boolean success, String reason, String id) {
        SdkBase.token = id;
    }

}
