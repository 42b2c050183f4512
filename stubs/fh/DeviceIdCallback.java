// Stand-in for the MSA OAID SDK's result callback (obfuscated into the short package "fh"), not served
// by a public registry.
package fh;

/**
 * Receives one provider's answer. Providers give "" (or null after a failure) for ids they
 * could not read.
 */
public interface DeviceIdCallback {
    void onResult(boolean supported, String aaid, String oaid);
}
