/*
 * Binds a vendor device-id service by explicit package and class name. It reads the OAID as a
 * string from transaction code 1 through callForString, and does not override readLimited.
 */
package vendor;

import android.content.Intent;
import android.os.IBinder;

import rom.BoundRomAdapter;

/** Samsung: the OAID from the device-id service. */
public class SamsungAdapter extends BoundRomAdapter {
    @Override
    public Intent serviceIntent() {
        return new Intent().setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
    }

    @Override
    public String readOaid(IBinder service) throws Exception {
        return callForString(service, "com.samsung.android.deviceidservice.IDeviceIdService", 1);
    }
}
