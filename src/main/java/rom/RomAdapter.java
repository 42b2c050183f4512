package rom;

import fh.DeviceIdProvider;

/**
 * A phone maker's device-id (OAID) provider, as StringUtils.getVendorAdapter picks it by brand.
 */
public interface RomAdapter extends DeviceIdProvider {
}
