// Stand-in for the QMSP SDK's device-id result callback (obfuscated into the short package "device"),
// not served by a public registry. It is the same concept as the MSA callback fh.DeviceIdCallback.
package device;

/**
 * Receives the device-id result: onResult(boolean supported, String reason, String id).
 */
public interface DeviceIdCallback extends fh.DeviceIdCallback {
}
