/*
 * Reads the OAID and its limit flag from a vendor's bound service through BoundRomAdapter.
 * serviceIntent names the service to bind. The two read methods send transaction codes 1 and 2 on
 * the binder, with DESCRIPTOR as the interface token.
 */
package vendor;

import android.content.Intent;
import android.os.IBinder;

import rom.BoundRomAdapter;

/** Huawei/Honor: the OAID from HMS Core's open-device-id service. */
public class EmuiAdapter extends BoundRomAdapter {
    public static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    @Override
    public Intent serviceIntent() {
        return new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
    }

    @Override
    public String readOaid(IBinder service) throws Exception {
        return callForString(service, DESCRIPTOR, 1);
    }

    @Override
    public boolean readLimited(IBinder service) throws Exception {
        return callForBoolean(service, DESCRIPTOR, 2);
    }
}
