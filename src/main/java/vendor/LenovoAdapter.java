package vendor;

import app.deviceid.DeviceIdManager;
import rom.RomAdapter;

/** Lenovo/ZUK: the ZUI device-id service, which DeviceIdManager reads. */
public class LenovoAdapter extends DeviceIdManager implements RomAdapter {
}
